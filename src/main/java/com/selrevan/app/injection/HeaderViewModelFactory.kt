/*
 * Builds a HeaderViewModel from five use cases drawn from the Koin scope. Each is looked up by
 * type with no qualifier or parameters, and every call returns a new instance.
 */
package com.selrevan.app.injection

import com.selrevan.acquisition.client.integration.domain.usecase.IsUserLoggedUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.ObserveClientInfoUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.ObserveLoginStatusUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.ObservePrivateMessageCountUseCase
import com.selrevan.app.domain.usecase.LoadBuildInfoUseCase
import com.selrevan.app.ui.header.HeaderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Declared internal, so only code in the same Kotlin module can reference this factory, unlike the
 * public factories alongside it.
 */
internal class HeaderViewModelFactory() : Function2<Scope, ParametersHolder, HeaderViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HeaderViewModel {
        val loadBuildInfoUseCase = scope.get<LoadBuildInfoUseCase>(LoadBuildInfoUseCase::class, null, null)
        val observeClientInfoUseCase = scope.get<ObserveClientInfoUseCase>(ObserveClientInfoUseCase::class, null, null)
        val observePrivateMessageCountUseCase = scope.get<ObservePrivateMessageCountUseCase>(ObservePrivateMessageCountUseCase::class, null, null)
        val observeLoginStatusUseCase = scope.get<ObserveLoginStatusUseCase>(ObserveLoginStatusUseCase::class, null, null)
        // Login state is supplied twice, once as ObserveLoginStatusUseCase and once as
        // IsUserLoggedUseCase, and both are passed through unchanged.
        val isUserLoggedUseCase = scope.get<IsUserLoggedUseCase>(IsUserLoggedUseCase::class, null, null)
        return HeaderViewModel(loadBuildInfoUseCase, observeClientInfoUseCase, observePrivateMessageCountUseCase, observeLoginStatusUseCase, isUserLoggedUseCase)
    }
}
