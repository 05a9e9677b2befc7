/*
 * Serializable holder for three optional string values, each defaulting to null when its key is
 * absent.
 */
package com.selrevan.dto

import kotlinx.serialization.Serializable

@Serializable
data class Parameters(
    val min_stake: String? = null,
    val odds_id: String? = null,
    val total_stake: String? = null
)
