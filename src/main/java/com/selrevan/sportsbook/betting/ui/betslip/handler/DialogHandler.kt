/*
 * Builds the betslip's dialogs from the current coupon and settings and publishes them by writing
 * the dialog field of the shared state. showDialog maps each BetslipDialog request to a
 * BetslipDialogType through a private builder. A null result leaves the shown dialog as it was.
 * For a stake change dialog it also starts a shared countdown, whose ticks rewrite the dialog's
 * currentDuration and whose end runs the dialog's dismiss. tryShowOddsChangeDialog counts odds
 * change errors and opens the odds acceptance dialog every third call.
 */
package com.selrevan.sportsbook.betting.ui.betslip.handler

import com.arkivanov.decompose.value.MutableValue
import com.selrevan.app.SharedRes
import com.selrevan.core.domain.tools.formatMoneyDefault
import com.selrevan.sportsbook.betting.domain.entity.BetslipDialogType
import com.selrevan.sportsbook.betting.domain.entity.CouponCombiCombinationItem
import com.selrevan.sportsbook.betting.domain.util.formatBetslipOdds
import com.selrevan.sportsbook.betting.domain.util.toWinInfoData
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.AkoCoupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.MaxicombiCoupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.MultiwinCoupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.safebet.SafeBetValidation
import com.selrevan.sportsbook.betting.integration.domain.persistence.SettingsCache
import com.selrevan.sportsbook.betting.integration.domain.util.BetCalc
import com.selrevan.sportsbook.betting.integration.domain.valueObject.OddsAcceptance
import com.selrevan.sportsbook.betting.ui.betslip.BetslipViewModel
import com.selrevan.sportsbook.betting.ui.betslip.utils.StakeChangeCountDown
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each write reads state.value and stores a copy in which only dialog differs. The callbacks
 * inside a built dialog lead back to settingsCache, updateSafeBet or the request's own lambdas.
 */
class DialogHandler(
    private val scope: CoroutineScope,
    private val state: MutableValue<BetslipViewModel.BetslipViewModelState>,
    private val settingsCache: SettingsCache,
    private val updateSafeBet: (isEnabled: Boolean) -> Unit
) {
    companion object {
        // Number of odds change errors after which the odds acceptance dialog is offered
        private const val ODDS_CHANGE_COUNT_TRIGGER = 3
    }

    /**
     * One timer, created on first use, serves every stake change dialog this handler shows.
     */
    private val stakeChangeDialogTimer: StakeChangeCountDown by lazy { StakeChangeCountDown() }
    /**
     * Only tryShowOddsChangeDialog changes this count, and it goes back to zero each time the
     * dialog is offered.
     */
    private var oddsChangeErrorCount = 0

    fun showDialog(dialogType: BetslipDialog) {
        val dialog = when (dialogType) {
            is BetslipDialog.ConflictInfo -> BetslipDialogType.ConflictInfoDialog
            is BetslipDialog.WinInfo -> winInfoDialog()
            is BetslipDialog.CombiCombinations -> combiCombinationsDialog(dialogType.width)
            is BetslipDialog.SafeBet -> safeBetDialog()
            is BetslipDialog.OddsAccept -> oddsAcceptDialog()
            is BetslipDialog.MultiwinInfo -> multiwinInfoDialog { dialogType.onAboutMultiwinOpen() }
            is BetslipDialog.StakeChange -> stakeChangeDialog(
                onConfirm = {
                    stakeChangeDialogTimer.stopTimer()
                    dialogType.onConfirm()
                },
                onDismiss = {
                    // Only an open offer is rejected: the accept button closes the dialog after confirming.
                    if (stakeChangeDialogTimer.state == StakeChangeCountDown.State.PENDING) {
                        stakeChangeDialogTimer.stopTimer()
                        dialogType.onDismiss()
                    }
                },
                changedStake = dialogType.changedStake
            )

            is BetslipDialog.Settings -> settingsDialog()
        }
        // A builder returns null when there is no coupon, when the coupon is not an AkoCoupon for
        // safe bet, or when no maxicombi group has the requested width.
        if (dialog != null) {
            state.value = state.value.copy(dialog = dialog)
        }
        // The stake change dialog counts down and is dismissed when the timer runs out
        (dialog as? BetslipDialogType.StakeChangeDialog)?.let {
            // `it` is the dialog built above, so onDone calls the wrapped onDismiss, which acts
            // only while the timer is PENDING. onTick changes the dialog only while a
            // StakeChangeDialog is still shown, so a tick never overwrites a dialog that replaced
            // it.
            stakeChangeDialogTimer.startTimer(
                scope = scope,
                onTick = { value ->
                    (state.value.dialog as? BetslipDialogType.StakeChangeDialog)?.let { current ->
                        state.value = state.value.copy(
                            dialog = current.copy(
                                currentDuration = value
                            )
                        )
                    }
                },
                onDone = { it.onDismiss() }
            )
        }
    }

    /**
     * Calls one and two only count. Call three shows the dialog and resets the count, so call six
     * shows it again.
     */
    fun tryShowOddsChangeDialog() {
        oddsChangeErrorCount++
        if (oddsChangeErrorCount >= ODDS_CHANGE_COUNT_TRIGGER) {
            showDialog(BetslipDialog.OddsAccept)
            oddsChangeErrorCount = 0
        }
    }

    /**
     * Gives null without a coupon. The rows come from the coupon and its calcTotalOdd, and a
     * MultiwinCoupon gets its own title.
     */
    private fun winInfoDialog(): BetslipDialogType? =
        state.value.coupon?.let { coupon ->
            BetslipDialogType.WinInfoDialog(
                items = coupon
                    .toWinInfoData(coupon.calcTotalOdd())
                    .toImmutableList(),
                title = if (state.value.coupon is MultiwinCoupon) {
                    SharedRes.strings.dialog_win_info_title_multiwin
                } else {
                    SharedRes.strings.dialog_win_info_title
                }
            )
        }

    /**
     * Picks the first group whose width matches. For example, width 3 selects the group of
     * three-way combinations, and each row's win uses that group's combinationStake and
     * specialOdd. Throws IllegalStateException when the coupon is not a MaxicombiCoupon.
     */
    private fun combiCombinationsDialog(width: Int): BetslipDialogType? {
        val maxicombiCoupon = state.value.coupon as? MaxicombiCoupon
            ?: error("Cannot cast ${state.value.coupon} to ${MaxicombiCoupon::class}")
        val group = maxicombiCoupon.groups.firstOrNull { it.width == width } ?: return null

        return BetslipDialogType.CombiCombinationsDialog(
            combinations = group.combinations.map { combination ->
                CouponCombiCombinationItem(
                    title = combination.combinationName,
                    odds = combination.totalOdd.formatBetslipOdds(),
                    win = combination.calcCombinationWin(group.combinationStake, group.specialOdd)
                        .formatMoneyDefault(),
                )
            }.toImmutableList()
        )
    }

    /**
     * The switch shows as on only when safe bet is enabled and the coupon also passes
     * isSafeBetValid. The shown win is BetCalc.calcSafeBet applied to the coupon stake.
     */
    private fun safeBetDialog(): BetslipDialogType? {
        val coupon = state.value.coupon as? AkoCoupon ?: return null
        val safeBetValidation = SafeBetValidation.getSafeBetValidation(coupon)

        return BetslipDialogType.CouponSafeBetDialog(
            isTurnedOnSafeBet = coupon.safeBetEnabled && coupon.isSafeBetValid(),
            validation = safeBetValidation,
            stake = coupon.stake.formatMoneyDefault(),
            safeBetWin = BetCalc.calcSafeBet(coupon.stake).formatMoneyDefault(),
            safeBetMultiplier = 10,
            safeBetFee = 0.88,
            setSafeBet = updateSafeBet
        )
    }


    /**
     * Confirming stores OddsAcceptance.ALL in the settings cache.
     */
    private fun oddsAcceptDialog(): BetslipDialogType = BetslipDialogType.CouponOddsAcceptDialog {
        settingsCache.updateOddsAcceptance(OddsAcceptance.ALL)
    }

    private fun multiwinInfoDialog(
        onAboutMultiwinOpen: () -> Unit
    ): BetslipDialogType {
        // Unlike the safe bet builder, a coupon of another type throws IllegalStateException here
        // instead of returning null.
        val coupon = state.value.coupon as? MultiwinCoupon
            ?: error("Cannot cast ${state.value.coupon} to ${MultiwinCoupon::class}")

        return BetslipDialogType.MultiwinInfoDialog(
            stakePerCoupon = coupon.split.stake.formatMoneyDefault(),
            copyCount = coupon.split.count.toString(),
            totalStake = coupon.stake.formatMoneyDefault(),
            onAboutClick = onAboutMultiwinOpen,
        )
    }

    /**
     * currentDuration is only the starting value. The timer's ticks in showDialog replace it while
     * the dialog stays open.
     */
    private fun stakeChangeDialog(
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
        changedStake: String
    ) = BetslipDialogType.StakeChangeDialog(
        onConfirm = onConfirm,
        onDismiss = onDismiss,
        changedStake = changedStake,
        currentDuration = 95
    )

    /**
     * The dialog holds the settings as they were when it was built. Saving launches the cache
     * update in the handler's scope, not in the caller's.
     */
    private fun settingsDialog(): BetslipDialogType {
        return BetslipDialogType.SettingsDialog(
            settings = state.value.settings,
            onSettingsSave = { newSettings ->
                scope.launch { settingsCache.update(newSettings) }
            }
        )
    }

}
