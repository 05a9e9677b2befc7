package com.selrevan.core.domain.cache

import com.selrevan.core.domain.model.configuration.Configuration

interface ConfigurationCache {

    /**
     * Only this suspends; rehydrate is called without a coroutine.
     */
    suspend fun clearDiskCache()

    /**
     * Rehydrate the cache with a new config
     */
    fun rehydrate(newConfig: Configuration)
}
