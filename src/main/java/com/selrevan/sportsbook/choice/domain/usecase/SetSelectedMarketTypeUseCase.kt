/*
 * Passes the chosen market type to the operation that stores the selection.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.entity.MarketType
import com.selrevan.sportsbook.choice.domain.operation.SetSelectedMarketTypeOperation

class SetSelectedMarketTypeUseCase(private val operation: SetSelectedMarketTypeOperation) : UseCase<MarketType, Unit>() {
	/**
	 * Returns whatever setSelectedMarketType returns, which the declared type requires to be Unit.
	 */
	override suspend fun build(args: MarketType) = operation.setSelectedMarketType(args)
}
