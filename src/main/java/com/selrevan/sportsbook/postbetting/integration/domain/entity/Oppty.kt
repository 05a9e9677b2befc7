package com.selrevan.sportsbook.postbetting.integration.domain.entity

/**
 * Represents an option/oppty.
 * @param id opportunity id
 * @param eventId event id
 * @param name opportunity name
 * @param match the [Match] this oppty belongs to
 * @param handicap handicap value, 0.0 if none
 * @param state the [OpptyState] of the oppty
 */
data class Oppty(
    val id: Long,
    val eventId: Long,
    val name: String,
    val match: Match,
    val handicap: Double,
    val state: OpptyState,
) {
    /**
     * Exact comparison with 0.0: -0.0 also counts as no handicap, while -1.5 or 0.5 count as a
     * handicap.
     */
    val isHandicap: Boolean
        get() = handicap != 0.0
}
