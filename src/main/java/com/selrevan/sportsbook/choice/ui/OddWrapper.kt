/*
 * Lays out the visible odds as rows for display. The last row is padded with Dummy placeholders so
 * that every row has the same width.
 */
package com.selrevan.sportsbook.choice.ui

import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.integration.domain.entity.Oppty

sealed class OddWrapper {
    data class Actual(val odd: Odd) : OddWrapper()
    data object Dummy : OddWrapper()
}

private const val ODD_COLUMNS_FULL_LENGTH = 1
private const val MAXIMAL_ODD_COLUMNS = 3

internal fun Oppty.getStructuredOdds(): List<List<OddWrapper>> {
    return getStructuredOdds(this.odds, isTypeGamer)
}

internal fun getStructuredOdds(odds: List<Odd>, isTypeGamer: Boolean = false): List<List<OddWrapper>> {
    val filteredOdds = odds.filter { !it.isHidden }
    // Gamer-type opportunities place one odd per row, so they never need padding.
    val oddColumn = if (isTypeGamer) {
        ODD_COLUMNS_FULL_LENGTH
    } else {
        MAXIMAL_ODD_COLUMNS
    }
    val wrappedOdds = filteredOdds.map { OddWrapper.Actual(it) }
    // Example: five visible odds with three columns give one row of three actual odds and one row
    // of two actual odds plus one Dummy. Three or fewer odds stay in one unpadded row, and no
    // visible odds yield a single empty row.
    return if (filteredOdds.size <= oddColumn) {
        listOf(wrappedOdds)
    } else {
        wrappedOdds.chunked(oddColumn) { if (it.size < oddColumn) it.fillWithDummies(oddColumn) else it.toList() }
    }
}

private fun List<OddWrapper>.fillWithDummies(expectedSize: Int): List<OddWrapper> {
    return this.toMutableList().apply { while (this.size < expectedSize) add(OddWrapper.Dummy) }
}
