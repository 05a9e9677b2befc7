/*
 * Checks whether a given PIN matches the one currently stored, returning false when nothing is
 * stored.
 */
package com.selrevan.acquisition.client.domain.usecase

import co.touchlab.kermit.Logger
import com.selrevan.acquisition.client.domain.operation.GetPinOperation
import com.selrevan.acquisition.client.integration.domain.usecase.ValidateNewPinUseCase

class ValidateNewPinUseCaseImpl(
    private val getPinOperation: GetPinOperation
): ValidateNewPinUseCase() {
    override suspend fun build(newPlainPin: String): Boolean {
        val storedPin = getPinOperation.invoke()
        return if (storedPin == null) {
            Logger.d("[PIN] No pin stored, validation failed")
            false
        } else {
            // Comparison is exact string equality with no trimming, so "1234 " does not match
            // "1234".
            newPlainPin == storedPin
        }
    }
}
