package com.selrevan.core

/**
 * Persists flags, timestamps and per-event notification choices. Timestamp getters return null
 * when nothing was stored.
 */
public interface PreferencesManager {
    public var lastBetAmount: Float
    public var betFinished: Boolean
    public var dialogWasShowed: Boolean
    public fun isLiveNotificationEnabled(eventId: Long): Boolean
    public fun setLiveNotificationEnabled(eventId: Long, enabled: Boolean)
    public fun setTempAccountNotificationDismissedTime(epochMillis: Long)
    public fun getTempAccountNotificationDismissedTime(): Long?
    public fun getTempAccountDialogShowTime(): Long?
    public fun setTempAccountDialogShowTime(epochMillis: Long)
}
