/*
 * Carries the region, market and odds passed to the offers use case.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.sportsbook.choice.integration.domain.entity.Odd

/**
 * Plain class, so equality is by reference.
 */
class SetVirtualSportAllOffersUseCaseArgs(
		val regionId: Long?,
		val marketId: Long?,
		val odds: List<Odd>
)
