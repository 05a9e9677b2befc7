/*
 * Contract for client account data: profile info, financial operations, last winnings, active,
 * settled and draft tickets, cashout, and notification tokens and state. Most calls suspend and
 * return Response. Some return TaskInfo instead, and getCashoutCalculation returns its result
 * directly. Ticket queries come in variants that go through the database, take the
 * SelrevanDatabase as an argument, or skip the database altogether.
 */
package com.selrevan.repo

import com.selrevan.api.Response
import com.selrevan.dto.BSCashoutWebSocketMessage
import com.selrevan.dto.BSTicketCashoutInfo
import com.selrevan.dto.CashoutCalculationResponse
import com.selrevan.dto.ClientInfo
import com.selrevan.dto.Empty
import com.selrevan.dto.FinOperation
import com.selrevan.dto.LastWinnigs
import com.selrevan.dto.NotifyRegisterTokenResponse
import com.selrevan.dto.Ticket
import com.selrevan.entity.BSBetType
import com.selrevan.entity.BSTicket
import com.selrevan.entity.BSTicketData
import com.selrevan.util.TaskInfo
import cz.zalneren.database.SelrevanDatabase

interface ClientRepo {

    suspend fun getClientInfo(): Response<ClientInfo>

    /**
     * Paged by page and size; the date is a plain String, so its format is set by the
     * implementation.
     */
    fun getFinancialOperations(date: String, page: Int, size: Int): TaskInfo<List<FinOperation>>

    suspend fun getLastWinnings(): Response<LastWinnigs>

    suspend fun getTicketsActive(update: Boolean, page: Int): Response<BSTicketData>

    /**
     * draftsTicketsId is nullable, so callers may pass null instead of an id.
     */
    suspend fun getTicketsDrafts(draftsTicketsId: String?): Response<List<BSTicket>>

    suspend fun getTicketsSettledFromDB(page: Int): Response<BSTicketData>

    suspend fun getTicketsActiveWithoutDb(page: Int): Response<BSTicketData>

    suspend fun getTicketsSettledWithoutDb(page: Int): Response<BSTicketData>

    suspend fun testGetTicketUpdateResponse(isActive: Boolean): Response<BSTicketData>

    /**
     * Takes the SelrevanDatabase as an argument, unlike getTicketsActive and
     * getTicketsSettledFromDB, which take none.
     */
    suspend fun getTicketsActiveFromDB(db: SelrevanDatabase, page: Int): Response<BSTicketData>

    @Deprecated(level = DeprecationLevel.WARNING, message = "will be removed once login logic is moved to KMP")
    fun logSuccessfulEnteringApp()

    suspend fun getTicketsUpdated(from: String): Response<List<Ticket>>

    suspend fun performCashoutInDb(ticketNumber: String, cashoutValue: String): Response<Boolean>

    fun ticketCashout(ticketNumber: String, cashoutValue: String, toleration: Boolean): TaskInfo<BSCashoutWebSocketMessage>

    /**
     * Neither suspending nor wrapped in TaskInfo or Response, so the result comes back directly on
     * the caller's thread.
     */
    fun getCashoutCalculation(ticketNumber: Array<String>): CashoutCalculationResponse

    suspend fun setNewCashoutValue(ticketNumber: String, cashoutValue: String): Response<Boolean>

    suspend fun ticketHideDraft(draftTicketId: String)

    suspend fun ticketHideAllDrafts()

    suspend fun getTicketDetail(ticketNumber: String): Response<BSTicket>

    suspend fun ticketCashoutInfo(uuid: String): Response<BSTicketCashoutInfo>

    suspend fun useStorageOrCommunicator(betType: BSBetType, oddsNumber: Int): Response<Boolean>

    suspend fun registerNotifyToken(token: String): Response<NotifyRegisterTokenResponse>

    fun getNotifyState(token: String, eventId: Long): TaskInfo<Boolean>

    /**
     * The add flag chooses which way the state changes; getNotifyState reads it for the same token
     * and eventId pair.
     */
    suspend fun setNotifyState(token: String, eventId: Long, add: Boolean): Response<Empty>
}
