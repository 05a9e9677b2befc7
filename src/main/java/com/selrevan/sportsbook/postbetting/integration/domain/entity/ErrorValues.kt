/*
 * Serializable error payload whose nullable fields default to empty strings when they are absent
 * from the input.
 */
package com.selrevan.sportsbook.postbetting.integration.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ErrorValues(
    var code: String? = "",
    @SerialName("expected_cashout_value")
    var expectedCashoutValue: String? = "",
    var reason: String? = ""
)
