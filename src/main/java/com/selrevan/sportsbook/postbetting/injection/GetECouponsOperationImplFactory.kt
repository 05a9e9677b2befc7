/*
 * Supplies Koin with GetECouponsOperationImpl instances built from the scope's ApiManager and
 * MyBetsApiConfig; internal keeps the factory within this module.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.postbetting.infrastructure.api.config.MyBetsApiConfig
import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.GetECouponsOperationImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetECouponsOperationImplFactory :
    Function2<Scope, ParametersHolder, GetECouponsOperationImpl> {

    /**
     * Both dependencies are resolved from the calling scope and passed positionally, matching the
     * same ApiManager-then-config order the other API operation factories use.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): GetECouponsOperationImpl =
        GetECouponsOperationImpl(
            scope.get<ApiManager>(),
            scope.get<MyBetsApiConfig>()
        )
}
