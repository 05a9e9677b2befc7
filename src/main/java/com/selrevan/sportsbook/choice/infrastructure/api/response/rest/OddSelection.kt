/*
 * Holds one odd selection decoded from JSON.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent long_name or handicap become null; id, name and order are required.
 */
@Serializable
data class OddSelection(
    val id: Long,
    val name: String,
    @SerialName("long_name")
    val longName: String? = null,
    val handicap: String? = null,
    val order: Int
)
