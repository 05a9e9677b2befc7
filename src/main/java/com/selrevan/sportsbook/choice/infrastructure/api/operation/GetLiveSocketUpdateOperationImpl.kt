/*
 * Turns the live offer socket feed into a stream of single change events. Incoming data is grouped
 * into chunks of Constants.LiveOffer.socketChunkLength, each chunk is applied to the live offer
 * cache in one update call, and the changes that call reports are emitted one by one.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.core.domain.network.socket.SocketChangeType
import com.selrevan.core.domain.network.socket.SocketResponse
import com.selrevan.core.ext.chunked
import com.selrevan.sportsbook.choice.domain.operation.GetLiveSocketUpdateOperation
import com.selrevan.sportsbook.choice.domain.util.Constants
import com.selrevan.sportsbook.choice.infrastructure.cache.LiveOfferCache
import com.selrevan.sportsbook.choice.infrastructure.store.LiveOfferSubscriptionStore
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map

class GetLiveSocketUpdateOperationImpl(
    private val liveOfferSubscriptionStore: LiveOfferSubscriptionStore,
    private val cache: LiveOfferCache<*, SocketResponse>
) : GetLiveSocketUpdateOperation {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun cacheUpdates(): Flow<SocketChangeType> {
        // flatMapConcat keeps batch order: every change from one cache update is emitted before
        // any change from the next batch.
        return liveOfferSubscriptionStore.observeLiveOfferData()
            .chunked(Constants.LiveOffer.socketChunkLength)
            .map { cache.update(it) }
            .flatMapConcat { it.asFlow() }
    }
}
