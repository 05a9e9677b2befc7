/*
 * Converts between numbers and the comma-decimal, space-grouped text used for amount input and
 * odds. formatInputValue splits off the decimals with splitDecimal, groups the integer part with
 * insertSpaces and fixes the decimal count with padToLength, while the parsing helpers strip
 * spaces and turn commas back into dots.
 */
package com.selrevan.sportsbook.betting.domain.util

import com.selrevan.core.ext.formatWith2Decimals
import com.selrevan.core.ext.formatWithNormalNotation
import com.selrevan.core.ext.formatWithScientificNotation

internal const val EMPTY = ""
internal const val SPACE = " "
internal const val ZERO = "0"
internal const val COMMA = ","
internal const val DOT = "."
private const val MILLIONS_UNIT = " M"
private const val DIGITS_OF_MILLION = 7L
private const val MAX_DIGITS = 12L

internal fun Double.toFormattedInputValue() =
    this.formatWithNormalNotation()
        .replace(DOT, COMMA)
        .formatInputValue()

internal fun String.formatInputValue(editing: Boolean = false, decimals: Int = 2): String {
    val (value, decimalPart) = splitDecimal(format = true)
    // Outside editing, decimals are padded and then cut to the given count, so "1234567,5" becomes
    // "1 234 567,50"; while editing they stay as typed, so "12," keeps its trailing comma.
    val decimalsValue = if (!editing) decimalPart?.padToLength(decimals)?.substring(0, decimals) else decimalPart
    // A decimal part of "0" or "00" is dropped, so "5,0" becomes "5".
    return if (decimalsValue != null && !listOf(ZERO, ZERO + ZERO).contains(decimalsValue)) "$value$COMMA$decimalsValue" else value
}

internal fun String.splitDecimal(delimiter: String = COMMA, format: Boolean = false): Pair<String, String?> {
    val splits = this
        .replace(SPACE, EMPTY)
        .split(delimiter, limit = 2)
    var value = splits.getOrNull(0) ?: EMPTY
    if (format) {
        value = value.insertSpaces()
    }
    val decimal = splits.getOrNull(1)
    return Pair(value, decimal)
}

internal fun String.padToLength(totalLength: Int, fillChar: Char = ZERO[0]): String =
    if (this.length >= totalLength) this else "$this${fillChar.toString().repeat(totalLength - this.length)}"

internal fun String.insertSpaces(interval: Int = 3): String {
    var i = this.length
    if (i < interval) return this
    val sb = StringBuilder(this)
    // Spaces go in from the right every interval characters, so "1234567" becomes "1 234 567".
    while (i - interval > 0) {
        i -= interval
        sb.insert(i, SPACE)
    }
    return sb.toString()
}

/**
 * Unparsable text gives 0.0 here, but parseInt gives null.
 */
internal fun String.currencyToDouble() = this.replace(SPACE, EMPTY).replace(COMMA, DOT).toDoubleOrNull() ?: 0.0
internal fun String.parseInt() = this.replace(SPACE, EMPTY).toIntOrNull()
/**
 * The first branch wins for exactly 7 digits, so 2500000.0 is divided down to 2.5 and shown with "
 * M". Up to 6 digits stay plain, and more than 12 use scientific notation.
 */
internal fun Double.formatBetslipOdds() =
    when (this.toLong().toString().length.toLong()) {
        in DIGITS_OF_MILLION..MAX_DIGITS -> "${(this / 1000000).formatWith2Decimals()}$MILLIONS_UNIT"
        in 0..DIGITS_OF_MILLION -> this.formatWith2Decimals()
        else -> this.formatWithScientificNotation()
    }
