/*
 * Implements PreferencesManager over a Preferences store named "core-lib". Each member reads or
 * writes one key from the companion. The scalar getters fall back to 0f or false when unset, while
 * the two time values stay null until written. Live notification switches are kept as one string
 * set of event ids.
 */
package com.selrevan.core

public class PreferencesManagerImpl : PreferencesManager {

    private val preferences = Preferences("core-lib")

    override var lastBetAmount: Float
        get() = preferences.getFloat(LAST_BET_AMOUNT, 0f)
        set(value) = preferences.setFloat(LAST_BET_AMOUNT, value)

    override var betFinished: Boolean
        get() = preferences.getBoolean(BET_FINISHED, false)
        set(value) = preferences.setBoolean(BET_FINISHED, value)

    override var dialogWasShowed: Boolean
        get() = preferences.getBoolean(DIALOG_WAS_SHOWED, false)
        set(value) = preferences.setBoolean(DIALOG_WAS_SHOWED, value)

    override fun isLiveNotificationEnabled(eventId: Long): Boolean {
        // An absent set counts as disabled. Ids are compared as decimal strings, so eventId 42
        // matches the stored "42".
        return preferences.getStringSet(LIVE_NOTIFICATION_IDS)?.contains(eventId.toString()) ?: false
    }

    override fun setLiveNotificationEnabled(eventId: Long, enabled: Boolean) {
        // The stored set is copied before it is changed, so the set read from the store is never
        // altered in place. Adding an id that is already present, or removing one that is missing,
        // writes back an unchanged set.
        val current = preferences.getStringSet(LIVE_NOTIFICATION_IDS) ?: emptySet()
        val updated = current.toMutableSet().apply {
            if (enabled) add(eventId.toString()) else remove(eventId.toString())
        }
        preferences.setStringSet(LIVE_NOTIFICATION_IDS, updated)
    }

    /**
     * Null until first set, unlike the Boolean and Float properties, which fall back to defaults;
     * setting null removes the stored time.
     */
    override var tempAccountNotificationDismissedTime: Long?
        get() = preferences.getLong(TEMP_ACCOUNT_NOTIFICATION_DISMISSED_AT)
        set(value) {
            if (value == null) preferences.remove(TEMP_ACCOUNT_NOTIFICATION_DISMISSED_AT)
            else preferences.setLong(TEMP_ACCOUNT_NOTIFICATION_DISMISSED_AT, value)
        }

    /**
     * This has no setter here; it is written through setTempAccountDialogShowTime and stays null
     * until that is called.
     */
    override val tempAccountDialogShowTime: Long?
        get() = preferences.getLong(DIALOG_SHOWED_TIME)

    override fun setTempAccountDialogShowTime(epochMillis: Long) {
        preferences.setLong(DIALOG_SHOWED_TIME, epochMillis)
    }

    public companion object {
        /**
         * This key is public while the others are private, so code outside this class can refer to
         * it by name.
         */
        public const val LAST_BET_AMOUNT: String = "last_bet_amount"
        private const val BET_FINISHED = "bet_finished"
        private const val DIALOG_WAS_SHOWED = "dialog_temp_account_was_showed"
        private const val LIVE_NOTIFICATION_IDS = "live.notification.ids"
        private const val TEMP_ACCOUNT_NOTIFICATION_DISMISSED_AT = "temp_account_notification_dismissed_at"
        private const val DIALOG_SHOWED_TIME = "dialog_temp_account_showed_time"
    }
}
