/*
 * Forwards a private message count to MyAccountStore; a null count is passed through unchanged, so
 * what null means is left to the store.
 */
package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.infrastructure.store.MyAccountStore
import com.selrevan.acquisition.client.integration.domain.operation.SetPrivateMessageCountOperation

internal class SetPrivateMessageCountOperationImpl(
    private val myAccountStore: MyAccountStore
) : SetPrivateMessageCountOperation {

    override fun setMessageCount(count: Int?) {
        myAccountStore.setPrivateMessageCount(count)
    }
}
