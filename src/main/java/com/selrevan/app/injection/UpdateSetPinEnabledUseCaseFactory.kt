/*
 * Acts as a Koin definition building UpdateSetPinEnabledUseCaseImpl, with the scope's
 * UpdatePinEnabledOperation as its only dependency.
 */
package com.selrevan.app.injection

import com.selrevan.app.domain.operation.UpdatePinEnabledOperation
import com.selrevan.app.domain.usecase.settings.UpdateSetPinEnabledUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UpdateSetPinEnabledUseCaseFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The lookup type lacks "Set" while the parameter name has it, so renaming one does not
        // rename the other.
        return UpdateSetPinEnabledUseCaseImpl(
            updateSetPinEnabledOperation = scope.get<UpdatePinEnabledOperation>()
        )
    }
}
