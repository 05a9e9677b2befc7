/*
 * Computes a win from the stake times the odd, after addFee and floor2. The config lambda toggles
 * a 500000.0 cap and the extra fee, and with a null config neither applies.
 */
package com.selrevan.sportsbook.betting.integration.domain.util

import com.selrevan.sportsbook.betting.integration.domain.util.extensions.addExtraFee
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.addFee
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.floor2
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.requiresExtraFee

fun calculateWinValue(
    stake: Double,
    totalOdd: Double,
    config: (WinValueConfig.() -> Unit)? = null
): Double {
    // Odds under 1.0 or a zero stake return 0.0 before the config lambda runs.
    if (totalOdd < 1.0 || stake == 0.0) return 0.0
    val configuration = WinValueConfig()
    config?.invoke(configuration)
    var totalWin = totalOdd * stake
    totalWin = totalWin.addFee().floor2()
    if (configuration.limitMaxWin) {
        totalWin = totalWin.coerceAtMost(500000.0)
    }
    // The extra fee is checked after the cap, so it is judged on, and added to, the capped value.
    return if (totalWin.requiresExtraFee() && configuration.includeExtraFee) totalWin.addExtraFee()
    else totalWin
}
