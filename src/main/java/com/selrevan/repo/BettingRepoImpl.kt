/*
 * Places a bet for a coupon and reports each step as a flow of responses. createBettingFlow first
 * resolves custom bet definitions into combined odds on the coupon, then creates the ticket
 * through the API. A delayed answer is followed through client sockets, common sockets or polling,
 * and socket errors fall back to polling. Every emitted response may update ticketUUUID, which the
 * later accept/reject-new-value calls read, so those calls only act after a bet has produced a
 * successful response with a ticket UUID. Accepted or rejected tickets can also be written to the
 * local my-bets database.
 */
package com.selrevan.repo

import com.selrevan.api.BettingApi
import com.selrevan.api.Response
import com.selrevan.api.isError
import com.selrevan.api.isSocketError
import com.selrevan.api.isSuccess
import com.selrevan.base.BSPlatform
import com.selrevan.base.BaseRepo
import com.selrevan.db.DatabaseFactory
import com.selrevan.db.putTicket
import com.selrevan.dto.BSTicketResponse
import com.selrevan.entity.BSBet
import com.selrevan.entity.BSCoupon
import com.selrevan.entity.BSOppty
import com.selrevan.socket.GenericSocketEventListener
import com.selrevan.util.TaskInfo
import com.selrevan.util.WebSocketIO

import cz.zalneren.database.data.MyBetsQueries

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

import kotlinx.serialization.json.Json

/**
 * Holds mutable state across calls: ticketUUUID survives from one bet to the next, so the
 * accept/reject calls always target the most recent ticket.
 */
class BettingRepoImpl(
    val api: BettingApi,
    val platform: BSPlatform,
    private val database: DatabaseFactory,
    val customBetRepo: CustomBetRepo
) : BaseRepo(),
    BettingRepo {

    companion object {
        const val TICKET_RECEIVED = "ticket"
        const val LOCATION_KEY = "location"
        const val TICKET_STATUS_DELAYED = "DELAY"
        const val TICKET_STATUS_REJECTED = "REJECTED"
        const val TICKET_STATUS_SAVED = "SAVED"
        /**
         * HTTP status from createTicket meaning the final ticket state arrives later via sockets
         * or polling.
         */
        const val STATUS_TICKET_DELAYED = 201
        const val STATUS_BET_NEW_VALUE_DECLINED = 204

        /**
         * Minimal odd count for a combined bet.
         */
        const val MIN_COMBI_ODD_COUNT = 2

        // Maximal time client waits for betting to complete, including all socket connection and reconnection
        private const val MAXIMAL_BETTING_TIME_MS = 3 * 60 * 1000L
        /**
         * Waited before the first poll only when polling is chosen directly, not when it is a
         * fallback after a socket error.
         */
        private const val INITIAL_STATUS_DELAY = 5 * 1000L
        /**
         * Applied after every poll, including the one that returned a terminal status.
         */
        private const val NEXT_STATUS_DELAY = 2 * 1000L
    }

    /**
     * Keys of the ticket states whose endsSocketProcessing flag is set; the polling loop and both
     * termination checks compare response status against this list.
     */
    private val terminalStatusCodes: List<String> by lazy {
        BSTicketResponse.State.values()
            .filter { it.endsSocketProcessing }
            .map { it.key }
    }

    /**
     * Only overwritten with a non-blank ticket_uuid and never cleared, so it may still refer to an
     * earlier bet.
     */
    var ticketUUUID: String? = null

    /**
     * Wraps the same flow that the listener-based bet variant collects.
     */
    override fun bet(coupon: BSCoupon): TaskInfo<BSTicketResponse> = TaskInfo(createBettingFlow(coupon))

    /**
     * Performs the betting flow:
     * 1. Emits progress and resolves custom bets into combined odds added to the coupon.
     *
     * 2. Creates the ticket. A delayed ticket (status 201) is awaited via sockets or polling,
     *    any other response is emitted directly.
     *
     * 3. The flow ends with a terminal response or times out after [MAXIMAL_BETTING_TIME_MS].
     *
     * @param coupon Coupon to place bet with
     */
    private fun createBettingFlow(coupon: BSCoupon): Flow<Response<BSTicketResponse>> = flow {
        // The same UUID is sent with createTicket and later used to poll getTicketStatus.
        val uuid = platform.getUUID()
        emit(Response.progress(uuid))

        /**
         * We must cache overrides for custom bet so parlay error is correct.
         */
        val customBetOverrides = mutableMapOf<Long, Long>()
        // All calculations run before any odd is added; if one lacks oddId or totalOdd, an error
        // is emitted and return@flow ends the whole flow with the coupon unchanged.
        coupon.customBetDefinitions?.map { def ->
            val calculation = customBetRepo.createCombinedOdd(def.expectedValue, def.oddIds)

            if (calculation.value?.oddId == null || calculation.value?.totalOdd == null) {
                // When the calculation has no value at all, a failure with no errors and no hint
                // is reported for that match.
                emit(Response.error(calculation.value?.toFlowError(def.match.id) ?: BettingRepo.CustomBetFailure(emptyList(), null, def.match.id)))
                return@flow
            }

            Triple(def, calculation.value!!.oddId!!, calculation.value!!.totalOdd!!)
        }?.forEach { triple ->
            val (def, customId, value) = triple
            // Keyed by the combined odd id so correlated-parlay errors can later be mapped back to
            // the overriding id.
            def.errorIdOverride?.let { overrideId ->
                customBetOverrides[customId] = overrideId
            }

            // Each combined odd is added as a regular odd with handicap 0 and the definition's
            // name as both long and short name.
            coupon.addOdd(
                id = customId,
                nameLong = def.name,
                nameShort = def.name,
                opptyItem = BSOppty.createOppty(
                    opptyId = customId,
                    opptyName = def.name,
                    bsMatch = def.match,
                    handicap = 0.0
                ),
                value = value,
                group = def.group
            )
        }

        // A combined bet needs at least two odds, otherwise it is converted to AKO
        if (coupon.isCombi && coupon.odds.size < MIN_COMBI_ODD_COUNT) {
            coupon.type = BSBet.Type.AKO
        }

        // Runs after custom odds are added and the type may have changed, so totalWin below
        // reflects the final coupon.
        coupon.refreshSums()

        val response = api.createTicket(coupon, uuid)
        when {
            response.isSuccess() -> {
                val status = response.statusCode
                // May be null, in which case delayTicket falls back to polling.
                val socketUrl =
                    response.headers?.get(LOCATION_KEY)
                when {
                    /**
                     * The final ticket status is awaited from socket (or polling) now
                     */
                    status == STATUS_TICKET_DELAYED -> emitAll(delayTicket(uuid, socketUrl))
                    else -> {
                        // The response body is mutated in place before it is emitted, so
                        // collectors and the database see these values.
                        response.value?.also { bettingResponse ->
                            bettingResponse.http_status = status
                            // For example, an empty total_win_to_pay from the server is replaced
                            // by the coupon's own computed totalWin.
                            if (bettingResponse.total_win_to_pay.isNullOrEmpty()) {
                                bettingResponse.total_win_to_pay = coupon.totalWin.toString()
                            }

                            /**
                             * If we attempted to bet custom bets and we are dealing with
                             * correlated odd error, we must override IDs
                             */
                            if (bettingResponse.errors?.any { it.isCorrelatedParlay() } == true) {
                                // Overrides exist only when a custom bet definition carried an
                                // errorIdOverride.
                                if (customBetOverrides.isNotEmpty()) {
                                    overrideCorrelationIds(bettingResponse, customBetOverrides)
                                }
                            }
                        }
                        emit(response)
                    }
                }
            }

            response.isError() -> emit(response)

            else -> {
                // A response that is neither success nor error is logged to crash reporting but
                // still passed on.
                platform.logCrashlyticsCustom(
                    "BETTING_REQUEST_STATE",
                    mapOf("STATE" to "UNHANDLED", "RESPONSE" to response)
                )
                emit(response)
            }
        }
    }.timeOutAfter(MAXIMAL_BETTING_TIME_MS, "Betting flow timed out") { it.terminatesBettingFlow() }.onEach { response ->
        /**
         * Do maintenance of the ticket
         */
        platform.log("Betting flow: $response")
        // Runs for every emitted response, including progress; the ticket reference changes only
        // on a success with a non-blank UUID.
        setTicketReference(response)
        if (response.isSuccess() && response.value?.shouldBeStoredInDb() == true) {
            // Multi-win coupons are never stored here; saveTicketToDb applies further checks.
            if (!coupon.isMultiWin) {
                saveTicketToDb(response, coupon, platform.isAllowedMyBetsDb)
            }
        }
    }.onCompletion {
        // onCompletion also runs on timeout, error or cancellation, not only on normal end.
        platform.log("Betting flow completed")
    }

    /**
     * Custom bet overrides mean that other picks were sent than the ones the client provided.
     * The correlated_odds_ids of a parlay error are therefore mapped back to the overriding IDs.
     */
    private fun overrideCorrelationIds(
        response: BSTicketResponse,
        customBetOverrides: Map<Long, Long>
    ) {
        // Ids are parsed as Long to look up overrides; unparseable or unmatched ids are kept. For
        // example, ids ["15","abc"] with overrides {15→7} become ["7","abc"].
        response.apply {
            errors = errors?.map { b ->
                if (b.isCorrelatedParlay()) {
                    b.copy(
                        parameters = b.parameters?.let { p ->
                            p.copy(correlated_odds_ids = p.correlated_odds_ids?.map { id ->
                                customBetOverrides[id.toLongOrNull()]?.toString()
                                    ?: id
                            }?.toMutableList())
                        }
                    )
                } else {
                    b
                }
            }
        }
    }

    private fun CustomBetRepo.CustomBetCalculation.toFlowError(matchId: Long) =
        BettingRepo.CustomBetFailure(errors.orEmpty(), hintOddValue, matchId)

    /**
     * Predicate passed to timeOutAfter: errors and terminal success statuses end the flow, while
     * progress and other states do not.
     */
    private fun Response<BSTicketResponse>.terminatesBettingFlow() = when {
        isError() -> true
        isSuccess() -> value?.status in terminalStatusCodes
        else -> false
    }

    override fun bet(coupon: BSCoupon, onResponseListener: OnResponseListener<BSTicketResponse>) {
        // A new MainScope is created per call; the flow runs on Default and the listener is
        // invoked on Main.
        MainScope().launch(Dispatchers.Default) {
            createBettingFlow(coupon).collect { response ->
                withContext(Dispatchers.Main) {
                    onResponseListener.onResponse(response)
                }
            }
        }
    }

    private fun BSTicketResponse.shouldBeStoredInDb() = isAccepted() || isRejected()

    /**
     * Based on actual socket implementation, return correct Flow.
     * Delayed responses are filtered out.
     */
    private fun delayTicket(
        originalRequestUUID: String,
        socketUrl: String?
    ): Flow<Response<BSTicketResponse>> =
        when {
            // Polling is used when there is no socket URL or sockets are disabled for betting.
            socketUrl.isNullOrBlank() -> refreshStatusViaDelays(originalRequestUUID)
            !platform.useSocketsIOForBetting() -> refreshStatusViaDelays(originalRequestUUID)
            // Only the client-socket path disconnects explicitly on terminal responses; both
            // socket paths fall back to polling on socket errors.
            platform.useClientSocketsIO() -> awaitStatusViaClientSockets(socketUrl).ensureSocketTermination()
                .withDelaysFallback(originalRequestUUID)
            else -> awaitStatusViaCommonSockets(socketUrl).withDelaysFallback(
                originalRequestUUID
            )
        }.filter {
            // Successful delayed states from any branch are dropped, so the caller only sees
            // progress it has not seen already.
            !(it.isSuccess() && it.value?.isDelayed() == true)
        }

    private fun Flow<Response<BSTicketResponse>>.ensureSocketTermination() =
        onEach { response -> if (response.terminatesWebSockets()) platform.disconnectFromSocketsIO() }

    private fun Flow<Response<BSTicketResponse>>.withDelaysFallback(
        originalRequestUUID: String
    ) =
        this.flatMapConcat { response ->
            when {
                // A socket error is replaced by a polling flow without the initial delay; every
                // other response passes through unchanged.
                response.isSocketError() -> {
                    platform.log("Betting flow over sockets failed, attempting fallback via polling")
                    refreshStatusViaDelays(originalRequestUUID, false)
                }
                else -> flowOf(response)
            }
        }

    private suspend fun setTicketReference(response: Response<BSTicketResponse>) {
        if (response.isSuccess() && !response.value?.ticket_uuid.isNullOrBlank()) {
            ticketUUUID = response.value?.ticket_uuid
        }
    }

    private fun Response<BSTicketResponse>.terminatesWebSockets() = when {
        // Unlike terminatesBettingFlow, socket errors also count as terminal here.
        isError() || isSocketError() -> true
        isSuccess() -> value?.status in terminalStatusCodes
        else -> false
    }

    fun String.toTicketResponse(): BSTicketResponse {
        // The default Json configuration throws on malformed input or keys the serializer does not
        // know; ticket_number is copied from parameters only when a ticket_uuid is present.
        return Json.decodeFromString(BSTicketResponse.serializer(), this).also {
            if (!it.ticket_uuid.isNullOrBlank()) {
                it.ticket_number = it.parameters?.ticket_number
            }
        }
    }

    private fun refreshStatusViaDelays(
        originalRequestUUID: String,
        withInitialDelay: Boolean = true
    ): Flow<Response<BSTicketResponse>> = flow {
        if (withInitialDelay) delay(INITIAL_STATUS_DELAY)
        var response: Response<BSTicketResponse>

        // Stops after emitting an error or a terminal status. For example, two non-terminal polls
        // followed by a terminal one make three requests with 5 s + 3 × 2 s = 11 s of waiting.
        do {
            response = api.getTicketStatus(originalRequestUUID)
            emit(response)
            delay(NEXT_STATUS_DELAY)
        } while (response.isSuccess() && response.value?.status !in terminalStatusCodes)
    }

    /**
     * Awaits the ticket status via the platform's socket client.
     */
    private fun awaitStatusViaClientSockets(socketUrl: String): Flow<Response<BSTicketResponse>> =
        callbackFlow {
            // Callbacks are not suspending, so trySend is used; the channel closes on the first
            // terminal message or on any error.
            platform.refreshStatusViaIOSockets(socketUrl, object : GenericSocketEventListener {
                override fun onReceived(jsonString: String) {
                    Response.success(jsonString.toTicketResponse()).run {
                        trySend(this)
                        if (terminatesWebSockets()) channel.close()
                    }
                }

                override fun onError(msg: String) {
                    platform.log("Socket error in betting: $msg")
                    trySend(Response.disconnect())
                    channel.close()
                }

                override fun onProgress() {
                }
            })

            // Keeps the flow open until the channel closes or the collector cancels, then
            // disconnects.
            awaitClose {
                platform.disconnectFromSocketsIO()
            }
        }

    private fun awaitStatusViaCommonSockets(socketUrl: String) =
        WebSocketIO().receiveTicketStatus(socketUrl, this).receiveAsFlow().map { response ->
            response.mapData { data -> data?.toTicketResponse() }
        }

    override suspend fun acceptNewValueAndroid(
        pAccept: Boolean
    ): Response<BSTicketResponse> {
        // With no stored ticket UUID, neither API call is made and an error wrapping
        // IllegalArgumentException is returned.
        ticketUUUID?.let {
            return when (pAccept) {
                true -> {
                    platform.logCrashlyticsSimple("ACCEPT_NEW_VALUE", it)
                    api.acceptNewBetValue(it)
                }

                false -> {
                    platform.logCrashlyticsSimple("REJECT_NEW_VALUE", it)
                    api.rejectNewBetValue(it)
                }
            }
        }
        return Response.error(IllegalArgumentException())
    }

    override fun acceptNewValueIOS(
        pAccept: Boolean,
        onResponseListener: OnResponseListener<BSTicketResponse>
    ) {
        // If ticketUUUID is null the listener is never called; when it is called, it runs on
        // Default, not Main as in bet.
        MainScope().launch(Dispatchers.Default) {
            ticketUUUID?.let {
                val response = when (pAccept) {
                    true -> api.acceptNewBetValue(it)
                    false -> api.rejectNewBetValue(it)
                }
                onResponseListener.onResponse(response)
            }
        }
    }

    private suspend fun saveTicketToDb(
        response: Response<BSTicketResponse>,
        coupon: BSCoupon,
        isDbEnabled: Boolean
    ) {
        // Nothing is saved when the database is disabled, the response failed, or the coupon is an
        // e-ticket.
        if (!isDbEnabled || !response.isSuccess() || coupon.eticket) return
        val myBetsQueries: MyBetsQueries = database.createDatabase().myBetsQueries
        response.value?.run {
            // A response without a ticket number is not stored.
            val ticket_number = ticket_number ?: return@run
            val ticket = coupon.convertToTicket(ticket_number, getTotalOddsValue(), getTotalWinToPay())
            // The insert runs on the Main dispatcher.
            withContext(Dispatchers.Main) { myBetsQueries.putTicket(ticket, platform.clientId) }
        }
    }

    /**
     * Callback used by the listener-based bet and acceptNewValueIOS.
     */
    interface OnResponseListener<T> {
        fun onResponse(response: Response<T>)
    }
}
