/*
 * Acts as a Koin definition that builds GetSettingsUseCaseImpl from the scope's
 * GetSettingsOperation, ignoring call parameters.
 */
package com.selrevan.app.injection

import com.selrevan.app.domain.operation.GetSettingsOperation
import com.selrevan.app.domain.usecase.settings.GetSettingsUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetSettingsUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * The declared result is Any, so the concrete type is visible only through the constructor
     * call below.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val getSettingsOperation = scope.get<GetSettingsOperation>()
        return GetSettingsUseCaseImpl(
            getSettingsOperation = getSettingsOperation,
        )
    }
}
