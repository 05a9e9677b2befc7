/*
 * Decodes one match record from a REST JSON payload into a flat, immutable model using
 * kotlinx.serialization. Short wire keys such as "ig" or "c1n" map to descriptive property names
 * through @SerialName. Every property is nullable and defaults to null, so a key missing from the
 * payload leaves that field null instead of failing decoding. Nested events and opportunities
 * decode into EventResponse and OpptyResponse lists through the custom ListOrObjectSerializer, and
 * receivedAt goes through DoubleAsLongSerializer.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import com.selrevan.sportsbook.choice.infrastructure.api.serialization.DoubleAsLongSerializer
import com.selrevan.sportsbook.choice.infrastructure.api.serialization.ListOrObjectSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MatchResponse(
    // Game info
    @SerialName("ig") val idGame: Long? = null,
    @SerialName("gh") val gameHidden: Int? = null,
    @SerialName("gf") val gameFinished: String? = null,
    @SerialName("gt") val gameTime: String? = null,
    @SerialName("gsttz") val gameStartDateTime: String? = null,
    @SerialName("tsgp") val timestampStartGameParts: String? = null,
    @SerialName("gpsm") val gamePartsStartingMinute: String? = null,
    @SerialName("gpn") val gamePartName: String? = null,
    @SerialName("gso") val gameScoreOverall: String? = null,
    @SerialName("gsp") val gameScorePart: String? = null,
    @SerialName("gsg") val gameScoreGame: String? = null,
    @SerialName("gpp") val gamePartsPlayed: String? = null,
    @SerialName("gsti") val gameShowTime: Int? = null,
    @SerialName("gtv") val gameTV: String? = null,

    // Sport info
    @SerialName("sn") val sportName: String? = null,
    @SerialName("sc") val sportCode: String? = null,
    @SerialName("so") val sportOrder: Int? = null,

    @SerialName("id_sport") val idSport: Long? = null,
    @SerialName("id_oppty_region") val idOpptyRegion: Long? = null,

    @SerialName("sro") val sportRegionOrder: Int? = null,
    @SerialName("rsn") val regionSportName: String? = null,
    @SerialName("orn") val opptyRegionName: String? = null,
    @SerialName("orc") val opptyRegionCode: String? = null,

    @SerialName("c1n") val contestant1name: String? = null,
    @SerialName("c2n") val contestant2name: String? = null,

    @Serializable(with = ListOrObjectSerializer::class)
    val events: List<EventResponse>? = null,

    @SerialName("ra")
    @Serializable(with = DoubleAsLongSerializer::class)
    val receivedAt: Long? = null,

    @SerialName("mn") val matchName: String? = null,
    @Serializable(with = ListOrObjectSerializer::class)
    val opportunities: List<OpptyResponse>? = null,

    @SerialName("idp") val idDataProvider: Int? = null,
    @SerialName("il") val idLeague: Long? = null,
    @SerialName("ln") val leagueName: String? = null,
    @SerialName("lo") val leagueOrder: Int? = null,
    @SerialName("gpdt") val gamePartDisplayType: Int? = null,
    @SerialName("gdpi") val gameDataProviderId: Long? = null,
    @SerialName("gsli") val gameSoftnetLivetrackerId: Long? = null,
    @SerialName("hgbl") val hasGameBetradarLivetracker: Int? = null,
    @SerialName("hgsl") val hasGameSoftnetLivetracker: Int? = null,
    @SerialName("ghs") val gameHasStream: Boolean? = null,
    @SerialName("gsi") val gameStreamId: Long? = null,
    @SerialName("gsii") val gameStreamIdImg: Long? = null,
    @SerialName("gsip") val gameStreamIdPerform: Long? = null,
    @SerialName("gsium") val gameStreamIdUnasMobile: Long? = null,
    @SerialName("gsiurl") val gameStreamPrimaryUrl: String? = null,
    @SerialName("game_is_top") val gameIsTop: Int? = null,
    @SerialName("go") val gameOnService: Int? = null,
    @SerialName("gc") val gameConfig: Int? = null,

    @SerialName("os") val matchTimes: String? = null,
)
