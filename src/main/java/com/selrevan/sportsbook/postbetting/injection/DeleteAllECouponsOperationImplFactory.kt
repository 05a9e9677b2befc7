/*
 * Supplies Koin with DeleteAllECouponsOperationImpl instances built from the scope's ApiManager
 * and MyBetsApiConfig; being internal, the factory is visible only inside this module.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.postbetting.infrastructure.api.config.MyBetsApiConfig
import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.DeleteAllECouponsOperationImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DeleteAllECouponsOperationImplFactory :
    Function2<Scope, ParametersHolder, DeleteAllECouponsOperationImpl> {

    /**
     * Both dependencies are passed positionally in the constructor's order and resolved from the
     * calling scope, so a missing definition for either fails here rather than earlier.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): DeleteAllECouponsOperationImpl =
        DeleteAllECouponsOperationImpl(
            scope.get<ApiManager>(),
            scope.get<MyBetsApiConfig>()
        )
}
