package com.selrevan.sportsbook.betting.integration.domain.util

/**
 * Win value configuration
 * specifying the result
 * of total win value.
 *
 * [limitMaxWin] marks that the total
 * win should be limited by the max
 * allowed win.
 *
 * [includeExtraFee] marks that
 * the extra fee should be included
 * in the total win.
 */
class WinValueConfig {
    /**
     * Both flags start false. The setters below only turn them on, and nothing here turns them
     * off.
     */
    var limitMaxWin: Boolean = false

    var includeExtraFee: Boolean = false

    /**
     * Sets the boolean value
     * if the total win should be
     * limited by the max allowed
     * win for total betslip.
     */
    fun limitMaxWin() {
        limitMaxWin = true
    }

    /**
     * Sets the boolean value
     * if the extra fee should be
     * included in the total win.
     */
    fun includeExtraFee() {
        includeExtraFee = true
    }
}
