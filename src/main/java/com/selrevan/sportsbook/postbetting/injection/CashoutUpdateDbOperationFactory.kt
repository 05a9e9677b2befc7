/*
 * Builds a CashoutUpdateDbOperationImpl with the same two dependencies as the perform-database
 * factory, MyBetsPersistence and TicketOperationsJsonProvider, each fetched from the Koin scope on
 * invoke.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.sportsbook.persistence.infrastructure.MyBetsPersistence
import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.CashoutUpdateDbOperationImpl
import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.TicketOperationsJsonProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CashoutUpdateDbOperationFactory : Function2<Scope, ParametersHolder, CashoutUpdateDbOperationImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CashoutUpdateDbOperationImpl {
    // If either type has no Koin definition, get throws and no operation is created.
    val myBetsPersistence = scope.get<MyBetsPersistence>()
    val ticketOperationsJsonProvider = scope.get<TicketOperationsJsonProvider>()
    return CashoutUpdateDbOperationImpl(myBetsPersistence, ticketOperationsJsonProvider)
  }
}
