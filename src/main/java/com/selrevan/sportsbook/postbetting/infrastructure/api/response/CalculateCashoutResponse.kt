/*
 * Describes the snake_case JSON reply of a cashout calculation as nested serializable data
 * classes.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent keys decode without error.
 */
@Serializable
data class CalculateCashoutResponse(
    @SerialName("error_ticket_numbers")
    val errorTicketNumbers: List<String>? = null,
    @SerialName("tickets")
    val ticketItems: List<TicketItem>? = null
) {
    /**
     * Amounts stay strings, so parsing them is left to callers.
     */
    @Serializable
    data class CashoutItem(
        @SerialName("is_permitted")
        val isPermitted: Boolean? = null,
        @SerialName("value_brutto")
        val valueBrutto: String? = null,
        @SerialName("value_netto")
        val valueNetto: String? = null
    )

    /**
     * State alone defaults to an empty string when its key is missing.
     */
    @Serializable
    data class TicketItem(
        @SerialName("cashout")
        val cashout: CashoutItem? = null,
        @SerialName("state")
        val state: String? = "",
        @SerialName("ticket_number")
        val ticketNumber: String? = null
    )
}
