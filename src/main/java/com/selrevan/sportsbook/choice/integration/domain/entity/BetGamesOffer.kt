package com.selrevan.sportsbook.choice.integration.domain.entity

import kotlinx.datetime.Instant

/**
 * Entity representing a game that has the bet offer.
 */
data class BetGamesOffer(
    val contestant1Name: String,
    val contestant2Name: String,
    val gameDataProviderId: Long,
    val gamePartDisplayType: Long,
    val gamePartName: String,
    val gameScoreOverall: String?,
    val gameStartTime: String,
    val gameSoftnetLivetracker: Long?,
    val gameStartTimeUTC: Instant?,
    val gameTv: String,
    val hasGameBetraderLivetracker: Long,
    val hasGameSoftnetLivetracker: Long,
    val idDataProvider: Long,
    val gameId: Long,
    val gameLeagueNumber: Long,
    val leagueName: String,
    val leagueOrder: Long,
    val matchName: Long,
    val opptyRegionName: String,
    val rounds: List<Instant>,
    val opptyRegionCode: String?,
    val sportCode: String,
    val sportName: String,
    val sportOrder: Long,
    val sportRegionOrder: Long,
    val gameScorePart: String?,
    val gameScoreGame: String?,
    val gameTime: String?,
    val gameOnservice: String?,
)
