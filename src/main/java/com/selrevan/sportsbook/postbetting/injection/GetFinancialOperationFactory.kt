/*
 * Creates a GetFinancialOperationImpl from the ApiManager and MyBetsApiConfig found in the Koin
 * scope, following the same two-dependency pattern as the cashout network operation factories.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.postbetting.infrastructure.api.config.MyBetsApiConfig
import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.GetFinancialOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetFinancialOperationFactory : Function2<Scope, ParametersHolder, GetFinancialOperationImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetFinancialOperationImpl {
    val apiManager = scope.get<ApiManager>()
    val myBetsApiConfig = scope.get<MyBetsApiConfig>()
    // The constructor fixes the argument order: manager first, then config.
    return GetFinancialOperationImpl(apiManager, myBetsApiConfig)
  }
}
