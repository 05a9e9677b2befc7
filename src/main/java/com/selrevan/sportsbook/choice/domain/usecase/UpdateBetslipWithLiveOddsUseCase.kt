/*
 * Keeps the live coupon in step with live odds: each emission from the odds stream is turned into
 * a list and passed to the synchronous betslip update for the LIVE coupon.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.choice.domain.operation.GetObservableLiveOddsOperation

class UpdateBetslipWithLiveOddsUseCase(
    private val getObservableLiveOddsOperation: GetObservableLiveOddsOperation,
    private val updateBetslipItemsUseCase: UpdateBetslipItemsUseCase,
) : UseCase<Unit, Unit>() {

    override suspend fun build(args: Unit) {
        // collect suspends until the stream ends, so build returns only then, and the changed
        // items returned by each update are discarded.
        getObservableLiveOddsOperation.getOdds()
            .collect { odds ->
                updateBetslipItemsUseCase.build(
                    UpdateBetslipItemsUseCaseArgs(
                        odds.toList(),
                        CouponType.LIVE
                    )
                )
            }
    }

}
