/*
 * Keeps the last region id selected in BetGames in its own key-value file, which is created once
 * per instance from the injected factory.
 */
package com.selrevan.sportsbook.choice.infrastructure.store

import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage

class BetGamesStore(
    storage: KeyValueStorage.Factory,
) {
    private val keyValueStorage = storage.create(STORAGE_FILE)

    /**
     * Null until updateLastSelectedRegionId has stored a value, so callers need their own fallback
     * region.
     */
    val lastSelectedRegionId: Long?
        get() = keyValueStorage.getLongOrNull(LAST_SELECTED_REGION_ID)

    fun updateLastSelectedRegionId(regionId: Long) {
        keyValueStorage.putLong(LAST_SELECTED_REGION_ID, regionId)
    }

    companion object {
        private const val STORAGE_FILE = "BetGamesStoreFile"
        private const val LAST_SELECTED_REGION_ID = "LAST_SELECTED_REGION_ID"
    }
}
