/*
 * Three display modes for a betslip item; Disabled holds a string resource id.
 */
package cz.teldedex.sts.gui.betslip

sealed class BetslipItemState {
    object Enabled : BetslipItemState()
    data class Disabled(val disabledResText: Int) : BetslipItemState()
    data class Betting(val alpha: Float) : BetslipItemState()
}
