package com.selrevan.acquisition.client.infrastructure.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sum won by the client's last settled tickets (mobile/v1/my-bets/last-sum-won).
 */
@Serializable
data class LastWinningsResponse(
    @SerialName("last_sum_won")
    val lastSumWon: Double? = null,
)
