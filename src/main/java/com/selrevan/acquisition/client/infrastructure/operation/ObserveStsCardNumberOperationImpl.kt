/*
 * Passes MyAccountStore's card number Flow straight through. Unlike the message count, nulls are
 * not filtered out here, so collectors must handle null emissions themselves.
 */
package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.domain.operation.ObserveStsCardNumberOperation
import com.selrevan.acquisition.client.infrastructure.store.MyAccountStore
import kotlinx.coroutines.flow.Flow

class ObserveStsCardNumberOperationImpl(
    private val myAccountStore: MyAccountStore,
) : ObserveStsCardNumberOperation {
    override fun observeCardNumber(): Flow<String?> = myAccountStore.observeStsCardNumber()
}
