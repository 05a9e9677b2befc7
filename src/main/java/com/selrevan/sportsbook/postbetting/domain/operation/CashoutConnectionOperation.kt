/*
 * Contract for a suspending call taking a ticket number, a cashout value and a toleration flag as
 * plain values; callers must handle a null result.
 */
package com.selrevan.sportsbook.postbetting.domain.operation

import com.selrevan.sportsbook.postbetting.integration.domain.entity.CashoutConnection

interface CashoutConnectionOperation{
    suspend operator fun invoke(ticketNumber: String, cashoutValue: String, toleration: Boolean): CashoutConnection?
}
