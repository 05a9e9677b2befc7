/*
 * Defines the betslip's dialogs as a sealed set, so an exhaustive `when` must handle each one.
 */
package com.selrevan.sportsbook.betting.ui.betslip.handler

sealed interface BetslipDialog {

    data object ConflictInfo : BetslipDialog
    data object SafeBet : BetslipDialog
    data object WinInfo : BetslipDialog
    data object OddsAccept : BetslipDialog
    data object Settings : BetslipDialog
    data class MultiwinInfo(val onAboutMultiwinOpen: () -> Unit) : BetslipDialog
    data class CombiCombinations(val width: Int) : BetslipDialog

    /**
     * Holds the changed stake as text, plus confirm and dismiss callbacks; data-class equality
     * compares these lambdas by reference.
     */
    data class StakeChange(
        val onConfirm: () -> Unit,
        val onDismiss: () -> Unit,
        val changedStake: String,
    ) : BetslipDialog
}
