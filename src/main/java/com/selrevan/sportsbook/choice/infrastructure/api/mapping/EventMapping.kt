package com.selrevan.sportsbook.choice.infrastructure.api.mapping

import com.selrevan.core.domain.extensions.toBoolean
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.EventResponse
import com.selrevan.sportsbook.choice.integration.domain.entity.MatchEvent

/**
 * Maps the [EventResponse] to the [MatchEvent] object.
 * It requires the position of this event.
 *
 * @param index The current index of the event.
 */
fun EventResponse.toDomainEvent(index: Long): MatchEvent {
    // A missing idGameEvent becomes -1 and a missing idSportEvent becomes 0. Null team and player
    // names become empty strings.
    return MatchEvent(
        id = idGameEvent ?: -1,
        idGroup = idGamePart,
        eventType = MatchEvent.EventType.getById(gameEventType),
        title = gameEventTypeName.orEmpty(),
        playerName = gameEventPlayerName.orEmpty(),
        active = gameEventActive.toBoolean(),
        sportEvent = idSportEvent ?: 0,
        code = gameEventTypeCode,
        description = gameEventDescription,
        time = gameEventTime,
        index = index
    )
}
