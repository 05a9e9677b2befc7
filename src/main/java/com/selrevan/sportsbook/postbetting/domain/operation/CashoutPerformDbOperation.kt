/*
 * Contract for a suspending write keyed by client id and ticket number, returning nothing.
 */
package com.selrevan.sportsbook.postbetting.domain.operation

interface CashoutPerformDbOperation {
    suspend operator fun invoke(clientId:String, ticketNumber: String, value:String)
}
