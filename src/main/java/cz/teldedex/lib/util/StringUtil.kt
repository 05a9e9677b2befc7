/*
 * Builds random strings, drawing each character uniformly from an inclusive character range.
 */
package cz.teldedex.lib.util

import java.util.Random

class StringUtil {
    private fun generateRandomString(range: ClosedRange<Char>, length: Int): String {
        return (1..length).map {
            Random().nextInt(range.endInclusive.code - range.start.code + 1) + range.start.code
        }.map(Int::toChar).joinToString("")
    }

    fun generateRandomNumericString(length: Int): String {
        // Zero is never produced; a length of 0 or below gives an empty string.
        return generateRandomString('1'..'9', length)
    }

}
