package com.selrevan.dto

import kotlinx.serialization.Serializable

/**
 * Represents a single odd item.
 */
@Serializable
data class OddItem(
    val id_odds: String,
    val odds_value: String
)
