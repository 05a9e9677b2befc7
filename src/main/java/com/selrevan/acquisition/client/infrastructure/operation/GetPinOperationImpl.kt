/*
 * Reads the PIN from the shared AuthStore.
 */
package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.domain.operation.GetPinOperation
import com.selrevan.core.domain.tools.AuthStore

internal class GetPinOperationImpl(
  private val authStore: AuthStore,
): GetPinOperation {

   override suspend operator fun invoke(): String {
        // A missing PIN (null) becomes an empty string, so callers check for emptiness, not null.
        return authStore.getPin().orEmpty()
    }
}
