/*
 * Exposes the virtual-sports odds cache held by VirtualSportsStore and lets callers replace the
 * odds list for one region and market pair, so collectors of offers see each change.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.operation

import com.selrevan.sportsbook.choice.domain.entity.VirtualSportOffersKey
import com.selrevan.sportsbook.choice.domain.operation.VirtualSportAllOffersOperation
import com.selrevan.sportsbook.choice.infrastructure.store.VirtualSportsStore
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd

import kotlinx.coroutines.flow.MutableStateFlow

class VirtualSportAllOffersOperationImpl(
    store: VirtualSportsStore,
) : VirtualSportAllOffersOperation {
    /**
     * This is the store's own flow instance, so writes here are seen by everything else that reads
     * VirtualSportsStore.offers.
     */
    override val offers: MutableStateFlow<Map<VirtualSportOffersKey, List<Odd>>> = store.offers

    override fun set(regionId: Long?, marketId: Long?, odds: List<Odd>) {
        val key = VirtualSportOffersKey(regionId, marketId)
        // The map is copied, not mutated, so the StateFlow gets a new value and emits; an existing
        // key, including one with a null region or market, is overwritten.
        val newMap = offers.value.toMutableMap().apply { put(key, odds) }
        offers.value = newMap
    }
}
