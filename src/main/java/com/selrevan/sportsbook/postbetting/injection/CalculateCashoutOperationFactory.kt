/*
 * Creates a CalculateCashoutOperationImpl by resolving the ApiManager and MyBetsApiConfig from the
 * Koin scope it is invoked with. Its Function2 shape matches a Koin definition lambda.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.postbetting.infrastructure.api.config.MyBetsApiConfig
import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.CalculateCashoutOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CalculateCashoutOperationFactory : Function2<Scope, ParametersHolder, CalculateCashoutOperationImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CalculateCashoutOperationImpl {
    val apiManager = scope.get<ApiManager>()
    val myBetsApiConfig = scope.get<MyBetsApiConfig>()
    // Arguments are passed in constructor order: the API manager first, then the config.
    return CalculateCashoutOperationImpl(apiManager, myBetsApiConfig)
  }
}
