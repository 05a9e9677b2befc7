/*
 * Creates a StsCardViewModel that can both set and observe the Sts card number, pulling both use
 * cases from the Koin scope passed to invoke.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.integration.domain.usecase.ObserveStsCardNumberUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.SetStsCardNumberUseCase
import com.selrevan.acquisition.client.ui.stscard.StsCardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StsCardViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = StsCardViewModel(
        scope.get<SetStsCardNumberUseCase>(),
        scope.get<ObserveStsCardNumberUseCase>()
    )
}
