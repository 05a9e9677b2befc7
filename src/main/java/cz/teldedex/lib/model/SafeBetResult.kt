/*
 * Holds three safe-bet check results; the bet is allowed only when all three pass.
 */
package cz.teldedex.lib.model

data class SafeBetResult(var checkForMaxCourse: Boolean,
                         var checkForTotalOddsValue: Boolean,
                         var checkForMaxBet: Boolean) {

    fun isAllowedSafeBet(): Boolean {
        return checkForMaxCourse && checkForTotalOddsValue && checkForMaxBet
    }
}
