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
 * Builds HeaderViewModel from five use cases, each resolved without a qualifier or parameters.
 */
internal class HeaderViewModelFactory() : Function2<Scope, ParametersHolder, HeaderViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HeaderViewModel {
        val loadBuildInfoUseCase = scope.get<LoadBuildInfoUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(LoadBuildInfoUseCase::class.java), null, null)
        val observeClientInfoUseCase = scope.get<ObserveClientInfoUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(ObserveClientInfoUseCase::class.java), null, null)
        val observePrivateMessageCountUseCase = scope.get<ObservePrivateMessageCountUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(ObservePrivateMessageCountUseCase::class.java), null, null)
        val observeLoginStatusUseCase = scope.get<ObserveLoginStatusUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(ObserveLoginStatusUseCase::class.java), null, null)
        val isUserLoggedUseCase = scope.get<IsUserLoggedUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(IsUserLoggedUseCase::class.java), null, null)
        // The arguments are positional and must follow the HeaderViewModel constructor.
        // ObserveLoginStatusUseCase sits fourth and IsUserLoggedUseCase fifth, and swapping them
        // requires the same swap there.
        return HeaderViewModel(loadBuildInfoUseCase, observeClientInfoUseCase, observePrivateMessageCountUseCase, observeLoginStatusUseCase, isUserLoggedUseCase)
    }
}
