/*
 * Holds one Betbooster selection; handicap and set default to null.
 */
package com.selrevan.sportsbook.choice.integration.domain.entity

data class BetboosterOppty(
    val typeId: Long,
    val tipId: Long,
    val tipName: String,
    val handicap: Double? = null,
    val set: String? = null
)
