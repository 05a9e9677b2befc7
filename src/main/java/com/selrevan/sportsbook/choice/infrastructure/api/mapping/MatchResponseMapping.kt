/*
 * Merges one socket message for a match into the match's REST response and returns the result made
 * with copy(...). The staleness check runs first and may hand back the receiver itself. Otherwise
 * nearly every field passes through updateWith, while the message's idGame, its ra time and its os
 * field are handled directly.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.mapping

import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchResponse
import com.selrevan.sportsbook.choice.infrastructure.api.response.socket.MatchSocketResponse
import com.selrevan.sportsbook.choice.infrastructure.api.response.socket.updateWith

/**
 * Applies a socket update of a match to its REST form, as the oppty and odd updates do: an older
 * update (by receivedAt/ra) is ignored, present values replace stored ones, absent ones keep them.
 * Events and oppties of the message are merged by the cache on their own.
 */
fun MatchResponse.updateWithSocketResponse(socketResponse: MatchSocketResponse): MatchResponse {
    // Stale check: a missing time counts as 0, and a message is skipped only when the stored time
    // is strictly greater than its ra. With stored 1000 and ra 900, 1000 > 900, so the receiver
    // comes back unchanged. Equal times, 1000 and 1000, still apply. With no ra and a stored 500
    // the message is skipped, since 500 > 0. With no stored time, any message whose ra is not
    // negative applies.
    if ((receivedAt ?: 0L) > (socketResponse.ra.getOrNull() ?: 0L)) return this
    // idGame is copied from the message without updateWith, so it is always replaced. receivedAt
    // takes ra when the message has one and otherwise keeps the stored time, so the next stale
    // check compares against the newest applied message. matchTimes is fed from the message's os
    // field. Every other field keeps its stored value wherever updateWith finds the message's
    // value absent.
    return copy(
        idGame = socketResponse.idGame,
        gameHidden = gameHidden.updateWith(socketResponse.gameHidden),
        gameFinished = gameFinished.updateWith(socketResponse.gameFinished),
        gameTime = gameTime.updateWith(socketResponse.gameTime),
        gameStartDateTime = gameStartDateTime.updateWith(socketResponse.gameStartDateTime),
        hasGameBetradarLivetracker = hasGameBetradarLivetracker.updateWith(socketResponse.hasGameBetradarLivetracker),
        gamePartName = gamePartName.updateWith(socketResponse.gamePartName),
        gameScoreOverall = gameScoreOverall.updateWith(socketResponse.gameScoreOverall),
        gameScorePart = gameScorePart.updateWith(socketResponse.gameScorePart),
        gameScoreGame = gameScoreGame.updateWith(socketResponse.gameScoreGame),
        gameDataProviderId = gameDataProviderId.updateWith(socketResponse.gameDataProviderId),
        gamePartsPlayed = gamePartsPlayed.updateWith(socketResponse.gamePartsPlayed),
        gamePartsStartingMinute = gamePartsStartingMinute.updateWith(socketResponse.gamePartsStartingMinute),
        gameShowTime = gameShowTime.updateWith(socketResponse.gameShowTime),
        gameTV = gameTV.updateWith(socketResponse.gameTV),
        sportName = sportName.updateWith(socketResponse.sportName),
        sportCode = sportCode.updateWith(socketResponse.sportCode),
        sportOrder = sportOrder.updateWith(socketResponse.sportOrder),
        sportRegionOrder = sportRegionOrder.updateWith(socketResponse.sportRegionOrder),
        opptyRegionName = opptyRegionName.updateWith(socketResponse.opptyRegionName),
        opptyRegionCode = opptyRegionCode.updateWith(socketResponse.opptyRegionCode),
        contestant1name = contestant1name.updateWith(socketResponse.contestant1name),
        contestant2name = contestant2name.updateWith(socketResponse.contestant2name),
        timestampStartGameParts = timestampStartGameParts.updateWith(socketResponse.timestampStartGameParts),
        receivedAt = socketResponse.ra.getOrNull() ?: receivedAt,
        matchName = matchName.updateWith(socketResponse.matchName),
        idDataProvider = idDataProvider.updateWith(socketResponse.idDataProvider),
        hasGameSoftnetLivetracker = hasGameSoftnetLivetracker.updateWith(socketResponse.hasGameSoftnetLivetracker),
        gameSoftnetLivetrackerId = gameSoftnetLivetrackerId.updateWith(socketResponse.gameSoftnetLivetrackerId),
        idLeague = idLeague.updateWith(socketResponse.idLeague),
        leagueName = leagueName.updateWith(socketResponse.leagueName),
        leagueOrder = leagueOrder.updateWith(socketResponse.leagueOrder),
        gamePartDisplayType = gamePartDisplayType.updateWith(socketResponse.gamePartDisplayType),
        gameOnService = gameOnService.updateWith(socketResponse.gameOnService),
        gameConfig = gameConfig.updateWith(socketResponse.gameConfig),
        matchTimes = matchTimes.updateWith(socketResponse.os),
        gameHasStream = gameHasStream.updateWith(socketResponse.gameHasStream),
        gameStreamId = gameStreamId.updateWith(socketResponse.gameStreamId),
        gameStreamIdImg = gameStreamIdImg.updateWith(socketResponse.gameStreamIdImg),
        gameStreamIdPerform = gameStreamIdPerform.updateWith(socketResponse.gameStreamIdPerform),
        gameStreamIdUnasMobile = gameStreamIdUnasMobile.updateWith(socketResponse.gameStreamIdUnasMobile),
        gameStreamPrimaryUrl = gameStreamPrimaryUrl.updateWith(socketResponse.gameStreamPrimaryUrl),
        gameIsTop = gameIsTop.updateWith(socketResponse.gameIsTop),
    )
}
