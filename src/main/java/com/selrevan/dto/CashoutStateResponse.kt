/*
 * Deserializes a reply holding one wrapper per ticket, plus an optional list of failed ticket
 * numbers that stays null when the key is absent.
 */
package com.selrevan.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CashoutStateResponse(
    val tickets: List<CashoutWrapper>,
    @SerialName("error_ticket_numbers") val failedTicketNumbers: List<String>? = null,
) {
    @Serializable
    class CashoutWrapper(
        @SerialName("ticket_number") val ticketNumber: String,
        @SerialName("cashout") private val holder: Holder,
    ) {
        /**
         * Builds a new Cashout from the private holder on every read, passing permitted, netto and
         * brutto in that positional order.
         */
        val cashout: Cashout
            get() = Cashout(
                holder.permitted,
                holder.netto,
                holder.brutto
            )

        @Serializable
        class Holder(
            @SerialName("is_permitted") val permitted: Boolean,
            @SerialName("value_netto") val netto: String,
            @SerialName("value_brutto") val brutto: String,
        )
    }
}
