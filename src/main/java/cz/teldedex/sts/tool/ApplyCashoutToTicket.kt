package cz.teldedex.sts.tool

import com.selrevan.dto.CashoutCalculationResponse
import com.selrevan.entity.BSBetCashout
import com.selrevan.entity.BSTicket

/**
 * Replaces the ticket's cashout with one built from the response and keeps the prior gross value as oldValue.
 */
internal fun applyCashoutToTicket(
    ticketItem: BSTicket,
    cashoutList: Array<CashoutCalculationResponse.TicketItem>,
    refresh: Runnable,
) {
    // Each non-null item replaces the one before, so the last non-null item stays on the ticket.
    for (cashout in cashoutList) {
        val cashoutItem = cashout.cashout
        if (cashoutItem != null) {
            // Defaults to 0.0 when the ticket had no cashout yet.
            val oldValue = ticketItem.cashout?.value_gross ?: 0.0
            val newCashout = BSBetCashout.fromCashoutItem(cashoutItem)
            newCashout.oldValue = oldValue
            ticketItem.cashout = newCashout
        }
    }
    // Runs even when no item was applied.
    refresh.run()
}
