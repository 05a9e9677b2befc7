/*
 * Assembles a CashoutPerformDbOperationImpl from storage collaborators rather than network ones:
 * the MyBetsPersistence instance and a TicketOperationsJsonProvider, both resolved from the Koin
 * scope.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.sportsbook.persistence.infrastructure.MyBetsPersistence
import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.CashoutPerformDbOperationImpl
import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.TicketOperationsJsonProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CashoutPerformDbOperationFactory : Function2<Scope, ParametersHolder, CashoutPerformDbOperationImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CashoutPerformDbOperationImpl {
    val myBetsPersistence = scope.get<MyBetsPersistence>()
    val ticketOperationsJsonProvider = scope.get<TicketOperationsJsonProvider>()
    // Persistence is passed first and the JSON provider second, matching the constructor's
    // positional order.
    return CashoutPerformDbOperationImpl(myBetsPersistence, ticketOperationsJsonProvider)
  }
}
