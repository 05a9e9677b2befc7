/*
 * Maps a cashout calculation JSON reply onto kotlinx.serialization classes: ticket numbers listed
 * under error_ticket_numbers, plus ticket entries that each may nest cashout details.
 */
package com.selrevan.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so a reply without either key still decodes.
 */
@Serializable
data class CashoutCalculationResponse(
    @SerialName("error_ticket_numbers")
    val errorTicketNumbers: Array<String>? = null,

    val tickets: Array<TicketItem>? = null,
) {
    /**
     * An absent state key yields an empty string, while an explicit JSON null yields null.
     */
    @Serializable
    data class TicketItem (
        val cashout: CashoutItem? = null,

        val state: String? = "",

        @SerialName("ticket_number")
        val ticketNumber: String? = null,
    )

    /**
     * The gross and net amounts are kept as strings, so callers must parse them.
     */
    @Serializable
    data class CashoutItem (
        @SerialName("is_permitted")
        val isPermitted: Boolean? = null,

        @SerialName("value_brutto")
        val valueBrutto: String? = null,

        @SerialName("value_netto")
        val valueNetto: String? = null,
    )
}
