/*
 * Exposes offers as a Flow of Odd lists keyed by VirtualSportOffersKey.
 */
package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.domain.entity.VirtualSportOffersKey
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import kotlinx.coroutines.flow.Flow

interface VirtualSportAllOffersOperation {
    val offers: Flow<Map<VirtualSportOffersKey, List<Odd>>>
    /**
     * Region and market ids are nullable here, so callers may pass odds without either id.
     */
    fun set(regionId: Long?, marketId: Long?, odds: List<Odd>)
}
