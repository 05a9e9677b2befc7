/*
 * Exposes the active account type as a Flow by returning the operation's stream unchanged, adding
 * no filtering, mapping or caching, so emissions and completion follow that operation.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.integration.domain.model.MyAccountActiveAccountType
import com.selrevan.acquisition.client.integration.domain.operation.ObserveActiveAccountTypeOperation
import com.selrevan.acquisition.client.integration.domain.usecase.ObserveActiveAccountTypeUseCase

import kotlinx.coroutines.flow.Flow

class ObserveActiveAccountTypeUseCaseImpl(
    private val operation: ObserveActiveAccountTypeOperation,
) : ObserveActiveAccountTypeUseCase() {

    override fun build(args: Unit): Flow<MyAccountActiveAccountType> {
        return operation.invoke()
    }
}
