/*
 * Exposes the private message count as a Flow of Int, passing observeMessageCount() through
 * without filtering or mapping, so values, timing and repeats come straight from that operation.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.domain.operation.ObservePrivateMessageCountOperation
import com.selrevan.acquisition.client.integration.domain.usecase.ObservePrivateMessageCountUseCase

import kotlinx.coroutines.flow.Flow

class ObservePrivateMessageCountUseCaseImpl(
    private val observePrivateMessageCountOperation: ObservePrivateMessageCountOperation,
) : ObservePrivateMessageCountUseCase() {

    override fun build(args: Unit): Flow<Int> {
        return observePrivateMessageCountOperation.observeMessageCount()
    }
}
