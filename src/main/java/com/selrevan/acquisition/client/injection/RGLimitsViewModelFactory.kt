/*
 * Produces an RGLimitsViewModel wired with use cases that read and set RG limits and freeze the
 * account for 24h or 3m, all taken from the supplied Koin scope.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.integration.domain.usecase.FreezeAccount24hUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.FreezeAccount3mUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.GetRGLimitsUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.SetRGLimitsUseCase
import com.selrevan.acquisition.client.ui.rgLimits.RGLimitsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Because the class is internal, only code in this module can register it as a definition.
 */
internal class RGLimitsViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = RGLimitsViewModel(
        scope.get<GetRGLimitsUseCase>(),
        scope.get<SetRGLimitsUseCase>(),
        scope.get<FreezeAccount24hUseCase>(),
        scope.get<FreezeAccount3mUseCase>()
    )
}
