/*
 * Forwards a nullable card number to the operation that sets it; null is passed through as is, for
 * the operation to handle.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.domain.operation.SetStsCardNumberOperation
import com.selrevan.acquisition.client.integration.domain.usecase.SetStsCardNumberUseCase

class SetStsCardNumberUseCaseImpl(
    private val setStsCardNumberOperation: SetStsCardNumberOperation
) : SetStsCardNumberUseCase() {
    override suspend fun build(args: String?) {
        setStsCardNumberOperation(args)
    }
}
