/*
 * Holds virtual-sports state: an in-memory offers cache keyed by region and market, plus persisted
 * settings, the last selected region id and a first-visit flag, in its own key-value file. The
 * offers map lasts only as long as this instance, while the settings are written to storage.
 */
package com.selrevan.sportsbook.choice.infrastructure.store

import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import com.selrevan.sportsbook.choice.domain.entity.VirtualSportOffersKey
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd

import kotlinx.coroutines.flow.MutableStateFlow

class VirtualSportsStore(
    storage: KeyValueStorage.Factory,
) {
    /**
     * Starts empty; VirtualSportAllOffersOperationImpl replaces the whole map on each set.
     */
    val offers: MutableStateFlow<Map<VirtualSportOffersKey, List<Odd>>>
        = MutableStateFlow(emptyMap())

    private val keyValueStorage = storage.create(STORAGE_FILE)

    fun updateLastSelectedRegionId(regionId: Long) {
        keyValueStorage.putLong(LAST_SELECTED_REGION_ID, regionId)
    }

    val lastSelectedRegionId: Long?
        get() = keyValueStorage.getLongOrNull(LAST_SELECTED_REGION_ID)

    fun updateIsFirstVisit(value: Boolean) {
        keyValueStorage.putBoolean(IS_FIRST_VISIT, value)
    }

    /**
     * Defaults to true when nothing is stored, so reads report a first visit until
     * updateIsFirstVisit(false) is called.
     */
    fun getIsFirstVisit(): Boolean = keyValueStorage.getBoolean(IS_FIRST_VISIT, true)

    companion object {
        private const val STORAGE_FILE = "VirtualSportStoreFile"
        // Same key name as in BetGamesStore but in a different storage file, so the two region ids
        // are kept apart.
        private const val LAST_SELECTED_REGION_ID = "LAST_SELECTED_REGION_ID"
        private const val IS_FIRST_VISIT = "IS_FIRST_VISIT"
    }
}
