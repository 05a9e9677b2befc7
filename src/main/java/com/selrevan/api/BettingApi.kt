package com.selrevan.api

import com.selrevan.dto.BSTicketResponse
import com.selrevan.entity.BSCoupon

/**
 * Every call is suspend and returns BSTicketResponse wrapped in Response. Callers must check the
 * Response for errors before reading the ticket.
 */
interface BettingApi {

    /**
     * Param ticketUUID ticket to accept
     * @return BSTicketResponse
     */
    suspend fun acceptNewBetValue(
        ticketUUID: String
    ): Response<BSTicketResponse>

    /**
     * Param coupon ticket to dispatch
     * @return BSTicketResponse
     */
    suspend fun createTicket(
        coupon: BSCoupon,
        processUUID: String
    ): Response<BSTicketResponse>

    /**
     * Param requestUUID request uuid
     * @return BSTicketResponse
     */
    suspend fun getTicketStatus(
        requestUUID: String
    ): Response<BSTicketResponse>

    /**
     * Param ticketUUID ticket to reject
     * @return BSTicketResponse
     */
    suspend fun rejectNewBetValue(
        ticketUUID: String
    ): Response<BSTicketResponse>

}
