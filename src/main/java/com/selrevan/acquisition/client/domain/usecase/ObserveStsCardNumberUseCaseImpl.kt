/*
 * Exposes the card number as a Flow of nullable String from observeCardNumber() unchanged; null
 * values reach collectors, who must handle a missing number.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.domain.operation.ObserveStsCardNumberOperation
import com.selrevan.acquisition.client.integration.domain.usecase.ObserveStsCardNumberUseCase

import kotlinx.coroutines.flow.Flow

internal class ObserveStsCardNumberUseCaseImpl(
    private val observeStsCardNumberOperation: ObserveStsCardNumberOperation,
) : ObserveStsCardNumberUseCase() {

    override fun build(args: Unit): Flow<String?> {
        return observeStsCardNumberOperation.observeCardNumber()
    }
}
