/*
 * Merges a partial socket update into a REST event snapshot and returns a new EventResponse. A
 * socket message older than the stored state is dropped and the receiver comes back unchanged.
 * Otherwise each game-event field takes the socket value when it is Present and keeps the current
 * value when it is NotPresent. Only the nine listed fields can change; every other property of the
 * receiver is carried over by copy.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.mapping

import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.EventResponse
import com.selrevan.sportsbook.choice.infrastructure.api.response.socket.EventSocketResponse
import com.selrevan.sportsbook.choice.infrastructure.api.response.socket.OptionalProperty

fun EventResponse.updateWithSocket(socketResponse: EventSocketResponse): EventResponse {
    // Staleness check: a null receivedAt counts as 0, and so does an ra for which getOrNull gives
    // null. With receivedAt 1000, ra 900 is ignored, while ra 1000 or 1001 is applied, so equal
    // timestamps pass. When ra gives null, the update is applied only if receivedAt is null or not
    // above 0.
    if ((receivedAt ?: 0L) > socketResponse.ra.getOrNull() ?: 0) {
        // Response is older than current state. Ignore
        return this
    }

    // Each branch applies the same rule: Present replaces the field with its value and NotPresent
    // keeps the existing one, so a sparse socket message only touches the fields it carries.
    return copy(
        gameEventTime = when (val v = socketResponse.gameEventTime) {
            is OptionalProperty.Present -> v.value
            OptionalProperty.NotPresent -> gameEventTime
        },
        gameEventType = when (val v = socketResponse.gameEventType) {
            is OptionalProperty.Present -> v.value
            OptionalProperty.NotPresent -> gameEventType
        },
        gameEventTypeName = when (val v = socketResponse.gameEventTypeName) {
            is OptionalProperty.Present -> v.value
            OptionalProperty.NotPresent -> gameEventTypeName
        },
        gameEventPlayerName = when (val v = socketResponse.gameEventPlayerName) {
            is OptionalProperty.Present -> v.value
            OptionalProperty.NotPresent -> gameEventPlayerName
        },
        gameEventActive = when (val v = socketResponse.gameEventActive) {
            is OptionalProperty.Present -> v.value
            OptionalProperty.NotPresent -> gameEventActive
        },
        idSportEvent = when (val v = socketResponse.idSportEvent) {
            is OptionalProperty.Present -> v.value
            OptionalProperty.NotPresent -> idSportEvent
        },
        gameEventTypeCode = when (val v = socketResponse.gameEventTypeCode) {
            is OptionalProperty.Present -> v.value
            OptionalProperty.NotPresent -> gameEventTypeCode
        },
        gameEventDescription = when (val v = socketResponse.gameEventDescription) {
            is OptionalProperty.Present -> v.value
            OptionalProperty.NotPresent -> gameEventDescription
        },
        idGamePart = when (val v = socketResponse.idGamePart) {
            is OptionalProperty.Present -> v.value
            OptionalProperty.NotPresent -> idGamePart
        },
    )
}
