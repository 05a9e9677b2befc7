/*
 * Serializable model of the cashout data within a response.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * permitted must be present, while value_gross and value fall back to empty strings when missing.
 */
@Serializable
data class CashoutResponse(
    val permitted: Boolean,
    @SerialName("value_gross") val valueGross: String = "",
    val value: String = ""
)
