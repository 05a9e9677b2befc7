/*
 * Holds ticket details of which every field may be null.
 */
package com.selrevan.sportsbook.betting.domain.valueObject

data class TicketParameters(
    val correlatedSelectionIds: Pair<Long, Long>?,
    val selectionOdd: Pair<Long, Double>?,
    val marketId: Long?,
    val selectionId: Long?
)
