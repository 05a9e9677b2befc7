/*
 * Stores the STS card number in MyAccountStore; null is allowed and is handed to the store as is.
 */
package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.domain.operation.SetStsCardNumberOperation
import com.selrevan.acquisition.client.infrastructure.store.MyAccountStore

internal class SetStsCardNumberOperationImpl(
    private val myAccountStore: MyAccountStore,
) : SetStsCardNumberOperation {

    override fun invoke(cardNumber: String?) {
        myAccountStore.setStsCardNumber(cardNumber)
    }
}
