/*
 * Maps a jwe string to a Flow of Int values rather than to a single suspending result.
 */
package com.selrevan.acquisition.client.domain.operation

import kotlinx.coroutines.flow.Flow

interface FetchPrivateMessageCountOperation {
    fun fetchPrivateMessageCount(jwe: String): Flow<Int>
}
