package com.selrevan.api

import com.selrevan.dto.BSCashoutResult
import com.selrevan.dto.BSNotifyStateRequest
import com.selrevan.dto.BSTicketCashoutInfo
import com.selrevan.dto.CashoutCalculationRequest
import com.selrevan.dto.CashoutCalculationResponse
import com.selrevan.dto.CashoutRequest
import com.selrevan.dto.CashoutStateResponse
import com.selrevan.dto.ClientInfo
import com.selrevan.dto.Empty
import com.selrevan.dto.FinOperation
import com.selrevan.dto.LastWinnigs
import com.selrevan.dto.NotifyRegisterTokenResponse
import com.selrevan.dto.Ticket
import com.selrevan.dto.TicketDraftsResponse
import com.selrevan.dto.TicketsResponse
import kotlinx.coroutines.flow.Flow

/**
 * Every method wraps its payload in Response, so callers must check for errors before using the
 * value. Most calls are suspend functions that yield one result. getFinancialOperations and
 * getNotifyState instead return a Flow, and their Response values arrive only when that Flow is
 * collected. No defaults are declared here, so page and size must always be supplied.
 * getTicketsDrafts takes its draft ids as one String, while getTicketCashouts takes a List of
 * ticket numbers. Calls with no useful body, such as ticketHideDraft, ticketHideAllDrafts and
 * setNotifyState, return Response<Empty>.
 */
interface ClientApi {

    /**
     * Param request with details for cashout calculation
     * @return CashoutCalculationResponse
     */
    suspend fun getCashoutCalculation(
        request: CashoutCalculationRequest
    ): Response<CashoutCalculationResponse>

    /**
     * @return ClientInfo
     */
    suspend fun getClientInfo(): Response<ClientInfo>

    /**
     * @return List<FinOperation>
     */
    fun getFinancialOperations(
        date: String,
        page: Int,
        size: Int
    ): Flow<Response<List<FinOperation>>>

    /**
     * @return LastWinnigs
     */
    suspend fun getLastWinnings(): Response<LastWinnigs>

    /**
     * Param eventId Id of event which notify state must be retrieved
     * @return Boolean
     */
     fun getNotifyState(
         token: String,
         eventId: Long
    ): Flow<Response<Boolean>>


    /**
     * Param ticketNumbers ticket numbers list
     * @return CashoutStateResponse
     */
    suspend fun getTicketCashouts(
        ticketNumbers: List<String>
    ): Response<CashoutStateResponse>

    /**
     * Param ticketNumber Ticket number
     * @return Ticket
     */
    suspend fun getTicketDetail(
        ticketNumber: String
    ): Response<Ticket>

    /**
     * @return TicketsResponse
     */
    suspend fun getTicketsActive(
        page: Int,
        size: Int
    ): Response<TicketsResponse>

    /**
     * Param draftTicketsId Draft ticket ids
     * @return TicketDraftsResponse
     */
    suspend fun getTicketsDrafts(
        draftTicketsId: String
    ): Response<TicketDraftsResponse>

    /**
     * @return TicketsResponse
     */
    suspend fun getTicketsSettled(page: Int, size: Int): Response<TicketsResponse>

    /**
     * Param from Start date to get updates
     * @return TicketsResponse
     */
    suspend fun getTicketsUpdated(
        from: String,
        page: Int,
        size: Int
    ): Response<TicketsResponse>

    /**
     * @return [NotifyRegisterTokenResponse]
     */
    suspend fun registerNotifyToken(token: String): Response<NotifyRegisterTokenResponse>

    /**
     * Param request notify state
     * @return Empty
     */
    suspend fun setNotifyState(
        request: BSNotifyStateRequest,
        add: Boolean
    ): Response<Empty>

    /**
     * Param ticketNumber Cashout ticket number
     * Param cashoutRequest Cashout request
     * @return BSCashoutResult
     */
    suspend fun ticketCashout(
        ticketNumber: String,
        cashoutRequest: CashoutRequest
    ): Response<BSCashoutResult>

    /**
     * Param uuid Ticket uuid
     * @return BSTicketCashoutInfo
     */
    suspend fun ticketCashoutInfo(
        uuid: String
    ): Response<BSTicketCashoutInfo>

    /**
     * @return Empty
     */
    suspend fun ticketHideAllDrafts(): Response<Empty>

    /**
     * Param draftTicketId Ticket draft uuid
     * @return Empty
     */
    suspend fun ticketHideDraft(
        draftTicketId: String
    ): Response<Empty>

    /**
     * Param betType Bet type
     * Param itemCount How many bets in coupon
     * @return Boolean
     */
    suspend fun useStorageOrCommunicator(
        betType: String,
        itemCount: Int
    ): Response<Boolean>

}
