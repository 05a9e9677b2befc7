/*
 * Lenient converters that turn nullable strings, doubles and ints into enums, numbers, display
 * strings, dates and booleans, falling back to a default instead of throwing.
 */
package com.selrevan.tool

import com.selrevan.core.bets.BetCalculator
import com.selrevan.util.BSDateTime

inline fun <reified T : Enum<T>> String?.castToEnum(def: T): T {
    var value: T = def
    if (this != null && this.isNotEmpty()) {
        try {
            // The name is trimmed, dashes become underscores and the text is uppercased, so "
            // in-play " looks up IN_PLAY; an unknown name keeps def.
            value = enumValueOf(this.trim().replace("-", "_").uppercase())
        } catch (e: IllegalArgumentException) {
            print("Unhandled enum value '$this" + "" + T::class.simpleName + "'")
        }
    }
    return value
}

fun String?.castToDecimal(def: Double = 0.0): Double {
    var value = def
    if (this != null && this.isNotEmpty()) {
        try {
            value = (this.trim().toDoubleOrNull() ?: value)
        } catch (_: NumberFormatException) {
        } catch (_: ArithmeticException) {
        }
    }
    return value
}

fun Double?.castToOddString(): String {
    if (this == null) return "0.00"
    var value = BetCalculator.round2Math(this).toString()
    val split = value.split('.')
    // After rounding to two places, the text is padded or cut to exactly two decimals, so 2.0
    // gives "2.00" and 1.5 gives "1.50".
    value = when {
        split.size < 2 -> "$value.00"
        split[1].length == 1 -> "${value}0"
        split[1].length > 2 -> "" + split[0] + '.' + split[1].substring(0, 2)
        else -> value
    }
    return value
}

fun Double?.castToMoneyString(): String {
    var value = this?.toString() ?: "0"

    val split = value.split('.')
    // A single decimal is padded and then a ".00" ending is dropped, so 12.5 gives "12.50" while
    // 12.0 becomes "12.00" and then "12".
    if (split.size > 1 && split[1].length == 1) {
        value += "0"
    }

    return value.removeSuffix(".00")
}

fun String?.castToDate(def: BSDateTime? = null): BSDateTime? {
    var value: BSDateTime? = def
    if (this != null) {
        var txt = this.trim()
        try {
            // Everything from the first '+' on is removed, and 'T' becomes a space before parsing;
            // a parse failure leaves def.
            txt.indexOf('+').let {
                if (it != -1) {
                    txt = txt.subSequence(0, it).toString()
                }
            }
            if (!txt.endsWith('Z')) txt += ""
            txt = txt.replace('T', ' ')
            value = BSDateTime.parse(txt)
        } catch (c: Exception) {
            print("Unhandled value '${txt}' to Date")
        }
    }
    return value
}

fun Int?.toBoolean(): Boolean {
    var bool = false
    // Only positive values count as true, while null, zero and negatives give false.
    if (this != null && this > 0) {
        bool = true
    }
    return bool
}

fun String?.castToString(def: String = ""): String {
    return this ?: def
}
