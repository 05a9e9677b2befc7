/*
 * A serializable holder for an optional token and a mutable list of timestamped action events;
 * each addInteraction call appends one event, and clearInteraction empties the list.
 */
package com.selrevan.acquisition.client.integration.domain.entity

import com.selrevan.core.domain.tools.toLocalDateTime
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.serialization.Serializable

@Serializable
public data class ClientCaptcha(
    var token: String? = null,
    var interaction: ArrayList<Events> = ArrayList(),
) {
    public fun clearInteraction() {
        interaction.clear()
    }

    public fun addInteraction(action: String) {
        val events =
            Events().apply {
                this.action = action
                this.datetime = getDateTimeZoneForInstance()
            }
        interaction.add(events)
    }

    private fun getDateTimeZoneForInstance(): String {
        // The timestamp is the current instant written as UTC local date-time text, so it does not
        // depend on the device's time zone.
        return Clock.System.now().toLocalDateTime(TimeZone.UTC).toString()
    }
}
