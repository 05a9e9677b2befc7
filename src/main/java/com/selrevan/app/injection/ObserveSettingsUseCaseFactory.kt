/*
 * Acts as a Koin definition producing ObserveSettingsUseCaseImpl around the scope's
 * ObserveSettingsOperation; no call parameters are consulted.
 */
package com.selrevan.app.injection

import com.selrevan.app.domain.operation.ObserveSettingsOperation
import com.selrevan.app.domain.usecase.settings.ObserveSettingsUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ObserveSettingsUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Koin throws here if no ObserveSettingsOperation is defined, so the use case is never
        // built without its operation.
        val observeSettingsOperation = scope.get<ObserveSettingsOperation>()
        return ObserveSettingsUseCaseImpl(
            observeSettingsOperation = observeSettingsOperation,
        )
    }
}
