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
    /**
     * Ids run 0 to 4 and must stay unique, because getById returns the first entry whose id
     * matches.
     */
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
     * These checks need both the side and the sport event code, so EVERY, PART or GENERAL events
     * never count for either team.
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
     * EVENT_RED_AFTER_YELLOW_CARD is a separate code from EVENT_RED_CARD, so such an event matches
     * only the RedAfterTwoYellows checks.
     */
    companion object {
        const val EVENT_CORNER: Int = 165
        const val EVENT_YELLOW_CARD: Int = 2
        const val EVENT_RED_CARD: Int = 3
        const val EVENT_RED_AFTER_YELLOW_CARD: Int = 11
    }
}
