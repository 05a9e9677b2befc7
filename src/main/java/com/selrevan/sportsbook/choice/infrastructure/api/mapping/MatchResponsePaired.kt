/*
 * Carries a match response together with the event, oppty and odd responses that belong to it as
 * one value, so mapping code can take the whole set in a single argument.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.mapping

import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.EventResponse
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchResponse
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.OddResponse
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.OpptyResponse

import kotlin.sequences.Sequence

internal data class MatchResponsePaired(
    val matchResponse: MatchResponse,
    val matchEventsResponses: Sequence<EventResponse>,
    val opptiesResponses: Sequence<OpptyResponse>,
    val oddsResponses: Sequence<OddResponse>
)
