/*
 * Formats odds and money amounts as text. Thousands are grouped with spaces, the decimal separator
 * is a comma, at most two decimals are kept, and a currency suffix can be added.
 */
package com.selrevan.core.domain.tools

import com.selrevan.core.ext.formatWith2Decimals

private const val SEPARATOR_COMMA = ','
private const val SEPARATOR_DOT = '.'
private const val INVALID_ODDS = "—"
private const val DEFAULT_CURRENCY = "zł"

fun Double.formatOdds(areOddsValid: Boolean = true): String {
    // Invalid odds show as a dash instead of a number.
    return if (areOddsValid) this.formatWith2Decimals() else INVALID_ODDS
}

fun Long.formatSpaces() = this.toString().addSpaces()

fun Long.formatMoneyDefault(withCurrency: Boolean) =
    this.toDouble().formatWith2Decimals().formatMoneyDefault(withCurrency)

fun Double.formatMoneyDefault(withCurrency: Boolean = true) =
    this.formatWith2Decimals().formatMoneyDefault(withCurrency)

/**
 * "1234567.891" becomes "1 234 567,89", and with withCurrency it becomes "1 234 567,89 zł".
 */
fun String.formatMoneyDefault(withCurrency: Boolean = true): String {
    val formatted = this.formatDefaultSpaces().trimTo2Decimals()
    return if (withCurrency) "$formatted $DEFAULT_CURRENCY" else formatted
}

private fun String.formatDefaultSpaces(): String {
    // Dots become commas before the split, and only the first part after the separator is kept.
    val full = this.replace(SEPARATOR_DOT, SEPARATOR_COMMA).split(SEPARATOR_COMMA)
    return "${full[0].addSpaces()}${if (full.size > 1) "$SEPARATOR_COMMA${full[1]}" else ""}"
}

private fun String.addSpaces(): String {
    // Digits are grouped in threes from the right only past four characters: "1234" stays as it
    // is, while "12345" becomes "12 345".
    return if (this.length > 4) {
        this.reversed().chunked(3).joinToString(" ") { it }.reversed()
    } else this
}

private fun String.trimTo2Decimals(): String {
    val bySeparator = this.split(SEPARATOR_COMMA)
    if (bySeparator.size > 1) {
        // Cuts the fraction to two characters without rounding, so "5,678" becomes "5,67".
        val s1 = bySeparator[1].take(2)
        return "${bySeparator[0]}$SEPARATOR_COMMA${s1}"
    } else return this
}
