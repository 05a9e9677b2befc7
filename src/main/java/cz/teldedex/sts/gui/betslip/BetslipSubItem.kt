/*
 * Plain data record for a betslip sub-entry; isWinning defaults to null and isVisible to true.
 */
package cz.teldedex.sts.gui.betslip

data class BetslipSubItem (
    val id: Long,
    val outComeName: String,
    val marketName: String,
    val isWinning: Boolean? = null,
    val isVisible: Boolean = true
)
