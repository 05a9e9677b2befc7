/*
 * Wraps SocketManager for live odds: observeLiveOfferData subscribes to the live request stream,
 * while the match topic methods emit subscribe and unsubscribe events for one match's details.
 */
package com.selrevan.sportsbook.choice.infrastructure.store

import com.selrevan.core.domain.network.socket.SocketResponse
import com.selrevan.core.infrastructure.network.socket.SocketManager
import com.selrevan.core.infrastructure.network.socket.SocketRequest
import com.selrevan.sportsbook.choice.infrastructure.api.request.socket.LiveSocketRequest

import kotlinx.coroutines.flow.Flow

class LiveOfferSubscriptionStore(
    private val socketManager: SocketManager,
) {
    fun observeLiveOfferData(): Flow<SocketResponse> {
        return socketManager.subscribe(LiveSocketRequest() as SocketRequest)
    }

    /**
     * The payload is built by string interpolation with single quotes, so matchId 42 gives
     * {'matchId':42}; cancelMatchDetailTopic sends the same payload under the unsubscribe event.
     */
    fun requestMatchDetailTopic(matchId: Long) {
        socketManager.emit(
            event = "subscribe:match",
            data = "{'matchId':$matchId}"
        )
    }

    fun cancelMatchDetailTopic(matchId: Long) {
        socketManager.emit(
            event = "unsubscribe:match",
            data = "{'matchId':$matchId}"
        )
    }
}
