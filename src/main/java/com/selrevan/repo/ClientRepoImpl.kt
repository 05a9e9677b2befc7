/*
 * Repository for a client's betting tickets. Most calls go straight to ClientApi. Active and
 * settled lists are paged from the API into a local database opened per call, later refreshed
 * incrementally from a stored last-update time, and cashouts report their outcome over a
 * websocket. State is shared through SharedPref and platform preferences: a per-list "is_get" flag
 * sends page-1 requests to the incremental path getTicketUpdateResponse, which calls
 * getTicketsUpdated. clearDbData resets those flags when the database-mode flag changes, and
 * finalizeFetch sets a flag and the last-update time after a successful page.
 */
package com.selrevan.repo

import com.selrevan.api.ClientApi
import com.selrevan.api.Response
import com.selrevan.api.isError
import com.selrevan.api.isProgress
import com.selrevan.api.isSuccess
import com.selrevan.base.BSPlatform
import com.selrevan.base.BaseRepo
import com.selrevan.core.asCommonFlow
import com.selrevan.db.DatabaseFactory
import com.selrevan.db.deleteActiveTickets
import com.selrevan.db.getActiveTickets
import com.selrevan.db.getSettledTickets
import com.selrevan.db.performCashout
import com.selrevan.db.putTicket
import com.selrevan.db.updateCashoutValue
import com.selrevan.dto.BSCashoutWebSocketMessage
import com.selrevan.dto.BSNotifyStateRequest
import com.selrevan.dto.BSTicketCashoutInfo
import com.selrevan.dto.CashoutCalculationRequest
import com.selrevan.dto.CashoutCalculationResponse
import com.selrevan.dto.CashoutRequest
import com.selrevan.dto.ClientInfo
import com.selrevan.dto.Empty
import com.selrevan.dto.FinOperation
import com.selrevan.dto.LastWinnigs
import com.selrevan.dto.NotifyRegisterTokenResponse
import com.selrevan.dto.Ticket
import com.selrevan.dto.TicketsResponse
import com.selrevan.entity.BSBetType
import com.selrevan.entity.BSTicket
import com.selrevan.entity.BSTicketData
import com.selrevan.socket.GenericSocketEventListener
import com.selrevan.tool.SessionCache
import com.selrevan.tool.SharedPref
import com.selrevan.util.TaskInfo
import cz.zalneren.database.SelrevanDatabase
import cz.zalneren.database.data.MyBetsQueries
import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.channelFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Holds no open database: each database-backed method calls database.createDatabase() itself. The
 * unqualified launch in clearDbData runs in the coroutine scope this class inherits.
 */
internal class ClientRepoImpl(val clientApi: ClientApi,
                              val platform: BSPlatform,
                              private val database: DatabaseFactory,
                              private val remoteLogger: RemoteLogger,
                              private val httpClient: HttpClient
) : BaseRepo(), ClientRepo {
    /**
     * Pages are 1-based with 20 tickets each; the delays are in milliseconds.
     */
    companion object {
        private const val TICKET_PAGE_SIZE = 20
        private const val TICKET_PAGE_START = 1
        private const val CASHOUT_REFRESH_DELAY = 2000L
        private const val CASHOUT_CHANNEL_DELAY = 7000L
        private const val CASHOUT_FAIL_TEST_DELAY = 4000L
        private const val URL_LOCATION = "location"
        private const val BET_TYPE_SOLO_AKO = "PREMATCH_SOLO_AKO"
        private const val BET_TYPE_LIVE_SOLO = "LIVE_SOLO_AKO"
        private const val BET_TYPE_PREM_MAXICOMBI = "PREMATCH_MAXICOMBI"
    }

    //region Ticket api calls


    override suspend fun ticketHideDraft(draftTicketId: String) {
        clientApi.ticketHideDraft(draftTicketId)
    }

    override suspend fun ticketHideAllDrafts() {
        clientApi.ticketHideAllDrafts()
    }

    /**
     * The when has no else branch, so adding a BSBetType value forces a mapping here before this
     * compiles.
     */
    override suspend fun useStorageOrCommunicator(betType: BSBetType, oddsNumber: Int): Response<Boolean> {
        val betTypeStr = when (betType) {
            BSBetType.PREM_SOLO_AKO -> BET_TYPE_SOLO_AKO
            BSBetType.LIVE_SOLO_AKO -> BET_TYPE_LIVE_SOLO
            BSBetType.PREM_MAXICOMBI -> BET_TYPE_PREM_MAXICOMBI
        }
        return clientApi.useStorageOrCommunicator(betTypeStr, oddsNumber)
    }

    /**
     * Page 0 means a full reload: it deletes this client's stored active tickets, clears the
     * active "is_get" flag, and then loads page 1.
     */
    override suspend fun getTicketsActive(update: Boolean, page: Int): Response<BSTicketData> {
        val isolatedDB = database.createDatabase()
        var currentPage = page
        if (currentPage == 0) {
            isolatedDB.myBetsQueries.deleteActiveTickets(platform.clientId)
            SharedPref.setClientValue(platform, "active_tickets_is_get_v3", "")
            currentPage = TICKET_PAGE_START
        }
        // The incremental path applies only when update is requested and SharedPref reports the
        // active list as initialized; otherwise the call falls back to a paged database fetch.
        return if (update && SharedPref.activeTicketsInitialized(platform)) {
            updateTicketsActive(isolatedDB)
        } else {
            getTicketsActiveFromDB(isolatedDB, currentPage)
        }

    }

    /**
     * Applies incremental ticket changes first, and only if that succeeds loads ticket numbers on
     * the Main dispatcher to refresh their cashout values. An empty number list returns the update
     * response unchanged.
     */
    private suspend fun updateTicketsActive(isolatedDB: SelrevanDatabase): Response<BSTicketData> {
        val resp = getTicketUpdateResponse(isolatedDB, true)
        return when {
            resp.isSuccess().not() -> resp
            else -> {
                val tickets = withContext(Dispatchers.Main) { TicketNumbersLoader(isolatedDB, this@ClientRepoImpl).load() }
                return when {
                    tickets.isEmpty() -> resp
                    else -> refreshCheckouts(isolatedDB.myBetsQueries, tickets)
                }
            }
        }
    }

    /**
     * A failed cashout request does not fail the call: the error branch falls back to
     * refreshActiveTickets. A progress state is passed on with its uuid.
     */
    private suspend fun refreshCheckouts(dbQuery: MyBetsQueries, tickets: List<String>): Response<BSTicketData> {
        val checkoutResponse = clientApi.getTicketCashouts(tickets)
        return when {
            checkoutResponse.isSuccess() ->
                withContext(Dispatchers.Main) { refreshCheckoutsWithTickets(checkoutResponse, dbQuery, this@ClientRepoImpl) }
            checkoutResponse.isProgress() -> Response.progress(checkoutResponse.uuid)
            checkoutResponse.isError() ->
                withContext(Dispatchers.Main) { refreshActiveTickets(dbQuery, this@ClientRepoImpl) }
            else -> Response.error(RuntimeException("Unhandled response state in refreshCheckouts()"))
        }
    }

    /**
     * The caller's page only decides whether this is the first page. Later pages are recomputed
     * from how many active tickets are already stored.
     */
    override suspend fun getTicketsActiveFromDB(db: SelrevanDatabase, page: Int): Response<BSTicketData> {
        val isActiveData = true
        var actualPage = page
        // Runs first so that a switch in database mode clears the "is_get" flags before they are
        // read below.
        clearDbData(db)

        val isSettledGet = SharedPref.getClientValue(platform, "active_tickets_is_get_v3", "")
        if (actualPage == 1 && isSettledGet != "") {
            return getTicketUpdateResponse(db, isActiveData)
        }

        // Example: 45 stored tickets gives 45 / 20 = 2 (integer division), plus 1, so page 3 is
        // requested. Exactly 40 stored gives page 3 as well.
        if (actualPage != TICKET_PAGE_START) {
            actualPage = (db.myBetsQueries.getActiveTickets(
                        SessionCache.linkedPremLiveIdsCopy,
                        platform.clientId
                ).size / TICKET_PAGE_SIZE) + 1
        }
        val response = clientApi.getTicketsActive(actualPage, TICKET_PAGE_SIZE)
        return finalizeFetch(db, actualPage, isActiveData, response)
    }

    override suspend fun getTicketsDrafts(draftsTicketsId: String?): Response<List<BSTicket>> {
        return clientApi.getTicketsDrafts(draftsTicketsId.orEmpty()).mapData { DraftTicketsMapper(it) }
    }

    /**
     * Mirrors getTicketsActiveFromDB for settled tickets, but opens its own database and uses the
     * settled "is_get" flag.
     */
    override suspend fun getTicketsSettledFromDB(page: Int): Response<BSTicketData> {
        val isActiveData = false
        var actualPage = page
        val isolatedDB = database.createDatabase()
        clearDbData(isolatedDB)

        val isSettledGet = SharedPref.getClientValue(platform, "settled_tickets_is_get_v3", "")
        if (actualPage == 1 && isSettledGet != "") {
            return getTicketUpdateResponse(isolatedDB, isActiveData)
        }

        if (actualPage != TICKET_PAGE_START) {
            actualPage = (isolatedDB.myBetsQueries.getSettledTickets(
                        SessionCache.linkedPremLiveIdsCopy,
                        platform.clientId
                ).size / TICKET_PAGE_SIZE) + 1
        }
        val ticketSettledResponse = clientApi.getTicketsSettled(actualPage, TICKET_PAGE_SIZE)
        return finalizeFetch(isolatedDB, actualPage, isActiveData, ticketSettledResponse)
    }

    /**
     * Acts only when the mode flag is not "flag_use_tickets_db". It then sets that flag and clears
     * both "is_get" flags, so both lists reload from page 1.
     */
    private fun clearDbData(db: SelrevanDatabase) {
        if (SharedPref.getClientValue(platform, "last_used_flag_for_tickets_db", "") != "flag_use_tickets_db") {
            SharedPref.setClientValue(platform, "last_used_flag_for_tickets_db", "flag_use_tickets_db")
            SharedPref.setClientValue(platform, "settled_tickets_is_get_v3", "")
            SharedPref.setClientValue(platform, "active_tickets_is_get_v3", "")

            // The clearing action is launched on Main and not awaited, so the caller goes on
            // fetching before it finishes.
            launch(Dispatchers.Main) {
                ClearDbDataAction(db, this@ClientRepoImpl).run()
            }
        }
    }

    /**
     * On success it stores the page's tickets, marks the list as fetched, and on page 1 saves the
     * response's current_datetime as the baseline for later incremental updates.
     */
    private suspend fun finalizeFetch(
            isolatedDB: SelrevanDatabase,
            page: Int,
            isActiveData: Boolean,
            response: Response<TicketsResponse>
    ): Response<BSTicketData> {
        // The lazy wrapper builds FinalizeFetchData only when mapData or the final success return
        // reads it.
        val finalizeFetchData: Lazy<BSTicketData> = lazy { FinalizeFetchData(response)() }
        when {
            response.isSuccess() -> {
                // A success whose value or ticket list is null stores nothing but still marks the
                // list as fetched.
                val ticketsList = response.value?.tickets ?: listOf()
                withContext(Dispatchers.Main) { isolatedDB.storeTicketsToDB(ticketsList) }
            }
            response.isProgress() || response.isError() -> return response.mapData { finalizeFetchData.value }
            else -> return Response.error(RuntimeException("Unhandled response state in getTicketSettled()"))
        }

        val settledTicketsInitializedKey =
                if (isActiveData) "active_tickets_is_get_v3"
                else "settled_tickets_is_get_v3"
        platform.setPreferencesValue(settledTicketsInitializedKey + platform.clientId, "is_get")
        if (page == 1) SharedPref.setLastUpdate(response.value?.current_datetime, platform)

        return Response.success(finalizeFetchData.value)
    }

    /**
     * Collects every ticket changed since from. It requests pages from 1 for as long as each page
     * comes back exactly full.
     */
    override suspend fun getTicketsUpdated(from: String): Response<List<Ticket>> {
        var allDataFlag = true
        val resultTickets = mutableListOf<Ticket>()
        var page = TICKET_PAGE_START
        while (allDataFlag) {
            val response = clientApi.getTicketsUpdated(from, page, TICKET_PAGE_SIZE)
            if (response.isSuccess()) {
                response.value?.tickets?.map { resultTickets.add(it) }
                // Example: 45 changes arrive as pages of 20, 20 and 5, and the short third page
                // stops the loop. With exactly 40, page 3 comes back empty (size 0) and stops it.
                // A null list also stops it, because null never equals 20.
                if (response.value?.tickets?.size == TICKET_PAGE_SIZE) {
                    page += 1
                } else {
                    allDataFlag = false
                    // The last-update time is saved only after the final page, so a failure
                    // part-way leaves the old baseline in place.
                    SharedPref.setLastUpdate(response.value?.current_datetime, platform)
                }
            } else if (response.isError()) {
                // Tickets already collected are discarded on error.
                return Response.error(response.e ?: RuntimeException(response.errorMessage))
            } else {
                // Any other state, such as progress, ends the loop and returns the tickets
                // gathered so far without saving a new last-update time.
                allDataFlag = false
            }
        }

        return Response.success(resultTickets)
    }

    /**
     * A success with a null value is rejected before parsing. The lazy parser runs only if mapData
     * reads it.
     */
    override suspend fun getTicketDetail(ticketNumber: String): Response<BSTicket> {
        val response = clientApi.getTicketDetail(ticketNumber)
        val ticketDetailSerialized = lazy { ParsedTicketProvider(response)() }
        return when {
            (response.isSuccess() && response.value == null) ->
                Response.error(RuntimeException("Response was succes but value is null"))
            (response.isSuccess() || response.isProgress() || response.isError()) ->
                // The parsed ticket is null only where the response has no value.
                response.mapData { ticketDetailSerialized.value }
            else -> Response.error(RuntimeException("Unhandled response state in getTicketDetail()"))
        }
    }

    /**
     * Stores the not-use-database mode flag under a key suffixed with the client id. The settled
     * page is then mapped straight from the API, without touching the local database.
     */
    override suspend fun getTicketsSettledWithoutDb(page: Int): Response<BSTicketData> {
        if (platform.getPreferencesValue("last_used_flag_for_tickets_db" + platform.clientId, "") != "flag_not_use_tickets_db") {
            platform.setPreferencesValue("last_used_flag_for_tickets_db" + platform.clientId, "flag_not_use_tickets_db")
        }
        return clientApi.getTicketsSettled(page, TICKET_PAGE_SIZE).mapData(SettledTicketsWithoutDbMapper)
    }

    override suspend fun getTicketsActiveWithoutDb(page: Int): Response<BSTicketData> {
        return clientApi.getTicketsActive(page, TICKET_PAGE_SIZE).mapData(ActiveTicketsWithoutDbMapper)
    }

    /**
     * Writes through a freshly created database and always returns success; exceptions thrown by
     * the query propagate to the caller.
     */
    override suspend fun performCashoutInDb(ticketNumber: String, cashoutValue: String): Response<Boolean> {
        database.createDatabase().myBetsQueries.performCashout(ticketNumber, cashoutValue, platform.clientId)
        return Response.success(true)
    }

    override suspend fun setNewCashoutValue(ticketNumber: String, cashoutValue: String): Response<Boolean> {
        database.createDatabase().myBetsQueries.updateCashoutValue(ticketNumber, cashoutValue, platform.clientId)
        return Response.success(true)
    }

    override suspend fun getClientInfo(): Response<ClientInfo> {
        return clientApi.getClientInfo()
    }

    /**
     * Runs the same incremental update as the page-1 paths, against a new database instance.
     */
    override suspend fun testGetTicketUpdateResponse(isActive: Boolean): Response<BSTicketData> {
        return getTicketUpdateResponse(database.createDatabase(), isActive)
    }

    override suspend fun registerNotifyToken(token: String): Response<NotifyRegisterTokenResponse> {
        return clientApi.registerNotifyToken(token)
    }

    /**
     * Spaces are stripped from the cashout value, so "1 250.50" is sent as "1250.50". The returned
     * flow is cold: the cashout request is made only when the TaskInfo flow is collected.
     */
    override fun ticketCashout(ticketNumber: String, cashoutValue: String, toleration: Boolean): TaskInfo<BSCashoutWebSocketMessage> {
        val cashoutRequest = CashoutRequest(
            cashoutValue.replace(" ", ""),
            toleration
        )

        val socketListener = channelFlow<Response<BSCashoutWebSocketMessage>> {
            // Shared with the socket listener, which sets them from its callbacks.
            val socketDispatched = Ref.BooleanRef()
            val socketTimeoutTriggered = Ref.BooleanRef()
            val socketUUID = Ref.ObjectRef<String>()

            val response = clientApi.ticketCashout(ticketNumber, cashoutRequest)

            when {
                // Request errors keep their status code and carry the "FAIL_OBSERVE_URL" marker.
                response.isError() -> send(Response.error(response.e ?: RuntimeException(response.errorMessage), response.statusCode, "FAIL_OBSERVE_URL"))
                response.isProgress() -> send(Response.progress(response.uuid))
                response.isSuccess() -> {
                    socketUUID.element = response.value?.uuid
                    // The websocket address comes from the "location" response header. If it is
                    // missing, the flow emits "INVALID_URL" with a 404 code instead of connecting.
                    val socketURL = response.headers?.get(URL_LOCATION)?.toString().orEmpty()

                    if (socketURL.isNotEmpty()) {
                        val socketListener = TicketCashoutSocketListener(
                			socketDispatched,
                			socketTimeoutTriggered,
                			this@ClientRepoImpl,
                			this,
                			response,
                			socketUUID,
                			ticketNumber,
                			cashoutValue,
                		)

                        // Suspends until the websocket session ends, so the wait below starts only
                        // after that.
                        refreshStatusViaWebSockets(socketURL, socketListener)
                    } else {
                        send(Response.error(
                            response.e ?: RuntimeException(response.errorMessage),
                            HttpStatusCode.NotFound.value,
                            "INVALID_URL"
                        ))
                    }
                }
            }

            // report a socket failure when nothing was dispatched in time
            delay(CASHOUT_CHANNEL_DELAY)
            // The check runs whichever branch was taken above. Setting the timeout flag before
            // sending marks that this path has already reported, and the stored uuid goes with the
            // error.
            if (!socketDispatched.element && !socketTimeoutTriggered.element) {
                socketTimeoutTriggered.element = true
                send(Response.error(Throwable(), HttpStatusCode.NotFound.value,
                    "SOCKET_FAIL", socketUUID.element))
            }
        }

        return TaskInfo(socketListener.asCommonFlow())
    }

    /**
     * onProgress fires before the connection is attempted. webSocket keeps the session open while
     * readFrames passes frames to the listener.
     */
    private suspend fun refreshStatusViaWebSockets(socketURL: String, listener: GenericSocketEventListener) {
        listener.onProgress()

        httpClient.webSocket(request = webSocketRequest(socketURL), block = { readFrames(listener) })
    }

    override fun getNotifyState(token: String, eventId: Long): TaskInfo<Boolean> = TaskInfo(clientApi.getNotifyState(token, eventId).asCommonFlow())

    /**
     * The API flow is filtered through noNullsOrDisconnects, tagged with this method's name,
     * before being wrapped as a common flow.
     */
    override fun getFinancialOperations(date: String, page: Int, size: Int): TaskInfo<List<FinOperation>> {
        return TaskInfo(clientApi.getFinancialOperations(date, page, size)
            .noNullsOrDisconnects("getFinancialOperations()").asCommonFlow())
    }

    //endregion

    private suspend fun getTicketUpdateResponse(db: SelrevanDatabase, isActive: Boolean): Response<BSTicketData> {
        // The baseline is the time saved by finalizeFetch or getTicketsUpdated. On success,
        // TicketUpdateAction applies the changes on Main; on error, the status code and message
        // are kept.
        val lastUpdate = SharedPref.getLastUpdate(platform)
        val response = getTicketsUpdated(lastUpdate)
        if (response.isSuccess()) {
            val responseData = withContext(Dispatchers.Main) { TicketUpdateAction(response, isActive, db, this@ClientRepoImpl).run() }
            return Response.success(responseData)
        }
        return when {
            response.isProgress() -> Response.progress(response.uuid)
            response.isError() -> Response.error(response.e ?: RuntimeException(response.errorMessage), response.statusCode, response.errorMessage)
            else -> Response.error(RuntimeException("Unhandled response state in getTicketUpdateResponse()"))
        }
    }

    override suspend fun ticketCashoutInfo(uuid: String): Response<BSTicketCashoutInfo> {
        return clientApi.ticketCashoutInfo(uuid)
    }

    override suspend fun setNotifyState(token: String, eventId: Long, add: Boolean): Response<Empty> {
        return clientApi.setNotifyState(BSNotifyStateRequest(token, eventId), add)
    }

    /**
     * Writes each ticket under the current client id; map is used only to iterate.
     */
    private suspend fun SelrevanDatabase.storeTicketsToDB(tickets: List<Ticket>) {
        tickets.map {
            myBetsQueries.putTicket(it, platform.clientId)
        }
    }


    override suspend fun getLastWinnings(): Response<LastWinnigs> {
        return clientApi.getLastWinnings()
    }

    /**
     * Blocks the calling thread with runBlocking until the API answers. Any response without a
     * value, such as an error or progress state, yields a default CashoutCalculationResponse().
     */
    override fun getCashoutCalculation(ticketNumber: Array<String>): CashoutCalculationResponse {
        val cashoutRequest = CashoutCalculationRequest(ticketNumber)
        var cashoutResponse: CashoutCalculationResponse? = null
        runBlocking {
            cashoutResponse = clientApi.getCashoutCalculation(cashoutRequest).value
        }
        return cashoutResponse ?: CashoutCalculationResponse()
    }

    override fun logSuccessfulEnteringApp() {}
}
