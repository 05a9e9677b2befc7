/*
 * Event and selection id pair for kotlinx.serialization; data-class equality compares both ids.
 */
package com.selrevan.sportsbook.betting.domain.entity.recommendations

import kotlinx.serialization.Serializable

@Serializable
data class EventSelectionPair(
    val eventId: Long,
    val selectionId: Long,
)
