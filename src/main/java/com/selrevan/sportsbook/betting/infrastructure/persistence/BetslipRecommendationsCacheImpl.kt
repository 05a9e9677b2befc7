/*
 * Persists betslip recommendation data in one key-value storage file: the event selection pairs as
 * a JSON array string, and the tooltip flag as a boolean. persisted reads both back into one
 * BetslipRecommendationsCacheData, and update writes both through the single-field setters.
 */
package com.selrevan.sportsbook.betting.infrastructure.persistence

import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import com.selrevan.sportsbook.betting.domain.entity.recommendations.BetslipRecommendationsCacheData
import com.selrevan.sportsbook.betting.domain.entity.recommendations.EventSelectionPair
import com.selrevan.sportsbook.betting.domain.persistence.BetslipRecommendationsCache
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

internal class BetslipRecommendationsCacheImpl(storageFactory: KeyValueStorage.Factory): BetslipRecommendationsCache {

    companion object{
        private const val STORAGE_FILE = "BetslipRecommendationCacheFile"
    }
    /**
     * Opened once per instance, using the file name above.
     */
    private val storage = storageFactory.create(STORAGE_FILE)

    override fun persisted(): BetslipRecommendationsCacheData {
        return BetslipRecommendationsCacheData(
            getEventSelectionPair(),
            storage.getBoolean(Key.RECOMMENDATIONS_TOOLTIP_DISPLAYED.toString(), false)
        )
    }

    override fun update(data: BetslipRecommendationsCacheData) {
        updateEventSelectionIds(data.eventSelectionIds)
        updateTooltipDisplayed(data.tooltipDisplayed)
    }

    override fun updateEventSelectionIds(ids: List<EventSelectionPair>) {
        // Replaces the whole stored list; an empty list is stored as "[]" and reads back as empty.
        storage.putString(Key.RECOMMENDATIONS_EVENT_SELECTION_IDS.toString(), Json.encodeToString(ListSerializer(EventSelectionPair.serializer()), ids))
    }

    override fun updateTooltipDisplayed(displayed: Boolean) {
        storage.putBoolean(Key.RECOMMENDATIONS_TOOLTIP_DISPLAYED.toString(), displayed)
    }

    private fun getEventSelectionPair(): List<EventSelectionPair> {
        val data = storage.getString(Key.RECOMMENDATIONS_EVENT_SELECTION_IDS.toString(), "")
        // Nothing stored yet
        if (data.isEmpty()) return emptyList()
        // Throws if the stored string is not valid JSON for the list; nothing here catches the
        // error.
        return Json.decodeFromString(ListSerializer(EventSelectionPair.serializer()), data)
    }

    /**
     * The keys are the constant names via toString, so renaming a constant leaves previously
     * stored values unreachable.
     */
    enum class Key{
        RECOMMENDATIONS_EVENT_SELECTION_IDS,
        RECOMMENDATIONS_TOOLTIP_DISPLAYED
    }
}
