/*
 * Module-internal factory that hands the GetRGLimitsOperation from the Koin scope to a new
 * GetRGLimitsUseCaseImpl each time it runs.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.operation.GetRGLimitsOperation
import com.selrevan.acquisition.client.domain.usecase.GetRGLimitsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val GetRGLimitsUseCaseImplFactory = { it: Scope, param: ParametersHolder ->
    GetRGLimitsUseCaseImpl(
        it.get<GetRGLimitsOperation>(),
    )
}
