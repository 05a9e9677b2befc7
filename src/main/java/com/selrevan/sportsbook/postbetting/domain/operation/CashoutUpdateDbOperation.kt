/*
 * Contract for a suspending update, keyed by client and ticket, of a permitted flag and gross
 * value.
 */
package com.selrevan.sportsbook.postbetting.domain.operation

interface CashoutUpdateDbOperation {
    suspend operator fun invoke(clientId: String, ticketNumber: String, permitted: Boolean, valueGross: String)
}
