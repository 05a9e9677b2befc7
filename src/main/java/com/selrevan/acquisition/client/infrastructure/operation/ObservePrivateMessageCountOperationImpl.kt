/*
 * Exposes the private message count from MyAccountStore as a Flow. filterNotNull drops null
 * emissions, so they are skipped rather than shown as zero, and collectors see only actual counts.
 */
package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.domain.operation.ObservePrivateMessageCountOperation
import com.selrevan.acquisition.client.infrastructure.store.MyAccountStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class ObservePrivateMessageCountOperationImpl(
    private val myAccountStore: MyAccountStore,
) : ObservePrivateMessageCountOperation {
    override fun observeMessageCount(): Flow<Int> = myAccountStore.observePrivateMessageCount().filterNotNull()
}
