/*
 * Keeps the live offer as one snapshot of four id-keyed maps (matches, oppties, odds and match
 * events) in a StateFlow that observers collect. rehydrate replaces the snapshot, update merges a
 * batch of socket messages into it, and updateDetail overlays one match's full detail. Each writer
 * holds the mutex, copies the current maps, edits the copies and publishes a new snapshot in one
 * assignment. update also returns which ids changed, so callers can react per item.
 */
package com.selrevan.sportsbook.choice.infrastructure.cache

import com.selrevan.core.domain.network.socket.SocketChangeType
import com.selrevan.core.domain.network.socket.SocketResponse
import com.selrevan.sportsbook.choice.infrastructure.api.mapping.updateWithSocket
import com.selrevan.sportsbook.choice.infrastructure.api.mapping.updateWithSocketResponse
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.EventResponse
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchResponse
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchResponseComplete
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.OddResponse
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.OpptyResponse
import com.selrevan.sportsbook.choice.infrastructure.api.response.socket.EventSocketResponse
import com.selrevan.sportsbook.choice.infrastructure.api.response.socket.MatchSocketResponse
import com.selrevan.sportsbook.choice.infrastructure.api.response.socket.OddSocketResponse
import com.selrevan.sportsbook.choice.infrastructure.api.response.socket.OpptySocketResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class LiveOfferCacheImpl : LiveOfferCache<MatchResponseComplete, SocketResponse> {
    /**
     * Serializes rehydrate, update and updateDetail; without it two concurrent writers could copy
     * the same old maps and one batch would be lost when the other publishes.
     */
    private val mutex = Mutex()
    private val _matches = MutableStateFlow(MatchResponseComplete())

    override val observableValues: StateFlow<MatchResponseComplete>
        get() = _matches

    /**
     * Replaces the whole snapshot, dropping anything update or updateDetail merged before.
     */
    override suspend fun rehydrate(matches: MatchResponseComplete) = mutex.withLock {
        _matches.value = matches
    }

    /**
     * Returns one SocketChangeType per input, in input order, unknown types included: for a
     * MatchSocketResponse with idGame 5 and then an EventSocketResponse with a null idGameEvent,
     * the result is [(5, MATCH), (0, EVENT)]. Any other response type yields (0, UNKNOWN) and
     * changes no map.
     */
    override suspend fun update(socketResponses: List<SocketResponse>): List<SocketChangeType> =
        mutex.withLock {
            val currentMatches = _matches.value
            // Copies, so the snapshot already published, which observers may still hold, is never
            // mutated; all edits go into these maps.
            val updatedMatchResponse = currentMatches.matchResponse.toMutableMap()
            val updatedOpptiesResponses = currentMatches.opptiesResponses.toMutableMap()
            val updatedOddsResponses = currentMatches.oddsResponses.toMutableMap()
            val updatedMatchEventsResponses = currentMatches.matchEventsResponses.toMutableMap()
            val changes = mutableListOf<SocketChangeType>()

            // Apply updates
            socketResponses.forEach { socketResponse ->
                changes.add(
                        when (socketResponse) {
                            is MatchSocketResponse -> {
                                updateMatches(updatedMatchResponse, socketResponse)

                                SocketChangeType(
                                        socketResponse.idGame,
                                        SocketChangeType.ChangeType.MATCH
                                )
                            }
                            is OpptySocketResponse -> {
                                updateOpptys(updatedOpptiesResponses, socketResponse)

                                SocketChangeType(
                                        socketResponse.idOppty,
                                        SocketChangeType.ChangeType.OPPTY
                                )
                            }
                            is OddSocketResponse -> {
                                updateOdds(updatedOddsResponses, socketResponse)

                                SocketChangeType(
                                        socketResponse.idOdd,
                                        SocketChangeType.ChangeType.ODD
                                )
                            }
                            is EventSocketResponse -> {
                                updateMatchEvents(updatedMatchEventsResponses, socketResponse)

                                // An event without idGameEvent is reported under id 0 and leaves
                                // the events map untouched.
                                SocketChangeType(
                                        socketResponse.idGameEvent ?: 0L,
                                        SocketChangeType.ChangeType.EVENT
                                )
                            }
                            else -> SocketChangeType(0L, SocketChangeType.ChangeType.UNKNOWN)
                        }
                )
            }

            // One assignment per batch, so observers never see a partly applied list; if nothing
            // changed, such as with an empty list, the new snapshot equals the old one and
            // StateFlow does not re-emit.
            _matches.value =
                    MatchResponseComplete(
                            updatedMatchResponse,
                            updatedOpptiesResponses,
                            updatedOddsResponses,
                            updatedMatchEventsResponses
                    )

            changes
        }

    private fun updateMatches(
            updatedMatchResponse: MutableMap<Long, MatchResponse>,
            socketResponse: MatchSocketResponse
    ) {
        // An id not yet cached starts from a default MatchResponse, so a socket message can create
        // an entry that rehydrate never supplied; oppties and odds below follow the same rule.
        val existingMatch = updatedMatchResponse[socketResponse.idGame] ?: MatchResponse()

        updatedMatchResponse[socketResponse.idGame] =
                existingMatch.updateWithSocketResponse(socketResponse)
    }

    private fun updateOpptys(
            updatedOpptiesResponses: MutableMap<Long, OpptyResponse>,
            socketResponse: OpptySocketResponse
    ) {
        val existingOppty = updatedOpptiesResponses[socketResponse.idOppty] ?: OpptyResponse()

        updatedOpptiesResponses[socketResponse.idOppty] =
                existingOppty.updateWithSocketResponse(socketResponse)
    }

    private fun updateOdds(
            updatedOddsResponses: MutableMap<Long, OddResponse>,
            socketResponse: OddSocketResponse
    ) {
        val existingOdd = updatedOddsResponses[socketResponse.idOdd] ?: OddResponse()

        updatedOddsResponses[socketResponse.idOdd] =
                existingOdd.updateWithSocketResponse(socketResponse)
    }

    private fun updateMatchEvents(
            updatedMatchEventsResponses: MutableMap<Long, EventResponse>,
            socketResponse: EventSocketResponse
    ) {
        // Null ids are skipped; a new event starts as an EventResponse built from its id before
        // the socket data is applied.
        socketResponse.idGameEvent?.let { idEvent ->
            val existingEvent =
                    updatedMatchEventsResponses[idEvent]
                            ?: EventResponse(socketResponse.idGameEvent)

            updatedMatchEventsResponses[idEvent] = existingEvent.updateWithSocket(socketResponse)
        }
    }

    /**
     * For the match, and for each oppty, odd and event in match, the cached entry with the same id
     * is replaced whole, not merged field by field; cached entries that match does not contain are
     * kept.
     */
    override suspend fun updateDetail(matchId: Long, match: MatchResponseComplete) =
            mutex.withLock {
                val updatedMatchResponses = _matches.value.matchResponse.toMutableMap()
                // Requires match to contain matchId, or this throws; the snapshot is assigned only
                // at the end, so a throw here or at the other !! leaves the cache unchanged, and
                // withLock still releases the mutex.
                updatedMatchResponses[matchId] = match.matchResponse[matchId]!!

                val updatedOpptiesResponses = _matches.value.opptiesResponses.toMutableMap()

                // Keys come from each value's own id, not from the map key in match; a null id
                // throws.
                match.opptiesResponses.values.forEach { opptyResponse ->
                    updatedOpptiesResponses[opptyResponse.idOppty!!] = opptyResponse
                }

                val updatedOddsResponses = _matches.value.oddsResponses.toMutableMap()

                match.oddsResponses.values.forEach { oddResponse ->
                    updatedOddsResponses[oddResponse.idOdd!!] = oddResponse
                }

                val updatedMatchEventsResponses = _matches.value.matchEventsResponses.toMutableMap()

                match.matchEventsResponses.values.forEach { matchEvent ->
                    updatedMatchEventsResponses[matchEvent.idGameEvent!!] = matchEvent
                }

                _matches.value =
                        _matches.value.copy(
                                matchResponse = updatedMatchResponses,
                                opptiesResponses = updatedOpptiesResponses,
                                oddsResponses = updatedOddsResponses,
                                matchEventsResponses = updatedMatchEventsResponses
                        )
            }
}
