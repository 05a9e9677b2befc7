/*
 * Builds a CashoutInfoOperationImpl for Koin, taking its two collaborators, the ApiManager and
 * MyBetsApiConfig, from the scope passed to invoke.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.postbetting.infrastructure.api.config.MyBetsApiConfig
import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.CashoutInfoOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CashoutInfoOperationFactory : Function2<Scope, ParametersHolder, CashoutInfoOperationImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CashoutInfoOperationImpl {
    val apiManager = scope.get<ApiManager>()
    val myBetsApiConfig = scope.get<MyBetsApiConfig>()
    // A new operation is built on every call, and whether Koin reuses it depends on how this
    // factory is registered.
    return CashoutInfoOperationImpl(apiManager, myBetsApiConfig)
  }
}
