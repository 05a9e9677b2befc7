/*
 * Stores the time of the last force-update check as epoch milliseconds under one key in an
 * in-memory cache. The value does not survive the cache, and a missing entry reads as the Unix
 * epoch.
 */
package com.selrevan.app.infrastructure.operation

import com.selrevan.app.domain.operation.ForceUpdateTimestampsOperations
import com.selrevan.app.infrastructure.cache.InMemoryMapCache
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class ForceUpdateTimestampsOperationsImpl(
    private val cache: InMemoryMapCache
) : ForceUpdateTimestampsOperations {

    override fun getForceUpdateLastCheckedAt(): Instant {
        val long: Long = cache.get(KEY, Long::class) ?: 0L
        return Instant.fromEpochMilliseconds(long)
    }

    override fun setForceUpdateLastCheckedAtNow(clock: Clock) {
        // The Clock is passed in, so callers choose the time source.
        cache.set(KEY, clock.now().toEpochMilliseconds())
    }

    private companion object {
        const val KEY: String = "ForceUpdateLastCheck"
    }
}
