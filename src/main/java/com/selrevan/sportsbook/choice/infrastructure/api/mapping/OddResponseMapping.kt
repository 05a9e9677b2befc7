/*
 * Merges a live socket update for one odd into the stored REST odd response and returns a new
 * copy, leaving the stored one unchanged. An update with a timestamp older than the stored
 * receivedAt is dropped. Otherwise each optional socket field that is present replaces the stored
 * value, and each absent field keeps the old one.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.mapping

import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.OddResponse
import com.selrevan.sportsbook.choice.infrastructure.api.response.socket.OddSocketResponse
import com.selrevan.sportsbook.choice.infrastructure.api.response.socket.OptionalProperty

import kotlinx.datetime.Clock

fun OddResponse.updateWithSocketResponse(socketResponse: OddSocketResponse): OddResponse {
    // Socket updates older than the already stored data are ignored
    if ((this.receivedAt ?: 0L) > (socketResponse.ra.getOrNull() ?: 0L)) {
        return this
    }
    else {
        // idOdd and tipName are read from the socket response directly, not through
        // OptionalProperty, so an applied update always overwrites them. oldValue always takes the
        // price held before this update, and lastChange takes the current wall-clock time. When
        // oddsValue is absent, oldValue therefore ends up equal to the unchanged oddsValue.
        return this.copy(
            idOdd = socketResponse.idOdd,
            idGame = when (val property = socketResponse.idGame) {
                is OptionalProperty.Present -> property.value
                OptionalProperty.NotPresent -> this.idGame
            },
            idOppty = when (val property = socketResponse.idOppty) {
                is OptionalProperty.Present -> property.value
                OptionalProperty.NotPresent -> this.idOppty
            },
            idTip = when (val property = socketResponse.idTip) {
                is OptionalProperty.Present -> property.value
                OptionalProperty.NotPresent -> this.idTip
            },
            tipOrder = when (val property = socketResponse.tipOrder) {
                is OptionalProperty.Present -> property.value
                OptionalProperty.NotPresent -> this.tipOrder
            },
            tipName = socketResponse.tipName,
            aggOpptyTimestamp = when (val property = socketResponse.aggOpptyTimestamp) {
                is OptionalProperty.Present -> property.value
                OptionalProperty.NotPresent -> this.aggOpptyTimestamp
            },
            oddsValue = when (val property = socketResponse.oddsValue) {
                is OptionalProperty.Present -> property.value
                OptionalProperty.NotPresent -> this.oddsValue
            },
            oldValue = this.oddsValue,
            lastChange = Clock.System.now().toEpochMilliseconds(),
            oddsTipLongname = when (val property = socketResponse.oddsTipLongname) {
                is OptionalProperty.Present -> property.value
                OptionalProperty.NotPresent -> this.oddsTipLongname
            },
            oddsStatus = when (val property = socketResponse.oddsStatus) {
                is OptionalProperty.Present -> property.value
                OptionalProperty.NotPresent -> this.oddsStatus
            },
            betgamesWin = when (val property = socketResponse.betgamesWin) {
                is OptionalProperty.Present -> property.value
                OptionalProperty.NotPresent -> this.betgamesWin
            },
            homeTeam = when (val property = socketResponse.homeTeam) {
                is OptionalProperty.Present -> property.value
                OptionalProperty.NotPresent -> this.homeTeam
            },
            receivedAt = when (val property = socketResponse.ra) {
                is OptionalProperty.Present -> property.value
                // receivedAt only advances when the socket carries ra, so an update without it
                // leaves the stored timestamp in place for the next staleness check.
                OptionalProperty.NotPresent -> this.receivedAt
            }
        )
    }
}
