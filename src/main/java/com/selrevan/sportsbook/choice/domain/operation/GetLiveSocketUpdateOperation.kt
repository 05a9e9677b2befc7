/*
 * Declares a non-suspending call returning a Flow of SocketChangeType cache updates.
 */
package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.core.domain.network.socket.SocketChangeType
import kotlinx.coroutines.flow.Flow

interface GetLiveSocketUpdateOperation {
  fun cacheUpdates(): Flow<SocketChangeType>
}
