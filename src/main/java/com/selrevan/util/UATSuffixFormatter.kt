/*
 * Builds an API host name from an optional environment suffix. It keeps at most the last two
 * characters of the trimmed suffix, pads a single character with a zero, and falls back to baseURL
 * when the suffix is blank or not numeric.
 */
package com.selrevan.util

class UATSuffixFormatter {
    companion object {
        const val baseURL = "uat-api.sportsbook.example"
        const val TWO_DIGIT_LENGTH = 2
    }

    /**
     * Examples: null or blank gives baseURL, " 7" gives "uat-api-07.sportsbook.example", "123"
     * keeps "23", and "ab" fails toInt and gives baseURL.
     */
    fun format(uatString: String?): String {
        return if (uatString.isNullOrBlank())
            baseURL
        else {
            var trimmedUAT = uatString.trim()
            trimmedUAT = when {
                trimmedUAT.length > TWO_DIGIT_LENGTH -> trimmedUAT.takeLast(TWO_DIGIT_LENGTH)
                trimmedUAT.length == 1 -> "0$trimmedUAT"
                else -> trimmedUAT
            }
            try {
                // Only a numeric suffix is accepted
                trimmedUAT.toInt()
                "uat-api-$trimmedUAT.sportsbook.example"
            } catch (nfe: NumberFormatException) {
                baseURL
            }
        }
    }
}
