/*
 * Wraps one BetslipItemData as the single argument a preview receives.
 */
package cz.teldedex.sts.gui.betslip

data class BetslipItemPreviewParams(val betslipItemData: BetslipItemData)
