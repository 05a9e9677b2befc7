/*
 * Contract for persisted app state: the last bet amount, bet and dialog flags, per-event live
 * notification switches, and optional epoch-millisecond times for the temporary-account prompts.
 */
package com.selrevan.core

public interface PreferencesManager {
    public var lastBetAmount: Float
    public var betFinished: Boolean
    public var dialogWasShowed: Boolean
    public fun isLiveNotificationEnabled(eventId: Long): Boolean
    public fun setLiveNotificationEnabled(eventId: Long, enabled: Boolean)
    public var tempAccountNotificationDismissedTime: Long?
    public val tempAccountDialogShowTime: Long?
    public fun setTempAccountDialogShowTime(epochMillis: Long)
}
