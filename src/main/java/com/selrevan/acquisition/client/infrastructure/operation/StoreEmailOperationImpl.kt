/*
 * Saves the given email in AuthStore, always passing true as the second argument to storeEmail.
 */
package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.domain.operation.StoreEmailOperation
import com.selrevan.core.domain.tools.AuthStore

internal class StoreEmailOperationImpl(
    private val authStore: AuthStore
): StoreEmailOperation {

    override suspend operator fun invoke(newValue: String) {
        authStore.storeEmail(newValue, true)
    }
}
