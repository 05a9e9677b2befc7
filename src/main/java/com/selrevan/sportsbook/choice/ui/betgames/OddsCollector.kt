/*
 * Turns each live odds snapshot into the screen's betting state. It stores the lock and
 * winning-phase flags on the view model and splits the odds into selected groups, winning, blocked
 * and available lists. It then asks the view model to update the betslip with the disabled odds. A
 * previously selected odd survives only while it is in the snapshot or the returned betslip. The
 * new state, its stream overlays and the no-groups flag are written back before
 * prepareBetGamesStatus runs.
 */
package com.selrevan.sportsbook.choice.ui.betgames

import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.choice.domain.entity.BetGamesObservableLiveOddsData
import com.selrevan.sportsbook.choice.domain.usecase.UpdateBetslipItemsUseCaseArgs
import kotlinx.coroutines.flow.FlowCollector

internal class OddsCollector internal constructor(
    private val model: BetGamesViewModel,
    private val leagueId: Long,
) : FlowCollector<BetGamesObservableLiveOddsData> {

    override suspend fun emit(observableData: BetGamesObservableLiveOddsData) {
        val oddsFilter = model.viewState.value.oddsFilter
        val selectedGroupIds = oddsFilter.selected.groupIds
        // The flags are stored first because the blocked-odds filter below reads them back from
        // the model.
        model.isBettingLocked = observableData.isLocked
        model.isBettingWinningPhase = observableData.isWinningPhase
        val odds = observableData.odds
        val selectedOddGroups = odds.filter { odd -> odd.groupId in selectedGroupIds }
        val state = model.viewState.value
        val winningOdds = odds.filter { it.isWin }
        val blockedOdds = odds.filter { odd ->
            val drawPhase = !model.isBettingWinningPhase && model.isBettingLocked
            val isPollandOdd = !odd.nameShow.contains("gracz") && drawPhase
            // An odd named with "gracz" is blocked only when the game is inactive and betting is
            // locked.
            val noWinningPollandOdd = !observableData.gameActive && odd.nameShow.contains("gracz") && model.isBettingLocked

            // For league 1000004, odds already settled as won (1) or lost (0) are not blocked
            val isNotWinAndLose = when (leagueId) {
                1000004L -> {
                    (odd.win == null || odd.win != 1) && (odd.win == null || odd.win != 0)
                }
                else -> true
            }

            (isPollandOdd || noWinningPollandOdd) && isNotWinAndLose
        }
        val availableOdds = odds.filter { it.isHide && it !in winningOdds && it !in blockedOdds }
        val betslipItems = model.updateBetslipItems(
            args = UpdateBetslipItemsUseCaseArgs(
                odds = odds,
                couponType = CouponType.BETGAMES,
                disabled = availableOdds + blockedOdds + winningOdds,
            ),
        )
        // A kept selection must still be in this snapshot or in the updated betslip.
        val betslipIds = betslipItems.map { it.id }
        val newBetting = BetGamesViewState.BetGamesBetting(
            odds,
            selectedOddGroups,
            state.betting.selectedOdds
                .filter { odd -> odd in odds || odd.id in betslipIds },
            winningOdds,
            blockedOdds,
            availableOdds,
        )
        model.viewState.value = state.copy(
            stream = state.stream.copy(
                overlays = model.streamOverlayElements(
                    leagueId = leagueId,
                    betting = newBetting,
                ),
            ),
            betting = newBetting,
            noGroupsSelected = selectedOddGroups.isEmpty(),
            isLoadingOdds = false, // set by observeOdds until the odds arrive
        )
        model.prepareBetGamesStatus()
    }
}
