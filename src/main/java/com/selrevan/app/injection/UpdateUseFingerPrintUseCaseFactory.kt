/*
 * Supplies Koin with an UpdateUseFingerPrintUseCaseImpl wrapping the scope's
 * UpdateUseFingerPrintOperation; the call parameters are not read.
 */
package com.selrevan.app.injection

import com.selrevan.app.domain.operation.UpdateUseFingerPrintOperation
import com.selrevan.app.domain.usecase.settings.UpdateUseFingerPrintUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UpdateUseFingerPrintUseCaseFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Each invoke creates a new use case, and Koin throws before construction if the operation
        // type has no definition.
        return UpdateUseFingerPrintUseCaseImpl(
            updateUseFingerPrintOperation = scope.get<UpdateUseFingerPrintOperation>()
        )
    }
}
