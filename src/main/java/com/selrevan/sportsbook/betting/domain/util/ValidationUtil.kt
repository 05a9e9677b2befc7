/*
 * Parses stake text and caps it at 500 000 times the multiplier. A capped value comes back with
 * its reformatted text, and any other value comes back with the original text; unparsable text
 * gives 0.0.
 */
package com.selrevan.sportsbook.betting.domain.util

internal fun String.stakeInputValidation(multiplier: Int = 1): Pair<Double, String> {
    var value = this.currencyToDouble()
    val maxBetValue = 500_000.0 * multiplier
    if (value > maxBetValue) {
        value = maxBetValue
        val string = maxBetValue
            .toFormattedInputValue()
        return Pair(value, string)
    }
    return Pair(value, this)
}
