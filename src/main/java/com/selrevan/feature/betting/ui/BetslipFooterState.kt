/*
 * Groups two immutable data classes of footer values; the outer class holds no state.
 */
package com.selrevan.feature.betting.ui

/**
 * Reference to values displayed in the footer
 */
class BetslipFooterState {
    /**
     * forceHide defaults to false, so callers pass it only to hide the button.
     */
    data class BetButton(
        val forceHide: Boolean = false,
        val potentialWinning: String,
        val primaryButtonlabel: String,
        val stakeViable: Boolean
    )

    data class StakeInput(
        val currentStake: Double,
        val highlightInput: Boolean
    )
}
