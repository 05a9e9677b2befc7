/*
 * Serializable body holding a count plus stake and win-to-pay amounts as strings; winToPay is
 * written under the JSON key win_to_pay.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.request.body

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MultiwinSplitDAO(
    val count: Int,
    val stake: String,
    @SerialName("win_to_pay") val winToPay: String
)
