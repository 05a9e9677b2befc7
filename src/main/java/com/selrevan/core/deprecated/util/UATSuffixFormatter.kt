/*
 * Builds a host name from an optional numeric suffix, and returns the base host when the suffix is
 * blank or not a number.
 */
package com.selrevan.core.deprecated.util

class UATSuffixFormatter {

    private val uatPrefix = "uat-api"
    private val uatSuffix = ".bookmaker.example"
    private val baseURL = "$uatPrefix$uatSuffix"

    private val twoDigitLength = 2

    fun format(uatString: String?): String {
        if (uatString.isNullOrBlank()) {
            return baseURL
        }
        var value = uatString.trim()
        // Keeps the last two characters and pads a single digit, so "7" gives "07", "123" gives
        // "23" and the host becomes uat-api-23 plus the suffix.
        value = if (value.length > twoDigitLength) {
            value.takeLast(twoDigitLength)
        } else if (value.length == 1) {
            "0$value"
        } else {
            value
        }
        try {
            // The parse only checks the value, and the text itself goes into the host.
            value.toInt()
            return "$uatPrefix-$value$uatSuffix"
        } catch (e: NumberFormatException) {
            return baseURL;
        }
    }
}
