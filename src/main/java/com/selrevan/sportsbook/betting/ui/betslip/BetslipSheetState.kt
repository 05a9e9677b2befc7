/*
 * The three states of the betslip sheet: gone, collapsed or expanded.
 */
package com.selrevan.sportsbook.betting.ui.betslip

enum class BetslipSheetState {
    GONE, COLLAPSED, EXPANDED
}
