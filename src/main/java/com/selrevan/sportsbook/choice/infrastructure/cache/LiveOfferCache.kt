/*
 * Describes a live offer cache that is fed in two ways, by replacing the whole model or by
 * applying socket responses, and publishes the current model through a StateFlow.
 */
package com.selrevan.sportsbook.choice.infrastructure.cache

import com.selrevan.core.domain.network.socket.SocketChangeType
import kotlinx.coroutines.flow.StateFlow

/**
 * rehydrate: update data cache with new instance
 */
interface LiveOfferCache<RehydrateModel, SocketModel> {
    val observableValues: StateFlow<RehydrateModel>

    suspend fun rehydrate(matches: RehydrateModel)
    suspend fun update(socketResponses: List<SocketModel>): List<SocketChangeType>
    suspend fun updateDetail(matchId: Long, match: RehydrateModel)
}
