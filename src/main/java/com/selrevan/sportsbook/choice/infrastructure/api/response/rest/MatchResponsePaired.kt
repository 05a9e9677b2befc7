/*
 * Pairs one match response with lists of event, oppty and odd responses; every field is required.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

data class MatchResponsePaired(
    val matchResponse: MatchResponse,
    val matchEventsResponses: List<EventResponse>,
    val opptiesResponses: List<OpptyResponse>,
    val oddsResponses: List<OddResponse>
)
