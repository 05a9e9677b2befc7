/*
 * Supplies Koin with an UpdateShowInfoNumberUseCaseImpl wrapping the scope's
 * UpdateShowInfoNumberOperation; the call parameters go unused.
 */
package com.selrevan.app.injection

import com.selrevan.app.domain.operation.UpdateShowInfoNumberOperation
import com.selrevan.app.domain.usecase.settings.UpdateShowInfoNumberUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UpdateShowInfoNumberUseCaseFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Each invoke creates a new use case, while the operation is whatever instance the scope
        // resolves for that type.
        return UpdateShowInfoNumberUseCaseImpl(
            updateShowInfoNumberOperation = scope.get<UpdateShowInfoNumberOperation>()
        )
    }
}
