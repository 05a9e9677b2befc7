/*
 * Shows one betslip dialog inside a shared Dialog window and picks its content from the subtype of
 * BetslipDialogType. The caller passes the dialog type and a close callback. That callback is the
 * window's dismiss handler and also the onClose of seven of the eight content dialogs. So a back
 * press or outside tap closes those dialogs the same way as closing from inside the content.
 */
package com.selrevan.sportsbook.betting.ui.betslip.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties

import com.selrevan.design.components.layout.Dialog
import com.selrevan.design.components.tooling.translate
import com.selrevan.sportsbook.betting.domain.entity.BetslipDialogType
import cz.teldedex.sts.gui.betslip.dialog.CouponOddsAcceptDialog
import cz.teldedex.sts.gui.betslip.dialog.StakeChangeDialog

@Composable
internal fun BetslipDialogs(
    closeDialog: () -> Unit,
    dialogType: BetslipDialogType
) {
    // Only SettingsDialog gets decorFitsSystemWindows = false, so its window may reach behind the
    // system bars and its content must handle insets itself. Every other type keeps fitting inside
    // the system windows.
    Dialog(
        onDismissRequest = { closeDialog() },
        properties = DialogProperties(decorFitsSystemWindows = dialogType !is BetslipDialogType.SettingsDialog)
    ) {
        // Any type without a branch falls to else and shows an empty Dialog window, which still
        // closes through closeDialog.
        when (dialogType) {
            is BetslipDialogType.ConflictInfoDialog -> {
                ConflictInfoDialog(onClose = closeDialog)
            }

            is BetslipDialogType.WinInfoDialog -> {
                // The title is translated here, during composition, while items are passed on
                // unchanged.
                WinInfoDialog(
                    title = dialogType.title.translate(),
                    items = dialogType.items,
                    onClose = closeDialog
                )
            }

            is BetslipDialogType.CouponSafeBetDialog -> {
                CouponSafeBetDialog(
                    isTurnedOnSafeBet = dialogType.isTurnedOnSafeBet,
                    validation = dialogType.validation,
                    stake = dialogType.stake,
                    safeBetWin = dialogType.safeBetWin,
                    safeBetMultiplier = dialogType.safeBetMultiplier,
                    safeBetFee = dialogType.safeBetFee,
                    setSafeBet = dialogType.setSafeBet,
                    onClose = closeDialog
                )
            }

            is BetslipDialogType.CombiCombinationsDialog -> {
                CombiCombinationsDialog(
                    combinations = dialogType.combinations,
                    onClose = closeDialog
                )
            }

            is BetslipDialogType.CouponOddsAcceptDialog -> {
                // onAccept is wrapped in a new lambda, so dialogType.onAccept is called only when
                // the content calls onAccept.
                CouponOddsAcceptDialog(
                    onAccept = {dialogType.onAccept() },
                    onClose = closeDialog
                )
            }

            is BetslipDialogType.SettingsDialog -> {
                SettingsDialog(
                    settings = dialogType.settings,
                    onSettingsSave = dialogType.onSettingsSave,
                    onClose = closeDialog
                )
            }

            is BetslipDialogType.MultiwinInfoDialog -> {
                MultiwinInfoDialog(
                    stakePerCoupon = dialogType.stakePerCoupon,
                    copyCount = dialogType.copyCount,
                    totalStake = dialogType.totalStake,
                    onAboutClick = dialogType.onAboutClick,
                    onClose = closeDialog
                )
            }

            is BetslipDialogType.StakeChangeDialog -> {
                // Unlike the other branches, closing from inside this content calls
                // dialogType.onDismiss rather than closeDialog, while dismissing the outer window
                // still calls closeDialog. The two ways of closing can therefore run different
                // code.
                StakeChangeDialog(
                    onConfirm = dialogType.onConfirm,
                    changedStake = dialogType.changedStake,
                    currentDuration = dialogType.currentDuration,
                    onClose = { dialogType.onDismiss() }
                )
            }

            else -> Unit
        }
    }
}
