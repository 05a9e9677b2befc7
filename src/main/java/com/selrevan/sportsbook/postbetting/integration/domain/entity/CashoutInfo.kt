/*
 * Holds a serialized cashout reply; missing code, message and result default to empty text, while
 * amount and errorValues (key "error_values") default to null.
 */
package com.selrevan.sportsbook.postbetting.integration.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CashoutInfo(
    var code: String? = "",
    var message: String? = "",
    @SerialName("error_values")
    val errorValues: ErrorValues? = null,
    var result: String? = "",
    val amount: String? = null
)
