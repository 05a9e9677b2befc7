/*
 * Declares paired non-suspending calls that subscribe and unsubscribe a match by id.
 */
package com.selrevan.sportsbook.choice.domain.operation

interface ToggleLiveSubscriptionOperation {
    fun subscribe(matchId: Long)
    fun unsubscribe(matchId: Long)
}
