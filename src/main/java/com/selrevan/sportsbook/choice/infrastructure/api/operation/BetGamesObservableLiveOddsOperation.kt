/*
 * Streams BetGames live odds for one league as a flow of BetGamesObservableLiveOddsData. Each
 * debounced update from the live offer cache first resolves the current match: from the cache,
 * then by REST, then through the BetGames offers list. It then subscribes to that match on the
 * socket, builds and sorts its odds, and works out the lock, winning-phase and game-ready flags.
 * The instance fields lastOdds, lastProcessedGameId and subscribedMatches carry state between
 * updates. They are shared by every flow made from the same instance, and the first two are reset
 * whenever observeOdds starts.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.core.domain.network.socket.SocketResponse
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.core.domain.tools.isPast
import com.selrevan.core.domain.tools.parseInstant
import com.selrevan.core.domain.tools.parseInstants
import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.core.infrastructure.network.socket.SocketManager
import com.selrevan.sportsbook.choice.domain.entity.BetGamesObservableLiveOddsData
import com.selrevan.sportsbook.choice.domain.operation.GetBetGamesOffersOperation
import com.selrevan.sportsbook.choice.domain.operation.GetServerTimeShiftOperation
import com.selrevan.sportsbook.choice.domain.operation.ObservableLiveOddsOperation
import com.selrevan.sportsbook.choice.infrastructure.api.config.live.LiveOfferApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.mapping.toDomainOdd
import com.selrevan.sportsbook.choice.infrastructure.api.mapping.toDomainOppty
import com.selrevan.sportsbook.choice.infrastructure.api.request.rest.GetMatchRequest
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchResponse
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchResponseComplete
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.OddResponse
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.OpptyResponse
import com.selrevan.sportsbook.choice.infrastructure.cache.LiveOfferCache
import com.selrevan.sportsbook.choice.integration.domain.entity.BetGamesOffer
import com.selrevan.sportsbook.choice.integration.domain.entity.Oppty
import kotlin.comparisons.compareBy
import kotlin.comparisons.naturalOrder
import kotlin.comparisons.nullsLast
import kotlin.math.ceil
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

const val NO_GAME = -1L

internal class BetGamesObservableLiveOddsOperation(
    private val cache: LiveOfferCache<MatchResponseComplete, SocketResponse>,
    private val configurationProvider: ConfigurationProvider,
    private val socketManager: SocketManager,
    private val serverTimeShiftOperation: GetServerTimeShiftOperation,
    private val getBetGamesOffersOperation: GetBetGamesOffersOperation,
    private val apiManager: ApiManager,
    private val apiConfig: LiveOfferApiConfig,
) : ObservableLiveOddsOperation {

    /**
     * Any failure of the offers call is swallowed and turned into null, so callers treat a failure
     * the same as having no offers.
     */
    private suspend fun getOffers() = runCatching { getBetGamesOffersOperation.getOffers() }
        .getOrNull()

    /**
     * Fetches a single match by id in language "pl"; a failed request yields null instead of an
     * exception.
     */
    private suspend fun getMatch(matchId: Long): MatchResponse? =
        runCatching { apiManager.executeRequest(GetMatchRequest(matchId, "pl"), apiConfig) }
            .getOrNull()

    /**
     * The id of the game whose winning phase was last handled, or -1 if none has been handled yet.
     * The subscription switch and the 2 s wait compare new match ids against it.
     */
    private var lastProcessedGameId: Long = -1
    /**
     * The odds sent last time, kept so that a smaller update for the same match can be merged into
     * the previous full list.
     */
    private var lastOdds: List<OddResponse> = emptyList()

    /**
     * Match ids that have already had "subscribe:match" emitted. Entries are only ever added, so
     * each id is subscribed at most once through the check in the collector.
     */
    private val subscribedMatches = mutableMapOf<Long, Boolean>()
    override fun observeOdds(groupIds: List<Long>, leagueId: Long): Flow<BetGamesObservableLiveOddsData> =
        callbackFlow {
            // An empty default value goes out before any config or network work, so collectors
            // receive something at once.
            send(BetGamesObservableLiveOddsData())
            lastOdds = emptyList()
            lastProcessedGameId = -1
            // The first config entry whose idLeague equals the requested league decides whether
            // the flow may run.
            val game = configurationProvider.getCurrent().data.betGamesConfig.betGamesApis
                .firstOrNull { it.idLeague == leagueId }

            // Only an explicitly disabled entry stops here, ending the flow; a league missing from
            // the config carries on.
            if (game?.enabled == false) {
                close()
                return@callbackFlow
            }

            // The server time shift is fetched once per flow and reused for every update.
            val serverTimeShift = serverTimeShiftOperation.fetchServerTimeShift()

            // The 250 ms debounce collapses bursts of cache updates into one. Each collect step
            // can suspend on REST calls and delays, and later updates wait until it finishes.
            cache.observableValues
                .debounce(250L)
                .collect { match ->
                    var matchId = -1L
                    var oddsToProcess: List<OddResponse> = emptyList()
                    var matchResponse: MatchResponse? = null
                    var betgamesOffers: List<BetGamesOffer>? = null

                    // This takes the last cached match for the league. A null idGame ends the let
                    // block, which leaves matchId at -1 and matchResponse null.
                    match.matchResponse.values.lastOrNull { it.idLeague == leagueId }?.let { lastMatchResponse ->
                        matchId = lastMatchResponse.idGame ?: return@let
                        oddsToProcess = getOdds(groupIds, lastMatchResponse, match.oddsResponses)
                        // If the cached odds give nothing for the requested groups, the match is
                        // fetched by REST and the odds are recomputed against it. A failed fetch
                        // leaves matchResponse null and falls through to the offers path.
                        matchResponse = if (oddsToProcess.isEmpty()) {
                            getMatch(matchId)?.also {
                                oddsToProcess = getOdds(groupIds, it, match.oddsResponses)
                            }
                        } else {
                            lastMatchResponse
                        }
                    }

                    // This second fallback applies when no match was resolved. It uses the last
                    // BetGames offer for the league whose gamePartDisplayType is not 2.
                    if (matchResponse == null) {
                        betgamesOffers = getOffers()

                        betgamesOffers
                            ?.lastOrNull {
                                it.gameLeagueNumber == leagueId && it.gamePartDisplayType != 2L
                            }
                            ?.let { betgamesLastGame ->
                                matchId = betgamesLastGame.gameId
                                // A cached match with the offer's game id is preferred. Otherwise
                                // the REST result is used, and if its gamePartDisplayType is null
                                // it is filled from the first offer of this league, converted to
                                // Int.
                                matchResponse = match.matchResponse.filterKeys { it == matchId }.values.lastOrNull()
                                    ?: getMatch(matchId)
                                        ?.let { matchResponse ->
                                            matchResponse.takeIf { it.gamePartDisplayType == null }?.copy(
                                                gamePartDisplayType = betgamesOffers?.firstOrNull {
                                                    it.gameLeagueNumber == leagueId
                                                }?.gamePartDisplayType?.toInt()
                                            ) ?: matchResponse
                                        }

                                oddsToProcess = getOdds(groupIds, matchResponse ?: return@let, match.oddsResponses)

                            }
                    }

                    // The update is dropped when neither path produced a match.
                    val lastMatchResponse: MatchResponse = matchResponse ?: return@collect


                    if (matchId == -1L) {
                        return@collect
                    }

                    // Subscribes to the match over the socket the first time its id is seen in
                    // this instance.
                    if (subscribedMatches[matchId] == null) {
                        socketManager.emit("subscribe:match", "{\"matchId\":$matchId}")
                        subscribedMatches[matchId] = true
                    }

                    // For league 1000001, flagged isUfc, processing continues even when there are
                    // no odds; other leagues stop here without odds.
                    val isUfc = lastMatchResponse.idLeague == 1000001L
                    if (oddsToProcess.isEmpty() && !isUfc) {
                        return@collect
                    }

                    // For that league, a match id newer than the last processed one waits 2 s and
                    // then becomes the new lastProcessedGameId. While lastProcessedGameId is still
                    // -1, nothing waits.
                    if (isUfc) {
                        if (lastProcessedGameId != -1L && matchId > lastProcessedGameId) {
                            delay(2000)
                            lastProcessedGameId = matchId
                        }
                    }

                    oddsToProcess =
                        mergeOddsIfNeeded(oddsToProcess, matchId)


                    // The opportunity is taken from the last odd that carries an idOppty; without
                    // one, nothing is sent.
                    val oddLastWithOppty = oddsToProcess.lastOrNull { it.idOppty != null }
                    val opptyIdWithNewOdds = oddLastWithOppty?.idOppty ?: return@collect

                    // Extract only the opportunity associated with the current match
                    val opptyLast = match.opptiesResponses
                        .filterKeys { it == opptyIdWithNewOdds }
                        .filterValues { it.idGame == matchId }
                        .values
                        .lastOrNull() ?: lastMatchResponse.opportunities?.firstOrNull { it.idOppty == opptyIdWithNewOdds }

                    // This is the local clock moved by the server shift. For example, with a shift
                    // of 1500 ms it reads 1.5 s later than the device clock.
                    val relativeTime =
                        Clock.System.now() + serverTimeShift.milliseconds

                    // Leagues 1000003 and 1000004 take the isPlayerVsPlayer rules in the phase and
                    // readiness checks below.
                    val isPlayerVsPlayer = lastMatchResponse.idLeague == 1000003L || lastMatchResponse.idLeague == 1000004L
                    val hasPreviousRoundInfo = oddsToProcess.any { it.betgamesWin == 1 }
                    val lastGameFinishedText =  lastMatchResponse.gameFinished
                    // The gameFinished text is parsed and moved back by one hour. A null result
                    // makes the winning phase false for leagues that are not isPlayerVsPlayer.
                    val lastGameState = lastGameFinishedText.parseInstant(true)?.minus(1.hours)

                    val isWinningPhase = getIsWinningPhase(
                        isPlayerVsPlayer,
                        hasPreviousRoundInfo,
                        lastGameState,
                        relativeTime
                    )

                    val domainOdds = getDomainOdds(oddsToProcess, opptyLast)
                    val isLocked = getIsLocked(betgamesOffers, lastMatchResponse, leagueId, serverTimeShift, opptyLast)
                    val isGameReady =
                        getIsGameReady(isPlayerVsPlayer, lastMatchResponse, hasPreviousRoundInfo, isWinningPhase)

                    send(
                        BetGamesObservableLiveOddsData(
                            odds = domainOdds,
                            isLocked = isLocked,
                            isWinningPhase = isWinningPhase,
                            gameActive = isGameReady,
                            serverTimeShift = serverTimeShift
                        )
                    )


                    // The winning-phase handling suspends for several seconds and re-subscribes.
                    // It compares against the previous lastProcessedGameId, so the field is
                    // updated only afterwards.
                    if (isWinningPhase) {
                        processWinningPhase(leagueId, matchId)
                        lastProcessedGameId = matchId
                    }

                    // This snapshot is the base for mergeOddsIfNeeded on the next update.
                    lastOdds = oddsToProcess.toList()
                }
        }

    /**
     * Odds that have no oddsStatus take the opportunity's active value before domain mapping; odds
     * that already have a status keep it.
     */
    private fun getDomainOdds(oddsToProcess: List<OddResponse>, opptyLast: OpptyResponse?) = oddsToProcess.map { rawOdd ->
        if (rawOdd.oddsStatus == null) {
            rawOdd.copy(oddsStatus = opptyLast?.active)
        } else {
            rawOdd
        }
    }.map { it.toDomainOdd() }

    /**
     * When the previous list is longer than the new one, this keeps the previous order and swaps
     * in new odds that have the same idOdd. For example, last [A, B, C] and new [B'] give [A, B',
     * C]; otherwise the new list is returned unchanged.
     */
    private fun mergeOddsIfNeeded(
        oddsToProcess: List<OddResponse>,
        matchId: Long,
    ): List<OddResponse> {
        return if (lastOdds.isNotEmpty() && lastOdds.size > oddsToProcess.size && lastOdds.randomOrNull()?.idGame == matchId) {
            lastOdds.map {
                oddsToProcess.firstOrNull { odd -> odd.idOdd == it.idOdd } ?: it
            }
        } else oddsToProcess
    }


    /**
     * isPlayerVsPlayer leagues are in the winning phase when any odd has betgamesWin == 1. Other
     * leagues are in it when the shifted finish time is already past the server-adjusted now.
     */
    private fun getIsWinningPhase(
        isPlayerVsPlayer: Boolean,
        hasPreviousRoundInfo: Boolean,
        lastGameState: Instant?,
        relativeTime: Instant
    ): Boolean {
        val lastGameStateHelper = {
            lastGameState != null && lastGameState.isPast(relativeTime)
        }

        return if (isPlayerVsPlayer) {
            hasPreviousRoundInfo
        } else {
            lastGameStateHelper.invoke()
        }
    }

    /**
     * Lock state is found from the first round time still ahead, with no round ahead meaning
     * unlocked. Match times are parsed and moved back one hour; without them, the offer's rounds
     * for this league are used, and offers are fetched if none were passed in. lockTmp is the
     * milliseconds to that round minus the shift.
     */
    private suspend fun getIsLocked(
        offers: List<BetGamesOffer>?,
        lastMatchResponse: MatchResponse,
        leagueId: Long,
        serverTimeShift: Long,
        oppty: OpptyResponse?
    ): Boolean {
        val matchTimes = lastMatchResponse.matchTimes?.parseInstants(true)
            ?.map { it.minus(1.hours) } ?: (offers ?: getOffers())?.firstOrNull { offer ->
            offer.gameLeagueNumber == leagueId
        }?.rounds.orEmpty()

        val currentMatchIndex = matchTimes.indexOfFirst { time ->
            time > Clock.System.now().minus(serverTimeShift.milliseconds)
        }

        val currentMatchTime = matchTimes.getOrNull(currentMatchIndex) ?: return false

        val lockTmp =
            ceil(
                ((currentMatchTime - Clock.System.now()).inWholeMilliseconds - serverTimeShift).toDouble()
            )

        val state = oppty?.let {
            it.toDomainOppty(emptyList())?.state
        }
        val isStatePlaying = state == Oppty.OpptyState.PLAYING

        // The match is locked unless the opportunity state is PLAYING. When it is PLAYING, it is
        // locked only once lockTmp reaches 0 or below.
        val isLocked = if (isStatePlaying.not()) true else lockTmp <= 0

        // League 1000001 is left unlocked when it is not PLAYING and lockTmp is under 14000 ms.
        // For example, a round 10 s away with a 2000 ms shift gives lockTmp 8000, which is
        // unlocked.
        val isModePlayerVsPlayerInPlayingGameInGoing =
            lastMatchResponse.idLeague == 1000001L && isStatePlaying.not() && lockTmp < 14 * 1000

        return isModePlayerVsPlayerInPlayingGameInGoing.not() && isLocked
    }

    /**
     * The game counts as ready only in the winning phase with no odd marked betgamesWin == 1.
     * isPlayerVsPlayer leagues also need gamePartDisplayType 1, and all other leagues need any
     * value other than 1.
     */
    private fun getIsGameReady(
        isPlayerVsPlayer: Boolean,
        lastMatchResponse: MatchResponse,
        hasPreviousRoundInfo: Boolean,
        isWinningPhase: Boolean
    ): Boolean {
        val gamePartDisplayTypeLastMatch = lastMatchResponse.gamePartDisplayType

        return if (isPlayerVsPlayer) {
            gamePartDisplayTypeLastMatch == 1 && !hasPreviousRoundInfo && isWinningPhase
        } else {
            gamePartDisplayTypeLastMatch != 1 && !hasPreviousRoundInfo && isWinningPhase
        }
    }

    /**
     * This waits 4 s, or 7 s for league 1000001, before switching subscriptions. It unsubscribes
     * the previously processed game only when the new match id is larger, then subscribes to the
     * new match and records it.
     */
    private suspend fun processWinningPhase(
        leagueId: Long,
        matchId: Long,
    ) {
        delay(4000)
        if (leagueId == 1000001L) {
            delay(3000)
        }

        if (lastProcessedGameId != -1L && matchId > lastProcessedGameId) {
            socketManager.emit("unsubscribe:match", "{\"matchId\":$lastProcessedGameId}")
        }

        socketManager.emit("subscribe:match", "{\"matchId\":$matchId}")
        subscribedMatches[matchId] = true
    }

    /**
     * Cached odds for this game and the requested groups are used first, then the odds inside the
     * match's opportunities, then an empty list. The result is sorted by each idTip's position in
     * groupIds, with unknown tips last; for groupIds [7, 3], tip 7 comes before tip 3.
     */
    private fun getOdds(
        groupIds: List<Long>,
        lastMatchResponse: MatchResponse,
        oddsResponse: Map<Long, OddResponse>
    ) = (filterOrEmptyWithMatchAndGroupIds(oddsResponse.values.toList(), lastMatchResponse, groupIds)
        ?: lastMatchResponse.opportunities?.let { oppties ->
            filterOrEmptyWithMatchAndGroupIds(
                oppties.flatMap {
                    it.odds.orEmpty()
                }, lastMatchResponse, groupIds
            )
        }
        ?: emptyList<OddResponse>()).let { result ->
            val groupOrder = groupIds.withIndex().associate { (index, value) -> value to index }
            result.sortedWith(compareBy(nullsLast(naturalOrder())) { groupOrder[it.idTip] })
        }

    /**
     * This keeps odds of the same game whose idTip is in groupIds. It returns null rather than an
     * empty list, so the elvis chain in getOdds can move on to the next source.
     */
    private fun filterOrEmptyWithMatchAndGroupIds(
        oddResponses: List<OddResponse>,
        lastMatchResponse: MatchResponse,
        groupIds: List<Long>
    ): List<OddResponse>? {
        return oddResponses
            .filter { oddResponse ->
                oddResponse.idGame == lastMatchResponse.idGame
                        &&
                        groupIds.contains(oddResponse.idTip)
            }
            .takeIf { it.isNotEmpty() }
    }
}
