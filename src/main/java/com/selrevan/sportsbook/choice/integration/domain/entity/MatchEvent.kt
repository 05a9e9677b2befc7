/*
 * Models one in-match incident and tallies soccer statistics from a list of them. Each MatchEvent
 * pairs an EventType side with a numeric sportEvent code, and the is… predicates test both at
 * once. getSoccerEvents walks the list, skips inactive entries and counts each card and corner
 * kind per side into SoccerEvents.
 */
package com.selrevan.sportsbook.choice.integration.domain.entity

data class MatchEvent(
    val id: Long,
    val idGroup: Int? = null,
    val eventType: EventType = EventType.EVERY,
    val playerName: String = "",
    val sportEvent: Int = 0,
    val code: String? = "",
    val time: String? = "",
    val active: Boolean = true,
    val index: Long = 0,
    val title: String = "",
    val description: String? = ""
) {
    enum class EventType(val id: Int) {
        EVERY(0),
        HOME(1),
        AWAY(2),
        PART(3),
        GENERAL(4);

        companion object {
            // Unknown or missing ids fall back to GENERAL
            fun getById(id: Int?): EventType = values().find { it.id == id } ?: GENERAL
        }
    }

    /**
     * Each predicate needs both the side and the code to match, so an EVERY, PART or GENERAL event
     * never counts for either team.
     */
    fun isHomeTeamYellowCard(): Boolean = eventType == EventType.HOME && sportEvent == EVENT_YELLOW_CARD
    fun isAwayTeamYellowCard(): Boolean = eventType == EventType.AWAY && sportEvent == EVENT_YELLOW_CARD
    fun isHomeTeamRedCard(): Boolean = eventType == EventType.HOME && sportEvent == EVENT_RED_CARD
    fun isAwayTeamRedCard(): Boolean = eventType == EventType.AWAY && sportEvent == EVENT_RED_CARD
    fun isHomeTeamRedAfterTwoYellowsCard(): Boolean = eventType == EventType.HOME && sportEvent == EVENT_RED_AFTER_YELLOW_CARD
    fun isAwayTeamRedAfterTwoYellowsCard(): Boolean = eventType == EventType.AWAY && sportEvent == EVENT_RED_AFTER_YELLOW_CARD
    fun isHomeTeamCorner(): Boolean = eventType == EventType.HOME && sportEvent == EVENT_CORNER
    fun isAwayTeamCorner(): Boolean = eventType == EventType.AWAY && sportEvent == EVENT_CORNER

    /**
     * These are the codes compared against sportEvent. A red after two yellows has its own code,
     * separate from a straight red, so the two are tallied apart and one event never lands in both
     * counts.
     */
    companion object {
        const val EVENT_CORNER: Int = 165
        const val EVENT_YELLOW_CARD: Int = 2
        const val EVENT_RED_CARD: Int = 3
        const val EVENT_RED_AFTER_YELLOW_CARD: Int = 11
    }
}

/**
 * Counts stay zero when the list is empty or every event is inactive. For example, active HOME
 * events with codes 2, 2 and 165, plus an inactive AWAY event with code 3, give home yellowCards 2
 * and corners 1, and all away counts 0.
 */
fun List<MatchEvent>.getSoccerEvents(): SoccerEvents {
    var firstTeamRedCards = 0
    var secondTeamRedCards = 0
    var firstTeamYellowCards = 0
    var secondTeamYellowCards = 0
    var firstTeamRedYellowCards = 0
    var secondTeamRedYellowCards = 0
    var firstTeamCorners = 0
    var secondTeamCorners = 0

    forEach {
        // Inactive events are skipped even when their side and code match.
        if (it.active) {
            if (it.isHomeTeamYellowCard()) firstTeamYellowCards += 1
            if (it.isAwayTeamYellowCard()) secondTeamYellowCards += 1
            if (it.isHomeTeamRedCard()) firstTeamRedCards += 1
            if (it.isAwayTeamRedCard()) secondTeamRedCards += 1
            if (it.isHomeTeamRedAfterTwoYellowsCard()) firstTeamRedYellowCards += 1
            if (it.isAwayTeamRedAfterTwoYellowsCard()) secondTeamRedYellowCards += 1
            if (it.isHomeTeamCorner()) firstTeamCorners += 1
            if (it.isAwayTeamCorner()) secondTeamCorners += 1
        }
    }

    // The first team totals come only from HOME events and the second only from AWAY events.
    return SoccerEvents(
        SoccerEvents.SoccerTeamEvents(
            redCards = firstTeamRedCards,
            redAfterTwoYellows = firstTeamRedYellowCards,
            yellowCards = firstTeamYellowCards,
            corners = firstTeamCorners
        ),
        SoccerEvents.SoccerTeamEvents(
            redCards = secondTeamRedCards,
            redAfterTwoYellows = secondTeamRedYellowCards,
            yellowCards = secondTeamYellowCards,
            corners = secondTeamCorners
        )
    )
}
