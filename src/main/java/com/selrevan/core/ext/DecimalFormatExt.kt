/*
 * Double-to-string helpers built on java.text.DecimalFormat; only formatWith2Decimals fixes the
 * decimal separator, and the other two follow the default locale.
 */
package com.selrevan.core.ext

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

fun Double.formatWith2Decimals(): String = DecimalFormat("0.00").apply {
    // Forces '.' in every locale, so 1.5 gives "1.50" rather than "1,50".
    decimalFormatSymbols = DecimalFormatSymbols().apply { this.decimalSeparator = '.' }
}.format(this)

fun Double.formatWithScientificNotation(): String {
    return DecimalFormat("0.##E0").format(this)
}

fun Double.formatWithNormalNotation(): String {
    return DecimalFormat("#.###############").format(this)
}
