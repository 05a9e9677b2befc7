/*
 * Defines the shape of a game-event message received over a socket, read with
 * kotlinx.serialization, and gives it the string id that SocketResponse requires. Short JSON keys
 * are mapped onto readable property names with SerialName.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.socket

import com.selrevan.core.domain.network.socket.SocketResponse
import com.selrevan.sportsbook.choice.infrastructure.api.serialization.OptionalDoubleAsLongSerializer
import com.selrevan.sportsbook.choice.infrastructure.api.serialization.OptionalPropertySerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A key missing from the payload keeps the OptionalProperty.NotPresent default, so the absent case
 * stays distinct from any value the custom serializer yields for a present key, including null.
 * idGameEvent is a plain nullable Long, so for it a missing key and an explicit null both end up
 * as null. ra is the only field using OptionalDoubleAsLongSerializer, and it holds a non-nullable
 * Long.
 */
@Serializable
data class EventSocketResponse(
    @SerialName("ige") val idGameEvent: Long? = null,
    @SerialName("ig") @Serializable(with = OptionalPropertySerializer::class) val idGame: OptionalProperty<Long?> = OptionalProperty.NotPresent,
    @SerialName("gete") @Serializable(with = OptionalPropertySerializer::class) val gameEventType: OptionalProperty<Int?> = OptionalProperty.NotPresent,
    @SerialName("game_event_type_code") @Serializable(with = OptionalPropertySerializer::class) val gameEventTypeCode: OptionalProperty<String?> = OptionalProperty.NotPresent,
    @SerialName("getn") @Serializable(with = OptionalPropertySerializer::class) val gameEventTypeName: OptionalProperty<String?> = OptionalProperty.NotPresent,
    @SerialName("gea") @Serializable(with = OptionalPropertySerializer::class) val gameEventActive: OptionalProperty<Int?> = OptionalProperty.NotPresent,
    @SerialName("get") @Serializable(with = OptionalPropertySerializer::class) val gameEventTime: OptionalProperty<String?> = OptionalProperty.NotPresent,
    @SerialName("etdf") @Serializable(with = OptionalPropertySerializer::class) val eventTypeDisplayFrontend: OptionalProperty<Int?> = OptionalProperty.NotPresent,
    @SerialName("ise") @Serializable(with = OptionalPropertySerializer::class) val idSportEvent: OptionalProperty<Int?> = OptionalProperty.NotPresent,
    @SerialName("iae") @Serializable(with = OptionalPropertySerializer::class) val idAggEvent: OptionalProperty<Int?> = OptionalProperty.NotPresent,
    @SerialName("id_game_part") @Serializable(with = OptionalPropertySerializer::class) val idGamePart: OptionalProperty<Int?> = OptionalProperty.NotPresent,
    @SerialName("ra") @Serializable(with = OptionalDoubleAsLongSerializer::class) val ra: OptionalProperty<Long> = OptionalProperty.NotPresent,
    @SerialName("getc") @Serializable(with = OptionalPropertySerializer::class) val gameEventDescription: OptionalProperty<String?> = OptionalProperty.NotPresent,
    @SerialName("game_event_player_name") @Serializable(with = OptionalPropertySerializer::class) val gameEventPlayerName: OptionalProperty<String?> = OptionalProperty.NotPresent,
) : SocketResponse {
    // The id is derived from idGameEvent on each read. For example, 4521 gives "4521", and a
    // missing or null idGameEvent gives "-1", so every event without an id shares that same value.
    override val id: String
        get() = idGameEvent?.toString() ?: "-1"
}
