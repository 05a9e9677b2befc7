/*
 * Sends betting-ticket calls over a Ktor HttpClient: creating a ticket, polling its status, and
 * accepting or rejecting a changed stake. Each outcome is wrapped in a Response. createTicket
 * picks a create endpoint from the coupon's live, combi, safe-bet and multi-win flags, converts
 * the coupon into a BSTicketRequest, and passes it to sendRequest, which all four public calls
 * share. The status and accept/reject calls post small serializable bodies tagged with a fresh
 * platform UUID, while createTicket reuses the caller's process UUID. sendRequest turns transport,
 * response and decoding failures into Responses and rethrows cancellation.
 */
package com.selrevan.api

import com.selrevan.base.BSPlatform
import com.selrevan.base.BaseApiImpl
import com.selrevan.dto.BSTicketRequest
import com.selrevan.dto.BSTicketResponse
import com.selrevan.entity.BSBet
import com.selrevan.entity.BSCoupon
import com.selrevan.tool.Logger
import com.selrevan.tool.castToOddString
import io.ktor.client.HttpClient
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.statement.HttpResponse
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.Serializable
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class BettingApiImpl(
    httpClient: HttpClient,
    platform: BSPlatform,
    logger: Logger
) : BaseApiImpl(httpClient, platform, logger), BettingApi {

    //----------------------------------------------------------------------------------------------

    override suspend fun createTicket(
        coupon: BSCoupon,
        processUUID: String
    ): Response<BSTicketResponse> {
        // The endpoint and the request body are both derived from the same coupon flags, so they
        // always describe the same ticket type.
        val endpoint: String = selectTargetEndpoint(coupon)
        return sendRequest<BSTicketResponse>(
            callType = HTTPCall.POST,
            request = toRequest(coupon),
            endpoint = endpoint,
            requestUUID = processUUID
        )
    }

    private fun selectTargetEndpoint(coupon: BSCoupon): String {
        // Branch order decides the endpoint. Live is checked first, so a live coupon flagged combi
        // or safe-bet still goes to the live ako URL. For prematch, combi wins over safe-bet,
        // which wins over multi-win. For example, a prematch coupon with isCombi and isMultiWin
        // both true goes to maxi-combi.
        return when {
            coupon.isLive() && coupon.isMultiWin -> BET_LIVE_MULTIWIN_URL
            coupon.isLive() -> BET_LIVE_AKO_URL
            coupon.isCombi -> BET_PREM_COMBI_URL
            coupon.isSafeBet -> BET_PREM_SAFEBET_URL
            coupon.isMultiWin -> BET_PREM_MULTIWIN_URL
            else -> BET_PREM_AKO_URL
        }
    }

    private fun toRequest(coupon: BSCoupon): BSTicketRequest {
        val request = BSTicketRequest()
        // Adds one item per odd, in the coupon's odds order.
        for (odd in coupon.odds) {
            val item = BSTicketRequest.Item(
                id_odds = odd.id.toString(),
                odds_value = odd.value.castToOddString()
            )
            // A group name is sent only for combi coupons; other items keep the Item default.
            if (coupon.isCombi) {
                item.group = odd.group.name
            }
            request.items.add(item)
        }

        // Splits are filled only for multi-win coupons, and each split's payout uses the netto
        // part of winToPay. Otherwise the BSTicketRequest default stays.
        if (coupon.isMultiWin) {
            request.splits = coupon.multiwinSplits.map {
                BSTicketRequest.Split(
                    count = it.count,
                    stake = it.stake.castToOddString(),
                    win_to_pay = it.winToPay.netto.castToOddString()
                )
            }
        }

        // Combi tickets send their stakes per combination and clear total_odds_value. Every other
        // type sends the coupon's total odds instead.
        if (coupon.isCombi) {
            request.bets = ArrayList(coupon.deposits.map {
                BSTicketRequest.Bet(
                    combination = it.combination,
                    bet_value = it.betValue.castToOddString()
                )
            })
            request.verify.total_odds_value = null
        } else {
            request.verify.total_odds_value = coupon.totalOdds.castToOddString()
        }

        request.verify.total_stake = coupon.totalStake.castToOddString()
        request.verify.total_win_to_pay = coupon.totalPay.castToOddString()

        // ip_confirmed is set to true for every ticket, whatever the coupon holds.
        request.ip_confirmed = true
        request.notification_type = coupon.notificationType
        // The bonus flag is true only for the BONUS credit source; any other source sends false.
        request.use_bonus = coupon.creditSource == BSBet.CreditSource.BONUS
        // Live tickets carry the up/down toleration and never an e-ticket. Prematch tickets carry
        // no toleration, and they carry the coupon's e-ticket only when they are not multi-win.
        if (coupon.isLive()) {
            request.toleration = BSTicketRequest.Toleration(
                down = coupon.tolerationDown,
                up = coupon.tolerationUp
            )
            request.e_ticket = null
        } else {
            request.toleration = null
            request.e_ticket = if (coupon.isMultiWin) null else coupon.eticket
        }

        return request
    }

    //----------------------------------------------------------------------------------------------

    override suspend fun getTicketStatus(requestUUID: String): Response<BSTicketResponse> {
        // The UUID being queried travels in the body as request_id, while the call itself is
        // tagged with a new platform UUID.
        return sendRequest<BSTicketResponse>(
            callType = HTTPCall.POST,
            request = TicketStatusRequest(request_id = requestUUID),
            endpoint = BET_TICKET_STATUS,
            requestUUID = platform.getUUID()
        )
    }

    @Serializable
    internal data class TicketStatusRequest(val request_id: String)

    //----------------------------------------------------------------------------------------------

    override suspend fun acceptNewBetValue(ticketUUID: String): Response<BSTicketResponse> {
        return sendRequest<BSTicketResponse>(
            callType = HTTPCall.POST,
            request = TicketUUID(ticket_uuid = ticketUUID),
            endpoint = BET_UPDATE_ACCEPT,
            requestUUID = platform.getUUID()
        )
    }

    //----------------------------------------------------------------------------------------------

    override suspend fun rejectNewBetValue(ticketUUID: String): Response<BSTicketResponse> {
        // Identical to acceptNewBetValue apart from the endpoint.
        return sendRequest<BSTicketResponse>(
            callType = HTTPCall.POST,
            request = TicketUUID(ticket_uuid = ticketUUID),
            endpoint = BET_UPDATE_REJECT,
            requestUUID = platform.getUUID()
        )
    }

    @Serializable
    internal class TicketUUID(val ticket_uuid: String)

    //----------------------------------------------------------------------------------------------

    /**
     * Executes the request and maps the result, an error payload or a failure to a [Response].
     */
    private suspend inline fun <reified R> sendRequest(
        callType: HTTPCall,
        request: Any,
        endpoint: String,
        requestUUID: String
    ): Response<R> {
        return try {
            val configure = createRequest(request, null, null, requestUUID)
            // All four HTTP verbs are supported, though this class only issues POST.
            val response: HttpResponse = when (callType) {
                HTTPCall.GET -> httpClient.get(endpoint) { configure(this) }
                HTTPCall.POST -> httpClient.post(endpoint) { configure(this) }
                HTTPCall.DELETE -> httpClient.delete(endpoint) { configure(this) }
                HTTPCall.PUT -> httpClient.put(endpoint) { configure(this) }
            }
            try {
                Response.success(response.body<R>(), response.headers, response.status.value)
            } catch (e: NoTransformationFoundException) {
                logger.e(e)
                Response.success(null, response.headers, response.status.value)
            } catch (e: JsonConvertException) {
                // the body did not match the expected type, read it as an error payload
                val error = response.body<com.selrevan.dto.Error>()
                // The error payload's message becomes both the exception text and the response
                // message, and the HTTP status is kept.
                Response.error(Exception(error.message), response.status.value, error.message, error.error)
            }
        } catch (e: ResponseException) {
            logger.e(e)
            try {
                // A non-success status raised as ResponseException is still decoded as R and
                // reported as success, without headers or status. If that decoding fails, it
                // becomes an IO error.
                Response.success(e.response.body<R>())
            } catch (bodyError: Exception) {
                logger.e(bodyError)
                BaseApiImpl.Error.IO.toResponse(bodyError)
            }
        } catch (e: IOException) {
            logger.e(e)
            // Network failures map to the IO error kind.
            BaseApiImpl.Error.IO.toResponse(e)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation propagates. It must be caught
            // before the generic Exception branch, which would otherwise swallow it.
            throw e
        } catch (e: Exception) {
            logger.e(e)
            // Any other exception, including a failed error-payload decode, maps to the CALL error
            // kind.
            BaseApiImpl.Error.CALL.toResponse(e)
        }
    }

    //----------------------------------------------------------------------------------------------

    companion object {
        /**
         * Endpoints are relative paths with no scheme or host.
         */
        const val BET_PREM_AKO_URL = "mobile/v1/ticket/create/prematch/ako"
        const val BET_LIVE_AKO_URL = "mobile/v1/ticket/create/live/ako"
        const val BET_PREM_COMBI_URL = "mobile/v1/ticket/create/prematch/maxi-combi"
        const val BET_PREM_MULTIWIN_URL = "mobile/v1/ticket/create/prematch/multi-win"
        const val BET_LIVE_MULTIWIN_URL = "mobile/v1/ticket/create/live/multi-win"
        const val BET_TICKET_STATUS = "mobile/v1/ticket/get-status"
        const val BET_UPDATE_ACCEPT = "mobile/v1/ticket/authorization-confirmation/stake-accept"
        const val BET_UPDATE_REJECT = "mobile/v1/ticket/authorization-confirmation/stake-reject"
        const val BET_PREM_SAFEBET_URL = "mobile/v1/ticket/create/prematch/safe-bet"
    }
}
