/*
 * Saves the given password in AuthStore, always passing true as the second argument to
 * storePassword, as the email operation does.
 */
package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.domain.operation.StorePassOperation
import com.selrevan.core.domain.tools.AuthStore

internal class StorePassOperationImpl(
    private val authStore: AuthStore
): StorePassOperation {

    override suspend operator fun invoke(newValue: String) {
        authStore.storePassword(newValue, true)
    }
}
