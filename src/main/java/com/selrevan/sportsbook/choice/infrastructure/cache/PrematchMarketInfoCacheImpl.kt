/*
 * Holds market info in a StateFlow that starts Undefined, with no ids and no lookups, and becomes
 * Defined when rehydrate stores new values and stamps the time. needsRefresh tells callers to
 * reload while it is Undefined or once the data has aged past the limit.
 */
package com.selrevan.sportsbook.choice.infrastructure.cache

import com.selrevan.sportsbook.choice.domain.entity.MarketInfo
import com.selrevan.sportsbook.choice.domain.entity.MarketInfoSet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.until

/**
 * Cache that stores information about the existing [internal representation of market types
 * split in several opportunity types] in the app.
 */
class PrematchMarketInfoCacheImpl : PrematchMarketInfoCache {
    private var lastRehydration: Instant? = null
    private val _info: MutableStateFlow<MarketInfoSet> = MutableStateFlow(SetType.Undefined)
    override val observableValues: MutableStateFlow<MarketInfoSet>
        get() = _info

    override val currentValue: MarketInfoSet
        get() = _info.value

    override fun rehydrate(newValues: Iterable<MarketInfo>) {
        _info.value = SetType.Defined(newValues)
        lastRehydration = now()
    }

    override fun needsRefresh(): Boolean =
        if (_info.value is SetType.Defined)
            hasCacheTimedOut()
        else
            true

    /**
     * until counts whole hours, so a refresh needs at least 25: at 24 h 59 min it gives 24, which
     * is not above 24, so no refresh. A null stamp counts as timed out.
     */
    private fun hasCacheTimedOut() =
        lastRehydration?.let { lastRehydration ->  lastRehydration.until(now(), DateTimeUnit.HOUR) > MAX_CACHE_AGE_HOURS } ?: true

    private fun now() = Clock.System.now()
    private sealed class SetType: MarketInfoSet {
        data class Defined(private val data: Iterable<MarketInfo>): SetType() {
            /**
             * Flattens every MarketInfo's opportunity type ids and removes duplicates, once, on
             * first read.
             */
            private val knownIdsCache: List<Long> by lazy { data.map{ mi -> mi.opportunityTypeId }.flatten().distinct() }
            override val knownIds: Iterable<Long>
                get() = knownIdsCache
            /**
             * Linear scan; if several MarketInfo list the same id, the first in data wins.
             */
            override fun getMarketInfo(id: Long): MarketInfo? =
                data.firstOrNull{ mi -> mi.opportunityTypeId.contains(id) }
        }

        object Undefined: SetType() {
            override val knownIds: Iterable<Long> = emptyList()
            override fun getMarketInfo(id: Long): MarketInfo? = null
        }
    }
    companion object {
        private const val MAX_CACHE_AGE_HOURS = 24
    }
}
