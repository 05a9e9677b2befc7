/*
 * Declares a Flow extension that applies a rehydrator and keeps the element type, plus a
 * suspending cache rehydration whose force flag defaults to false.
 */
package com.selrevan.sportsbook.choice.domain.operation

import kotlinx.coroutines.flow.Flow

interface RehydratePrematchMarketInfoCacheOperation {

    fun <T> Flow<T>.applyRehydrator(): Flow<T>

    suspend fun rehydrateCache(force: Boolean = false)
}
