/*
 * Creates a CashoutConnectionOperationImpl from the ApiManager and MyBetsApiConfig resolved out of
 * the Koin scope, and each invoke call builds a fresh instance.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.postbetting.infrastructure.api.config.MyBetsApiConfig
import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.CashoutConnectionOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CashoutConnectionOperationFactory : Function2<Scope, ParametersHolder, CashoutConnectionOperationImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CashoutConnectionOperationImpl {
    // Resolution throws if either type has no Koin definition reachable from this scope.
    val apiManager = scope.get<ApiManager>()
    val myBetsConfig = scope.get<MyBetsApiConfig>()
    return CashoutConnectionOperationImpl(apiManager, myBetsConfig)
  }
}
