package com.selrevan.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The client's latest won sum, null when the server sends none.
 */
@Serializable
data class LastWinnigs(
    @SerialName("last_sum_won")
    val lastSumWon: Double? = null
)
