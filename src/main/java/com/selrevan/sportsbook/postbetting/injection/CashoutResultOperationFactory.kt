/*
 * Creates a CashoutResultOperationImpl wired only to the WssSocketManager resolved from the Koin
 * scope, so this operation depends on the socket manager and not on ApiManager or MyBetsApiConfig.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.core.infrastructure.network.socket.WssSocketManager
import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.CashoutResultOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CashoutResultOperationFactory : Function2<Scope, ParametersHolder, CashoutResultOperationImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CashoutResultOperationImpl {
    val wssSocketManager = scope.get<WssSocketManager>()
    return CashoutResultOperationImpl(wssSocketManager)
  }
}
