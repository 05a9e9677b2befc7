/*
 * Holds match, oppty, odd and event responses in Long-keyed maps, each defaulting to empty when
 * omitted.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

data class MatchResponseComplete(
    val matchResponse: Map<Long, MatchResponse> = emptyMap(),
    val opptiesResponses: Map<Long, OpptyResponse> = emptyMap(),
    val oddsResponses: Map<Long, OddResponse> = emptyMap(),
    val matchEventsResponses: Map<Long, EventResponse> = emptyMap()
)
