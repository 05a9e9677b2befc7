/*
 * Stores odds for an optional region and market through the virtual sport offers operation,
 * synchronously.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.SynchronousUseCase
import com.selrevan.sportsbook.choice.domain.operation.VirtualSportAllOffersOperation
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd

class SetVirtualSportAllOffersUseCase(private val virtualSportOffersOperation: VirtualSportAllOffersOperation)
	: SynchronousUseCase<SetVirtualSportAllOffersUseCaseArgs, Unit>() {

	/**
	 * Block body, so build yields Unit whatever set returns.
	 */
	override fun build(args: SetVirtualSportAllOffersUseCaseArgs) {
		virtualSportOffersOperation.set(args.regionId, args.marketId, args.odds)
	}
	/**
	 * Convenience overload that wraps the loose values in an argument object and delegates to the
	 * other build.
	 */
	fun build(regionId: Long?, marketId: Long?, odds: List<Odd>) = build(
			SetVirtualSportAllOffersUseCaseArgs(
					regionId,
					marketId,
					odds
			)
	)
}
