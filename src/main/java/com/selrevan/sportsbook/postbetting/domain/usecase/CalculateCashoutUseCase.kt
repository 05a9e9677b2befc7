/*
 * Computes cashout figures for a batch of tickets by forwarding the whole list unchanged to
 * CalculateCashoutOperation and returning its list as is.
 */
package com.selrevan.sportsbook.postbetting.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.postbetting.domain.operation.CalculateCashoutOperation
import com.selrevan.sportsbook.postbetting.integration.domain.entity.CashoutCalculation
import com.selrevan.sportsbook.postbetting.integration.domain.entity.TicketNumber

class CalculateCashoutUseCase(private val calculateCashoutOperation: CalculateCashoutOperation) :
    UseCase<List<TicketNumber>, List<CashoutCalculation>>() {

    override suspend fun build(args: List<TicketNumber>): List<CashoutCalculation> {
        // Nothing is filtered or mapped here, so an empty input list reaches the operation
        // directly, and the operation decides what comes back.
        return calculateCashoutOperation(args)
    }

}
