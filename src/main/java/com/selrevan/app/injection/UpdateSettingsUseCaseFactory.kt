/*
 * Builds UpdateSettingsUseCase directly from the scope's UpdateSettingsOperation, ignoring the
 * ParametersHolder.
 */
package com.selrevan.app.injection

import com.selrevan.app.domain.operation.UpdateSettingsOperation
import com.selrevan.app.domain.usecase.settings.UpdateSettingsUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UpdateSettingsUseCaseFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Unlike the other settings factories shown, this constructs UpdateSettingsUseCase itself
        // rather than an Impl class.
        return UpdateSettingsUseCase(
            updateSettingsOperation = scope.get<UpdateSettingsOperation>(),
        )
    }
}
