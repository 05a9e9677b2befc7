/*
 * Serializable payload for CashoutRequest that holds the cashout value as text and a toleration
 * flag.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * cashoutValue is written under the key cashout_value, while toleration keeps its property name.
 */
@Serializable
internal data class CashoutRequestBody(
    @SerialName("cashout_value")
    val cashoutValue: String,
    val toleration: Boolean
)
