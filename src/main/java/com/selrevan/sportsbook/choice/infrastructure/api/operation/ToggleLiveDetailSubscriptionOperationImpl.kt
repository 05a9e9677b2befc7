/*
 * Turns a match's live detail subscription on or off by forwarding its id to the live offer
 * subscription store. The id goes to requestMatchDetailTopic or cancelMatchDetailTopic, and each
 * method returns that call's result.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.sportsbook.choice.domain.operation.ToggleLiveSubscriptionOperation
import com.selrevan.sportsbook.choice.infrastructure.store.LiveOfferSubscriptionStore

internal class ToggleLiveDetailSubscriptionOperationImpl(
    private val liveOfferSubscriptionStore: LiveOfferSubscriptionStore
) : ToggleLiveSubscriptionOperation {

    override fun subscribe(matchId: Long) = liveOfferSubscriptionStore.requestMatchDetailTopic(
        matchId
    )

    override fun unsubscribe(matchId: Long) = liveOfferSubscriptionStore.cancelMatchDetailTopic(
        matchId
    )
}
