/*
 * Rebuilds the live cache on demand: the use case takes no input, returns nothing and only
 * delegates to the rehydrate operation.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.operation.RehydrateLiveCacheOperation

class SyncDashboardMatchesUseCase(
    private val rehydrateLiveCacheOperation: RehydrateLiveCacheOperation,
) : UseCase<Unit, Unit>() {
    override suspend fun build(args: Unit) {
        rehydrateLiveCacheOperation.rehydrateCache()
    }
}
