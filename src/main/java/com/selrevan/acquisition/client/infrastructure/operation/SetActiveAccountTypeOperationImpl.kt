/*
 * Writes the chosen active account type into MyAccountStore and returns nothing.
 */
package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.domain.operation.SetActiveAccountTypeOperation
import com.selrevan.acquisition.client.infrastructure.store.MyAccountStore
import com.selrevan.acquisition.client.integration.domain.model.MyAccountActiveAccountType

internal class SetActiveAccountTypeOperationImpl(
    private val myAccountStore: MyAccountStore
) : SetActiveAccountTypeOperation {
    /**
     * Not a suspend function, so the store call is made directly from the caller without
     * suspending.
     */
    override fun invoke(activeType: MyAccountActiveAccountType) {
        myAccountStore.setAccountActiveState(activeType)
    }
}
