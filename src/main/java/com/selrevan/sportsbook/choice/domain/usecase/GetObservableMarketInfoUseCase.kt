/*
 * Returns the market info for one id after asking the rehydrate operation to rehydrate the
 * prematch market info cache.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.entity.MarketInfo
import com.selrevan.sportsbook.choice.domain.operation.GetPrematchMarketInfoOperation
import com.selrevan.sportsbook.choice.domain.operation.RehydratePrematchMarketInfoCacheOperation

class GetObservableMarketInfoUseCase(
    private val rehydrateOperation: RehydratePrematchMarketInfoCacheOperation,
    private val dataOperation: GetPrematchMarketInfoOperation,
) : UseCase<Long, MarketInfo?>() {
    override suspend fun build(args: Long) = run {
        // Awaited before the read, so currentValue is taken only after rehydration returns; the
        // MarketInfo? result type allows null for the id.
        rehydrateOperation.rehydrateCache()
        dataOperation.currentValue.getMarketInfo(args)
    }
}
