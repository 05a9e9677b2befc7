/*
 * Supplies Koin with DeleteECouponOperationImpl instances built from the scope's ApiManager and
 * MyBetsApiConfig; internal restricts the factory to this module.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.postbetting.infrastructure.api.config.MyBetsApiConfig
import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.DeleteECouponOperationImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DeleteECouponOperationImplFactory :
    Function2<Scope, ParametersHolder, DeleteECouponOperationImpl> {

    /**
     * Arguments follow the constructor's positional order; each call resolves both again, and
     * whether the results are shared instances depends on how those types are registered.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): DeleteECouponOperationImpl =
        DeleteECouponOperationImpl(
            scope.get<ApiManager>(),
            scope.get<MyBetsApiConfig>()
        )
}
