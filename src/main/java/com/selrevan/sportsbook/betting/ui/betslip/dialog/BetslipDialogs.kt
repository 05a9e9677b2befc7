package com.selrevan.sportsbook.betting.ui.betslip.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties

import com.selrevan.design.components.layout.Dialog
import com.selrevan.design.components.tooling.translate
import com.selrevan.sportsbook.betting.domain.entity.BetslipDialogType

@Composable
internal fun BetslipDialogs(
    closeDialog: () -> Unit,
    dialogType: BetslipDialogType
) {
    Dialog(
        onCloseRequest = { closeDialog() },
        properties = DialogProperties(decorFitsSystemWindows = dialogType !is BetslipDialogType.SettingsDialog)
    ) {
        // A type not matched below still opens the dialog window, with empty content.
        when (dialogType) {
            is BetslipDialogType.ConflictInfoDialog -> {
                ConflictInfoDialog(onDismissRequest = closeDialog)
            }

            is BetslipDialogType.WinInfoDialog -> {
                WinInfoDialog(
                    winValue = dialogType.title.translate(),
                    headerData = dialogType.items,
                    onDismissRequest = closeDialog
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
                    onDismissRequest = closeDialog
                )
            }

            is BetslipDialogType.CombiCombinationsDialog -> {
                CombiCombinationsDialog(
                    combinations = dialogType.combinations,
                    onDismissRequest = closeDialog
                )
            }

            is BetslipDialogType.CouponOddsAcceptDialog -> {
                // Accepting only runs the type's onAccept; closing the dialog is left to
                // closeDialog.
                CouponOddsAcceptDialog(
                    onAction = {dialogType.onAccept() },
                    onDismissRequest = closeDialog
                )
            }

            is BetslipDialogType.SettingsDialog -> {
                SettingsDialog(
                    settings = dialogType.settings,
                    onSettingsSave = dialogType.onSettingsSave,
                    onDismissRequest = closeDialog
                )
            }

            is BetslipDialogType.MultiwinInfoDialog -> {
                MultiwinInfoDialog(
                    stakePerCoupon = dialogType.stakePerCoupon,
                    copyCount = dialogType.copyCount,
                    totalStake = dialogType.totalStake,
                    onAboutClick = dialogType.onAboutClick,
                    onDismissRequest = closeDialog
                )
            }

            is BetslipDialogType.StakeChangeDialog -> {
                // Dismissing from inside calls the type's own onDismiss rather than closeDialog;
                // only a window close request goes through closeDialog here.
                StakeChangeDialog(
                    onConfirm = dialogType.onConfirm,
                    changedStake = dialogType.changedStake,
                    currentDuration = dialogType.currentDuration,
                    onDismissRequest = { dialogType.onDismiss() }
                )
            }

            else -> Unit
        }
    }
}
