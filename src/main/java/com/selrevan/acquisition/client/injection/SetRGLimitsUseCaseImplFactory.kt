/*
 * Produces SetRGLimitsUseCaseImpl wrapping the SetRGLimitsOperation resolved from the Koin scope;
 * unlike the limits getter factory, this one is public.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.operation.SetRGLimitsOperation
import com.selrevan.acquisition.client.domain.usecase.SetRGLimitsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SetRGLimitsUseCaseImplFactory = { it: Scope, param: ParametersHolder ->
    SetRGLimitsUseCaseImpl(
        it.get<SetRGLimitsOperation>(),
    )
}
