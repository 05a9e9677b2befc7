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
        gameEventId = idGameEvent ?: -1,
        idGamePart = idGamePart,
        type = MatchEvent.EventType.getById(gameEventType),
        teamName = gameEventTypeName.orEmpty(),
        playerName = gameEventPlayerName.orEmpty(),
        isActive = gameEventActive.toBoolean(),
        idSportEvent = idSportEvent ?: 0,
        gameEventTypeCode = gameEventTypeCode,
        gameEventDescription = gameEventDescription,
        time = gameEventTime,
        index = index
    )
}
