/*
 * Supplies Koin with a factory that creates a DepositViewModel from five use cases. Each use case
 * is resolved from the scope passed to invoke, so the view model never looks them up itself.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.usecase.GetDepositUrlUseCase
import com.selrevan.acquisition.client.domain.usecase.GetRefreshJweTokenJsUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.FetchClientInfoUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.IsUserLoggedUseCase
import com.selrevan.acquisition.client.ui.deposit.DepositViewModel
import com.selrevan.app.integration.domain.usecase.ParseDeeplinkUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DepositViewModelFactory : (Scope, ParametersHolder) -> Any {
    /**
     * Dependencies are fetched in constructor order. If any type has no definition, Koin's get
     * throws and nothing is built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = DepositViewModel(
        scope.get<GetDepositUrlUseCase>(),
        scope.get<FetchClientInfoUseCase>(),
        scope.get<GetRefreshJweTokenJsUseCase>(),
        scope.get<ParseDeeplinkUseCase>(),
        scope.get<IsUserLoggedUseCase>()
    )
}
