/*
 * Maps string ids to menu visibility modes used by serialized configuration.
 */
package com.selrevan.core.domain.model.configuration.valueObject.menus

import kotlinx.serialization.Serializable

@Serializable
enum class Visibility(val id: String) {
    Visible("visible"),
    Hidden("hidden"),
    All("all"),
    LoggedIn("logged_in"),
    LoggedOut("logged_out");

    companion object {
        /**
         * Any id that matches no entry falls back to Visible, so fromId("other") returns Visible
         * instead of failing.
         */
        fun fromId(id: String): Visibility = entries.firstOrNull { it.id == id } ?: Visible
    }
}
