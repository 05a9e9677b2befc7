/*
 * Declares a non-suspending trigger for prematch sync that takes no arguments.
 */
package com.selrevan.sportsbook.choice.domain.operation

interface TriggerPrematchSyncOperation {
    fun triggerSync()
}
