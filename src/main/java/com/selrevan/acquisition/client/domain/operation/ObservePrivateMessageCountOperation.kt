/*
 * Exposes a message count as a Flow of Int that, unlike FetchPrivateMessageCountOperation, takes
 * no jwe.
 */
package com.selrevan.acquisition.client.domain.operation

import kotlinx.coroutines.flow.Flow

interface ObservePrivateMessageCountOperation {

    fun observeMessageCount(): Flow<Int>
}
