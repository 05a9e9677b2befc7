/*
 * Asks the live cache operation to rehydrate its cache, with no input needed.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.operation.RehydrateLiveCacheOperation

class RehydrateLiveCacheUseCase(private val rehydrateLiveCacheOperation: RehydrateLiveCacheOperation) : UseCase<Unit, Unit>() {
	/**
	 * Returns whatever rehydrateCache returns, which the declared type requires to be Unit.
	 */
	override suspend fun build(args: Unit) = rehydrateLiveCacheOperation.rehydrateCache()
}
