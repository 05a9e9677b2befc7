/*
 * Resolves a prematch deeplink to a coupon item. It parses both string ids, loads the event detail
 * for the match, and searches its oppties for the odd. It returns null when an id does not parse,
 * the event is not active for prematch, or no oppty holds the odd.
 */
package com.selrevan.sportsbook.betting.domain.usecase

import co.touchlab.kermit.Logger
import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItem
import com.selrevan.sportsbook.choice.integration.domain.mapping.toPrematchCouponItem
import com.selrevan.sportsbook.choice.integration.domain.useCase.GetEventDetailUseCase
import com.selrevan.sportsbook.choice.integration.domain.useCase.GetEventDetailUseCaseArgs

class ProcessPrematchOddDeeplinkUseCase(
    private val getEventDetailUseCase: GetEventDetailUseCase,
) : UseCase<PrematchOddDeeplinkArgs, CouponItem?>() {

    override suspend fun build(args: PrematchOddDeeplinkArgs): CouponItem? {
        val matchId = args.matchId.toLongOrNull() ?: run {
            Logger.e("Cannot parse ${args.matchId} to MatchId")
            return null
        }
        val oddId = args.oddId.toLongOrNull() ?: run {
            Logger.e("Cannot parse ${args.oddId} to OddId")
            return null
        }

        // Only the first element of the returned result is used, and the second constructor
        // argument is passed as false.
        val prematchMatch = getEventDetailUseCase(
            GetEventDetailUseCaseArgs(
                matchId,
                false,
            )
        ).first

        return if (prematchMatch.isActiveForPrematch()) {
            // Scanning stops at the first oppty whose odds contain oddId, matching the live
            // variant's order.
            prematchMatch.oppties.forEach { oppty ->
                val odd = oppty.odds.firstOrNull { it.id == oddId }
                if (odd != null) {
                    return odd.toPrematchCouponItem(match = prematchMatch, oppty = oppty)
                }
            }
            null
        } else {
            null
        }
    }
}
