/*
 * Turns a deeplink's string match and odd ids into a live coupon item. Both ids are parsed to
 * Long, the live match is fetched, and its oppties are scanned for the odd. A parse failure, a
 * missing match, null oppties or no matching odd all give null.
 */
package com.selrevan.sportsbook.betting.domain.usecase

import co.touchlab.kermit.Logger
import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItem
import com.selrevan.sportsbook.choice.integration.domain.mapping.toLiveCouponItem
import com.selrevan.sportsbook.choice.integration.domain.useCase.GetLiveMatchUseCase

public class ProcessLiveOddDeeplinkUseCase(
  private val getLiveMatchUseCase: GetLiveMatchUseCase,
) : UseCase<LiveOddDeeplinkArgs, CouponItem?>() {

  override suspend fun build(args: LiveOddDeeplinkArgs): CouponItem? {
    // Bad input is logged and ends the call with null rather than throwing; for example, "12a"
    // returns null.
    val matchId = args.matchId.toLongOrNull() ?: run {
      Logger.e("Cannot parse ${args.matchId} to MatchId")
      return null
    }
    val oddId = args.oddId.toLongOrNull() ?: run {
      Logger.e("Cannot parse ${args.oddId} to OddId")
      return null
    }

    val match = getLiveMatchUseCase(matchId) ?: return null
    val oppties = match.oppties ?: return null

    // The first oppty holding the odd id wins, and the later ones are not checked.
    oppties.forEach { oppty ->
      val odd = oppty.odds.firstOrNull { it.id == oddId }
      if (odd != null) return odd.toLiveCouponItem(match = match, oppty = oppty)
    }

    return null
  }
}
