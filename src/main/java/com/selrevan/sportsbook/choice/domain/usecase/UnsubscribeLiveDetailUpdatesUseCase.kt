/*
 * Stops live detail updates for one id by passing the Long argument straight to the subscription
 * operation's unsubscribe and returning its result.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.operation.ToggleLiveSubscriptionOperation

class UnsubscribeLiveDetailUpdatesUseCase(
    private val toggleLiveSubscriptionOperation: ToggleLiveSubscriptionOperation,
) : UseCase<Long, Unit>() {
    override suspend fun build(args: Long) =
        toggleLiveSubscriptionOperation.unsubscribe(args)
}
