/*
 * Declares a suspending operation that rehydrates a cache, with no arguments and no result.
 */
package com.selrevan.sportsbook.choice.domain.operation

interface RehydrateLiveCacheOperation {
    suspend fun rehydrateCache()
}
