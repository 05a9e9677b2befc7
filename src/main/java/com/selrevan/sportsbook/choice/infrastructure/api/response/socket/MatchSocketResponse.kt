/*
 * Describes one game as it arrives over a socket, decoded by kotlinx.serialization from short JSON
 * keys that @SerialName maps onto readable property names. Only the "ig" key is required. Every
 * other property has a default, so a message that carries just a few keys still decodes. Most
 * properties wrap their value in OptionalProperty and default to NotPresent, which keeps a key
 * that was left out apart from one that was sent as null. The class joins the socket layer through
 * SocketResponse, which it satisfies by exposing the game id as a string.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.socket

import com.selrevan.core.domain.network.socket.SocketResponse
import com.selrevan.sportsbook.choice.infrastructure.api.serialization.ListOrObjectSerializer
import com.selrevan.sportsbook.choice.infrastructure.api.serialization.OptionalDoubleAsLongSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * idGame has no default value, so decoding throws when "ig" is absent, while any other key may be
 * missing. A missing "events" or "opportunities" key leaves the list null rather than empty, so
 * callers must null-check before iterating. When those keys are present, they are read through
 * ListOrObjectSerializer instead of the built-in list serializer. "ra" is read through
 * OptionalDoubleAsLongSerializer. Unlike the other optional properties, its type argument is a
 * non-nullable Long. Nested event and opportunity entries are decoded by their own serializable
 * classes, EventSocketResponse and OpptySocketResponse.
 */
@Serializable
data class MatchSocketResponse(
    @SerialName("ig") val idGame: Long,
    @SerialName("gh") val gameHidden: OptionalProperty<Int?> = OptionalProperty.NotPresent,
    @SerialName("gf") val gameFinished: OptionalProperty<String?> = OptionalProperty.NotPresent,
    @SerialName("gt") val gameTime: OptionalProperty<String?> = OptionalProperty.NotPresent,
    @SerialName("gsttz") val gameStartDateTime: OptionalProperty<String?> = OptionalProperty.NotPresent,
    @SerialName("hgbl") val hasGameBetradarLivetracker: OptionalProperty<Int?> = OptionalProperty.NotPresent,
    @SerialName("gpn") val gamePartName: OptionalProperty<String?> = OptionalProperty.NotPresent,
    @SerialName("gso") val gameScoreOverall: OptionalProperty<String?> = OptionalProperty.NotPresent,
    @SerialName("gsp") val gameScorePart: OptionalProperty<String?> = OptionalProperty.NotPresent,
    @SerialName("gsg") val gameScoreGame: OptionalProperty<String?> = OptionalProperty.NotPresent,
    @SerialName("gdpi") val gameDataProviderId: OptionalProperty<Long?> = OptionalProperty.NotPresent,
    @SerialName("gpp") val gamePartsPlayed: OptionalProperty<String?> = OptionalProperty.NotPresent,
    @SerialName("gpsm") val gamePartsStartingMinute: OptionalProperty<String?> = OptionalProperty.NotPresent,
    @SerialName("gsti") val gameShowTime: OptionalProperty<Int?> = OptionalProperty.NotPresent,
    @SerialName("gtv") val gameTV: OptionalProperty<String?> = OptionalProperty.NotPresent,
    @SerialName("sn") val sportName: OptionalProperty<String?> = OptionalProperty.NotPresent,
    @SerialName("sc") val sportCode: OptionalProperty<String?> = OptionalProperty.NotPresent,
    @SerialName("so") val sportOrder: OptionalProperty<Int?> = OptionalProperty.NotPresent,
    @SerialName("sro") val sportRegionOrder: OptionalProperty<Int?> = OptionalProperty.NotPresent,
    @SerialName("orn") val opptyRegionName: OptionalProperty<String?> = OptionalProperty.NotPresent,
    @SerialName("orc") val opptyRegionCode: OptionalProperty<String?> = OptionalProperty.NotPresent,
    @SerialName("c1n") val contestant1name: OptionalProperty<String?> = OptionalProperty.NotPresent,
    @SerialName("c2n") val contestant2name: OptionalProperty<String?> = OptionalProperty.NotPresent,
    @SerialName("tsgp") val timestampStartGameParts: OptionalProperty<String?> = OptionalProperty.NotPresent,
    @SerialName("events") @Serializable(with = ListOrObjectSerializer::class)
    val events: List<EventSocketResponse>? = null,
    @SerialName("ra") @Serializable(with = OptionalDoubleAsLongSerializer::class)
    val ra: OptionalProperty<Long> = OptionalProperty.NotPresent,
    @SerialName("mn") val matchName: OptionalProperty<String?> = OptionalProperty.NotPresent,
    @SerialName("opportunities") @Serializable(with = ListOrObjectSerializer::class)
    val opportunities: List<OpptySocketResponse>? = null,
    @SerialName("idp") val idDataProvider: OptionalProperty<Int?> = OptionalProperty.NotPresent,
    @SerialName("hgsl") val hasGameSoftnetLivetracker: OptionalProperty<Int?> = OptionalProperty.NotPresent,
    @SerialName("gsli") val gameSoftnetLivetrackerId: OptionalProperty<Long?> = OptionalProperty.NotPresent,
    @SerialName("il") val idLeague: OptionalProperty<Long?> = OptionalProperty.NotPresent,
    @SerialName("ln") val leagueName: OptionalProperty<String?> = OptionalProperty.NotPresent,
    @SerialName("lo") val leagueOrder: OptionalProperty<Int?> = OptionalProperty.NotPresent,
    @SerialName("gpdt") val gamePartDisplayType: OptionalProperty<Int?> = OptionalProperty.NotPresent,
    @SerialName("go") val gameOnService: OptionalProperty<Int?> = OptionalProperty.NotPresent,
    @SerialName("gc") val gameConfig: OptionalProperty<Int?> = OptionalProperty.NotPresent,
    @SerialName("os") val os: OptionalProperty<String?> = OptionalProperty.NotPresent,
    @SerialName("ghs") val gameHasStream: OptionalProperty<Boolean?> = OptionalProperty.NotPresent,
    @SerialName("gsi") val gameStreamId: OptionalProperty<Long?> = OptionalProperty.NotPresent,
    @SerialName("gsii") val gameStreamIdImg: OptionalProperty<Long?> = OptionalProperty.NotPresent,
    @SerialName("gsip") val gameStreamIdPerform: OptionalProperty<Long?> = OptionalProperty.NotPresent,
    @SerialName("gsium") val gameStreamIdUnasMobile: OptionalProperty<Long?> = OptionalProperty.NotPresent,
    @SerialName("gsiurl") val gameStreamPrimaryUrl: OptionalProperty<String?> = OptionalProperty.NotPresent,
    @SerialName("game_is_top") val gameIsTop: OptionalProperty<Int?> = OptionalProperty.NotPresent
) : SocketResponse {
    // The id is the decimal text of idGame, so an "ig" of 5012 gives "5012". Because it is a
    // getter with no backing field, it is recomputed on every read. For the same reason it is not
    // serialized and takes no part in the data class's equals, hashCode or copy.
    override val id: String
        get() = idGame.toString()
}
