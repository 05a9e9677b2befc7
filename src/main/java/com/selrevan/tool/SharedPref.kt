/*
 * Reads and writes ticket-sync flags as string preferences on a BSPlatform, scoping every key to
 * one client by appending clientId. The active-tickets flag is stored as DEFAULT_FULL or
 * DEFAULT_EMPTY. An unset key reads back as DEFAULT_EMPTY, so a fresh client counts as not
 * initialized.
 */
package com.selrevan.tool

import com.selrevan.base.BSPlatform

object SharedPref {

    fun getActiveTicketIsGet(platform: BSPlatform): String {
        return getClientValue(platform, Keys.ACTIVE_TICKETS_IS_GET, Values.DEFAULT_EMPTY)
    }

    fun activeTicketsInitialized(platform: BSPlatform): Boolean {
        return getActiveTicketIsGet(platform) != Values.DEFAULT_EMPTY
    }

    /**
     * Passing false writes DEFAULT_EMPTY, which makes activeTicketsInitialized return false again.
     */
    fun noteActiveTicketsInitialized(platform: BSPlatform, initialized: Boolean = true) {
        setClientValue(
            platform,
            Keys.ACTIVE_TICKETS_IS_GET,
            if (initialized) Values.DEFAULT_FULL else Values.DEFAULT_EMPTY
        )
    }

    /**
     * A null time writes nothing, so the previously stored value stays.
     */
    fun setLastUpdate(time: String?, platform: BSPlatform) {
        time?.let {
            setClientValue(
                platform,
                Keys.LAST_TICKET_UPDATE,
                it
            )
        }
    }

    fun getLastUpdate(platform: BSPlatform): String {
        return getClientValue(
            platform,
            Keys.LAST_TICKET_UPDATE,
            Values.DEFAULT_EMPTY
        )
    }

    @Suppress("SameParameterValue")
    fun getClientValue(platform: BSPlatform, key: String, defaultValue: String): String {
        // Example: the key "last_ticket_update_v3" with a clientId of 7 is stored as
        // "last_ticket_update_v37".
        return platform.getPreferencesValue(key + platform.clientId, defaultValue)
    }

    @Suppress("SameParameterValue")
    fun setClientValue(platform: BSPlatform, key: String, value: String) {
        platform.setPreferencesValue(key + platform.clientId, value)
    }

    object Keys {
        const val ACTIVE_TICKETS_IS_GET = "active_tickets_is_get_v3"
        const val SETTLED_TICKETS_IS_GET = "settled_tickets_is_get_v3"
        const val LAST_TICKET_UPDATE = "last_ticket_update_v3"

        const val LAST_USED_FLAG_FOR_TICKETS_DB = "last_used_flag_for_tickets_db"
    }

    object Values {
        const val FLAG_USE_TICKETS_DB = "flag_use_tickets_db"
        const val FLAG_NOT_USE_TICKETS_DB = "flag_not_use_tickets_db"

        const val DEFAULT_EMPTY = ""
        const val DEFAULT_FULL = "is_get"
    }
}
