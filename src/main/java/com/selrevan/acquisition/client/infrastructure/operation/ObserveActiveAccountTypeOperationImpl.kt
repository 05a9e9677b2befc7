/*
 * Exposes the active account type as a Flow read straight from MyAccountStore, with no filtering
 * or mapping, so every value the store emits reaches the collector.
 */
package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.infrastructure.store.MyAccountStore
import com.selrevan.acquisition.client.integration.domain.model.MyAccountActiveAccountType
import com.selrevan.acquisition.client.integration.domain.operation.ObserveActiveAccountTypeOperation
import kotlinx.coroutines.flow.Flow

class ObserveActiveAccountTypeOperationImpl(
    private val myAccountStore: MyAccountStore,
) : ObserveActiveAccountTypeOperation {
    override fun invoke(): Flow<MyAccountActiveAccountType> = myAccountStore.observeActiveAccountState()
}
