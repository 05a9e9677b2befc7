package cz.teldedex.sts.tool

import com.selrevan.dto.CashoutCalculationResponse

import cz.teldedex.lib.model.TicketItem

import java.util.Hashtable

/**
 * Apply cashout value to given tickets hashtable.
 *
 * @param cashoutList Cashout data from API.
 * @param tickets     List of tickets keyed by ticket number.
 * @param refresh     Method for refreshing data (for update UI).
 */
internal fun applyCashoutToTickets(
    cashoutList: Array<CashoutCalculationResponse.TicketItem>,
    tickets: Hashtable<String, TicketItem>,
    refresh: Runnable
) {
    // Entries whose ticket number is not in the table are skipped.
    for (cashout in cashoutList) {
        val ticket: TicketItem? = tickets[cashout.ticketNumber]
        if (ticket != null) {
            // A null cashout or null isPermitted counts as not permitted (0).
            ticket.cashoutAllowed = if (cashout.cashout?.isPermitted == true) 1 else 0
            // Must run before cashoutValue is overwritten, or the previous value is lost.
            ticket.oldCashoutValue = ticket.cashoutValue
            // Becomes null when the response entry has no cashout.
            ticket.cashoutValue = cashout.cashout?.valueBrutto
        }
    }
    // Called once after the loop, even for an empty list.
    refresh.run()
}
