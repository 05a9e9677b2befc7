package com.selrevan.sportsbook.betting.integration.domain.valueObject

import kotlinx.serialization.Serializable

@Serializable
data class Market(
    val marketId: Long,
    val name: String,
    val longName: String,
    val value: String,
    val handicap: Double,
    val isTypeGamer: Boolean = false,
    val allowCombination: String = "0",
    val isActive: Boolean = true
) {
    // Display name: the long name is appended only when a handicap is set
    val marketName: String = if (handicap == 0.0) name else "$name $longName"

    companion object {
        /**
         * Handicap is 0.0, so marketName resolves to just "Football"; marketId is 0 and the other
         * fields keep their defaults.
         */
        val INITIAL = Market(0, "Football", "Football", "Football", 0.0)
    }
}
