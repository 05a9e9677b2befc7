/*
 * Builds an UpdateLoginCredentialsUseCaseImpl for Koin from two operations found in the scope.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.operation.StoreEmailOperation
import com.selrevan.acquisition.client.domain.operation.StorePassOperation
import com.selrevan.acquisition.client.domain.usecase.UpdateLoginCredentialsUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UpdateLoginCredentialsUseCaseFactory: (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder)
    = UpdateLoginCredentialsUseCaseImpl(scope.get(StoreEmailOperation::class), scope.get(StorePassOperation::class))
}
