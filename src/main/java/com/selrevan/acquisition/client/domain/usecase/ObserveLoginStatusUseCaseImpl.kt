/*
 * Exposes login status as a Flow of Boolean by returning observeIsLoggedIn() unchanged, with no
 * transformation, so timing and repeated values follow that operation.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.domain.operation.ObserveLoginStatusOperation
import com.selrevan.acquisition.client.integration.domain.usecase.ObserveLoginStatusUseCase

import kotlinx.coroutines.flow.Flow

internal class ObserveLoginStatusUseCaseImpl(
    private val observeLoginStatusOperation: ObserveLoginStatusOperation,
) : ObserveLoginStatusUseCase() {

    override fun build(args: Unit): Flow<Boolean> {
        return observeLoginStatusOperation.observeIsLoggedIn()
    }
}
