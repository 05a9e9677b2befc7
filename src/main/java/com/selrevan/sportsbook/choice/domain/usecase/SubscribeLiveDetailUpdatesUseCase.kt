/*
 * Starts live detail updates for one id through the live subscription operation.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.operation.ToggleLiveSubscriptionOperation

class SubscribeLiveDetailUpdatesUseCase(private val toggleLiveSubscriptionOperation: ToggleLiveSubscriptionOperation): UseCase<Long, Unit>() {
	/**
	 * Block body, so build yields Unit whatever subscribe returns.
	 */
	override suspend fun build(args: Long) {
		toggleLiveSubscriptionOperation.subscribe(args)
	}
}
