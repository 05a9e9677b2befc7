/*
 * Converts a BetGames offer REST response into the domain BetGamesOffer. Most fields are read into
 * locals and passed through unchanged. Two are transformed: the UTC start time text is parsed to
 * an Instant, and the rounds value is parsed into date-times that are each shifted back one hour.
 * When that parsing yields null, rounds becomes an empty list.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.mapping

import com.selrevan.core.domain.tools.parseInstants
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.BetGamesOfferResponse
import com.selrevan.sportsbook.choice.integration.domain.entity.BetGamesOffer
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.minus
import kotlinx.datetime.toInstant

fun BetGamesOfferResponse.toDomain(): BetGamesOffer {
    val contestant1Name = this.contestant1Name
    val contestant2Name = this.contestant2Name
    val gameDataProviderId = this.gameDataProviderId
    val gamePartDisplayType = this.gamePartDisplayType
    val gamePartName = this.gamePartName
    val gameScoreOverall = this.gameScoreOverall
    val gameStartTime = this.gameStartTime
    val gameSoftnetLivetracker = this.gameSoftnetLivetracker
    // A null UTC start time stays null. Otherwise the text is parsed as an ISO-8601 instant, and
    // malformed text throws instead of yielding null.
    val gameStartTimeUTC = this.gameStartTimeUTC?.toInstant()
    val gameTv = this.gameTv
    val hasGameBetraderLivetracker = this.hasGameBetraderLivetracker
    val hasGameSoftnetLivetracker = this.hasGameSoftnetLivetracker
    val idDataProvider = this.idDataProvider
    val gameId = this.gameId
    val gameLeagueNumber = this.gameLeagueNumber
    val leagueName = this.leagueName
    val leagueOrder = this.leagueOrder
    val matchName = this.matchName
    val opptyRegionName = this.opptyRegionName
    // Each parsed round time is moved one hour earlier, so 20:00 becomes 19:00. A null result from
    // parseInstants becomes an empty list, so rounds is never null.
    val rounds = this.rounds.parseInstants(true)?.map { dateTime ->
        dateTime.minus(1, DateTimeUnit.HOUR)
    } ?: emptyList()
    val opptyRegionCode = this.opptyRegionCode
    val sportCode = this.sportCode
    val sportName = this.sportName
    val sportOrder = this.sportOrder
    val sportRegionOrder = this.sportRegionOrder
    val gameScorePart = this.gameScorePart
    val gameScoreGame = this.gameScoreGame
    val gameTime = this.gameTime
    val gameOnservice = this.gameOnservice

    // Arguments are passed by name, so swapping same-typed fields such as the two contestant names
    // would still compile; keep each name matched to its source.
    return BetGamesOffer(
        contestant1Name = contestant1Name,
        contestant2Name = contestant2Name,
        gameDataProviderId = gameDataProviderId,
        gamePartDisplayType = gamePartDisplayType,
        gamePartName = gamePartName,
        gameScoreOverall = gameScoreOverall,
        gameStartTime = gameStartTime,
        gameSoftnetLivetracker = gameSoftnetLivetracker,
        gameStartTimeUTC = gameStartTimeUTC,
        gameTv = gameTv,
        hasGameBetraderLivetracker = hasGameBetraderLivetracker,
        hasGameSoftnetLivetracker = hasGameSoftnetLivetracker,
        idDataProvider = idDataProvider,
        gameId = gameId,
        gameLeagueNumber = gameLeagueNumber,
        leagueName = leagueName,
        leagueOrder = leagueOrder,
        matchName = matchName,
        opptyRegionName = opptyRegionName,
        rounds = rounds,
        opptyRegionCode = opptyRegionCode,
        sportCode = sportCode,
        sportName = sportName,
        sportOrder = sportOrder,
        sportRegionOrder = sportRegionOrder,
        gameScorePart = gameScorePart,
        gameScoreGame = gameScoreGame,
        gameTime = gameTime,
        gameOnservice = gameOnservice
    )
}
