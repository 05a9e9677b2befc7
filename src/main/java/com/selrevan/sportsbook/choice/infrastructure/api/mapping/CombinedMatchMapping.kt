package com.selrevan.sportsbook.choice.infrastructure.api.mapping

import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchResponse
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchResponseComplete
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.OddResponse
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.OpptyResponse
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.MatchEvent
import com.selrevan.sportsbook.choice.integration.domain.entity.Oppty

/**
 * Entries with a null id are dropped, and a later entry replaces an earlier one with the same id.
 * Matches whose events is null add no events.
 */
fun combine(
    matches: List<MatchResponse>,
    oppties: List<OpptyResponse>,
    odds: List<OddResponse>
) =
    MatchResponseComplete(
        matchResponse = matches.filter { mc -> mc.idGame != null }.associateBy { mc -> mc.idGame!! },
        matchEventsResponses = matches.mapNotNull { mc -> mc.events }.flatten().associateBy { mc -> mc.idGameEvent!! },
        opptiesResponses = oppties.filter { oc -> oc.idOppty != null }.associateBy { oc -> oc.idOppty!! },
        oddsResponses = odds.filter { or -> or.idOdd != null }.associateBy { or -> or.idOdd!! }
    )

/**
 * The result is lazy, so the mapping runs again each time the sequence is iterated.
 */
fun MatchResponseComplete.toDomainMatch(): Sequence<Match> {
    // Odds are not narrowed to this match here. Only the per-oppty idOppty filter below ties them
    // to it.
    return matchResponse.values.asSequence()
        .filter { mc -> mc.idGame != null }
        .map { mc ->
            MatchResponsePaired(
                matchResponse = mc,
                matchEventsResponses = matchEventsResponses.values.asSequence()
                    .filter { mec -> mec.idGame == mc.idGame },
                // keeps one oppty per id
                opptiesResponses = opptiesResponses.values.asSequence()
                    .filter { oc -> oc.idOppty != null }
                    .filter { oc -> oc.idGame == mc.idGame }
                    .associateBy { oc -> oc.idOppty }.values.asSequence(),
                oddsResponses = oddsResponses.values.asSequence()
                    .filter { or -> or.idOdd != null }
                    .filter { or -> or.idTip != null }
                    .filter { or -> or.idOppty != null },
            )
        }.map {
            // Odds and oppties are each sorted ascending by order, so orders 3, 1 come out as 1,
            // 3.
            val domainOppties: List<Oppty> = it.opptiesResponses.map { op ->
                op.toDomainOppty(
                    it.oddsResponses
                        .filter { ia -> ia.idOppty != null }
                        .filter { or -> or.idOppty == op.idOppty }
                        .map { oor ->
                            oor.toDomainOdd()
                        }.sortedBy { o -> o.order }.toList()
                )
            }.sortedBy { o -> o.order }.toList()
            // Indexes count from 0 over this match's events in map insertion order, so the second
            // event gets 1.
            val domainEvents: List<MatchEvent> = it.matchEventsResponses.mapIndexed { index, matchEventResponse ->
                matchEventResponse.toDomainEvent(index.toLong())
            }.toList()
            it.matchResponse.toDomainMatch(domainOppties, domainEvents)
        }
}
