/*
 * Describes one game offer as decoded from JSON with kotlinx.serialization, where each short JSON
 * key is bound to a longer property name through @SerialName. The class is an immutable data
 * class, so decoded offers compare and hash by all of their fields.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without a default value are required, so decoding throws a SerializationException if
 * any of their keys is missing. The nullable properties default to null when their key is absent.
 * Fields typed Long, including the has-livetracker ones, expect JSON numbers rather than booleans.
 */
@Serializable
data class BetGamesOfferResponse(
    @SerialName("c1n") val contestant1Name: String,
    @SerialName("c2n") val contestant2Name: String,
    @SerialName("gdpi") val gameDataProviderId: Long,
    @SerialName("gpdt") val gamePartDisplayType: Long,
    @SerialName("gpn") val gamePartName: String,
    @SerialName("gso") val gameScoreOverall: String? = null,
    @SerialName("gst") val gameStartTime: String,
    @SerialName("gsti") val gameSoftnetLivetracker: Long? = null,
    @SerialName("gsttz") val gameStartTimeUTC: String? = null,
    @SerialName("gtv") val gameTv: String,
    @SerialName("hgbl") val hasGameBetraderLivetracker: Long,
    @SerialName("hgsl") val hasGameSoftnetLivetracker: Long,
    @SerialName("idp") val idDataProvider: Long,
    @SerialName("ig") val gameId: Long,
    @SerialName("il") val gameLeagueNumber: Long,
    @SerialName("ln") val leagueName: String,
    @SerialName("lo") val leagueOrder: Long,
    @SerialName("mn") val matchName: Long,
    @SerialName("orn") val opptyRegionName: String,
    @SerialName("os") val rounds: String,
    @SerialName("orc") val opptyRegionCode: String? = null,
    @SerialName("sc") val sportCode: String,
    @SerialName("sn") val sportName: String,
    @SerialName("so") val sportOrder: Long,
    @SerialName("sro") val sportRegionOrder: Long,
    @SerialName("gsp") val gameScorePart: String? = null,
    @SerialName("gsg") val gameScoreGame: String? = null,
    @SerialName("gt") val gameTime: String? = null,
    @SerialName("go") val gameOnservice: String? = null
)
