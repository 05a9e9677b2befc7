/*
 * Creates a GetHomeBannersOperationImpl by resolving an ApiManager and a HomeBannersApiConfig from
 * the given Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.infrastructure.api.config.home.HomeBannersApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetHomeBannersOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetHomeBannersOperationImplFactory {

    fun create(scope: Scope, parametersHolder: ParametersHolder): GetHomeBannersOperationImpl {
        // The ApiManager comes first and the banner config second, matching the constructor's
        // parameter order. A missing definition for either makes Koin's get throw.
        return GetHomeBannersOperationImpl(
            scope.get<ApiManager>(),
            scope.get<HomeBannersApiConfig>()
        )
    }

}
