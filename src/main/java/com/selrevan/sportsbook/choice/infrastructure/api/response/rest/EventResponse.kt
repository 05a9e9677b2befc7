/*
 * Holds one game event as read from or written to JSON through kotlinx.serialization, binding each
 * property to the key in its SerialName. No code here shapes or checks the data beyond that
 * mapping.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import com.selrevan.sportsbook.choice.infrastructure.api.serialization.DoubleAsLongSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON decodes to null
 * instead of failing. The receivedAt property goes through DoubleAsLongSerializer rather than the
 * default Long serializer.
 */
@Serializable
data class EventResponse(
    @SerialName(value = "ige")val idGameEvent:Long? = null,
    @SerialName(value = "ig")val idGame:Long? = null,
    @SerialName(value = "gete")val gameEventType:Int? = null,
    @SerialName(value = "game_event_type_code")val gameEventTypeCode:String? = null,
    @SerialName(value = "getn")val gameEventTypeName:String? = null,
    @SerialName(value = "game_event_player_name")val gameEventPlayerName:String? = null,
    @SerialName(value = "gea")
    val gameEventActive:Int? = null,
    @SerialName(value = "get")val gameEventTime:String? = null,
    @SerialName(value = "getc")val gameEventDescription:String? = null,
    @SerialName(value = "etdf")val eventTypeDisplayFrontend:Int?= null,
    @SerialName(value = "ise")val idSportEvent:Int?= null,
    @SerialName(value = "iae")val idAggEvent:Int?= null,
    @SerialName(value = "id_game_part")val idGamePart:Int?= null,
    @SerialName(value = "ra")@Serializable(DoubleAsLongSerializer::class) val receivedAt:Long? = null

)
