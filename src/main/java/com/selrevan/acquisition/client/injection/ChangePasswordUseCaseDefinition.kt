/*
 * Builds a ChangePasswordUseCaseImpl for Koin, pulling its ChangePasswordOperation out of the
 * scope that calls this definition.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.operation.ChangePasswordOperation
import com.selrevan.acquisition.client.domain.usecase.ChangePasswordUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ChangePasswordUseCaseDefinition : Function2<Scope, ParametersHolder, ChangePasswordUseCaseImpl> {
    /**
     * parametersHolder is never read; if the scope cannot resolve a ChangePasswordOperation, Koin
     * throws instead of returning.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ChangePasswordUseCaseImpl {
        return ChangePasswordUseCaseImpl(
            scope.get<ChangePasswordOperation>()
        )
    }
}
