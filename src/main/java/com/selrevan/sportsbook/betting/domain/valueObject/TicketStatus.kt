/*
 * Lists ticket statuses, each paired with its wire key, and maps keys back to statuses.
 */
package com.selrevan.sportsbook.betting.domain.valueObject

import kotlinx.serialization.Serializable

@Serializable(with = TicketStatusSerializer::class)
enum class TicketStatus(
    val key: String,
) {
    /**
     * The key differs from the name here: ACCEPTED travels as "SAVED".
     */
    ACCEPTED("SAVED"),
    REJECTED("REJECTED"),
    VALIDATION("VALIDATION"),
    DELAY("DELAY"),
    AUTHORIZATION("AUTHORIZATION"),
    UNKNOWN("UNKNOWN");

    companion object {
        fun fromKey(key: String): TicketStatus {
            // Any unmatched key, including a wrong case, gives UNKNOWN rather than an error.
            return entries.firstOrNull { it.key == key } ?: UNKNOWN
        }
    }
}
