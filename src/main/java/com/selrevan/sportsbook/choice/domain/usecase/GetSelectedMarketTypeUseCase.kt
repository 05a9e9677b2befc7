/*
 * Returns the selected market type from its operation in a suspending call that takes no input.
 * The result can be null, so callers must handle a missing value.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.entity.MarketType
import com.selrevan.sportsbook.choice.domain.operation.GetSelectedMarketTypeOperation

class GetSelectedMarketTypeUseCase(
    private val getSelectedMarketTypeOperation: GetSelectedMarketTypeOperation
) : UseCase<Unit, MarketType?>() {
    override suspend fun build(args: Unit) =
        getSelectedMarketTypeOperation.getSelectedMarketType()
}
