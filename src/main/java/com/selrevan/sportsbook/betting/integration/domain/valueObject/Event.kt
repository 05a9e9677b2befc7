package com.selrevan.sportsbook.betting.integration.domain.valueObject

import kotlinx.serialization.Serializable

/**
 * Data class: Basic event detail.
 *
 * @property name Name of the event
 * @property date Date of the event
 * @property score Score of the event
 * @property note Note of the event
 * @property type Special event
 * @property isActive Is event active
 */
@Serializable
data class Event(
    val name: String,
    val date: String,
    val score: String,
    val note: String,
    val type: SpecialEvent? = null,
    val isActive: Boolean = true,
) {
    companion object {

        /**
         * Relies on constructor defaults, so type is null and isActive is true; all properties are
         * vals, so this one shared instance cannot be modified.
         */
        val INITIAL: Event = Event(
            name = "Football",
            date = "01.01.2021",
            score = "00:00",
            note = ""
        )
    }

}
