/*
 * Wraps the client, ticket, cashout, notification and operation-history endpoints behind ClientApi
 * and folds every HTTP outcome into a Response. Most calls take an id from platform.getUUID() and
 * build a request block with createRequest from BaseApiImpl, passing the body, query map, headers
 * and id. They choose the Ktor method through a when over HTTPCall and then try, in order: the
 * typed body, a success with null data, a decoded server Error, the body of a ResponseException,
 * an IO error and a call error. getNotifyState and getFinancialOperations return Flows that emit a
 * progress Response first, and the active, settled and updated ticket calls hand their result to
 * trackTool.
 */
package com.selrevan.api

import com.selrevan.base.BSPlatform
import com.selrevan.base.BaseApiImpl
import com.selrevan.dto.BSCashoutResult
import com.selrevan.dto.BSNotifyStateRequest
import com.selrevan.dto.BSTicketCashoutInfo
import com.selrevan.dto.CashoutCalculationRequest
import com.selrevan.dto.CashoutCalculationResponse
import com.selrevan.dto.CashoutRequest
import com.selrevan.dto.CashoutStateRequest
import com.selrevan.dto.CashoutStateResponse
import com.selrevan.dto.ClientInfo
import com.selrevan.dto.Empty
import com.selrevan.dto.FinOperation
import com.selrevan.dto.LastWinnigs
import com.selrevan.dto.NotifyRegisterTokenResponse
import com.selrevan.dto.Ticket
import com.selrevan.dto.TicketDraftsResponse
import com.selrevan.dto.TicketsResponse
import com.selrevan.entity.BSStorageOrCommunicator
import com.selrevan.tool.Logger
import com.selrevan.tool.tracking.TrackTool
import io.ktor.client.HttpClient
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.serialization.JsonConvertException
import io.ktor.util.reflect.typeInfo
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.cancellation.CancellationException
/**
 * BaseApiImpl supplies httpClient, platform, logger, createRequest, HTTPCall and Error to every
 * method here. trackTool is used only by getTicketsActive, getTicketsSettled and
 * getTicketsUpdated.
 */
class ClientApiImpl(
    httpClient: HttpClient,
    platform: BSPlatform,
    logger: Logger,
    val trackTool: TrackTool
) : BaseApiImpl(httpClient, platform, logger), ClientApi {
    /**
     * Route and query-key names for this API. Most methods write the same routes as string
     * literals, so editing a constant here moves only the calls that reference it, such as
     * getNotifyState. URL_MULTIPLE_TICKETS_CASHOUT_STATE and URL_CASHOUT_DETAIL hold the same
     * path, which both getTicketCashouts and getCashoutCalculation post to.
     */
    companion object {
        const val URL_CLIENT_INFO = "/mobile/v2/client"
        const val URL_SETTLED_TICKETS = "/mobile/v3/ticket/settled"
        const val URL_ACTIVE_TICKETS = "/mobile/v3/ticket/active"
        const val URL_TICKET_CASHOUT_INFO = "/v1/ticket/cashout-result"
        const val URL_MULTIPLE_TICKETS_CASHOUT_STATE = "/v1/ticket/cashout-calculation"
        const val URL_CASHOUT = "/v1/ticket/cashout"
        const val URL_DRAFTS_TICKETS = "/mobile/v2/ticket/drafts"
        /**
         * Ends with a slash so a ticket number can be appended directly, the same shape
         * getTicketDetail builds with its literal route.
         */
        const val URL_BET_DETAIL = "/mobile/v2/ticket/"
        const val URL_UPDATED_TICKETS = "/mobile/v2/ticket/updated"
        const val URL_NOTIFY_TOKEN_REGISTER = "/mobile/v1/client/notification-token"
        const val URL_FINANCIAL_OPERATIONS = "/mobile/v1/client/operation"
        const val URL_LAST_WINNINGS = "/mobile/v1/my-bets/last-sum-won"
        const val URL_CASHOUT_DETAIL = "/v1/ticket/cashout-calculation"
        const val URL_NOTIFY_STATE = "/mobile/v1/notification/event"
        const val URL_USE_STORAGE = "/mobile/v1/feature-flags/client-betting-service"
        const val URL_BONUS_TURNOVER = "/mobile/public/clients/turnover-left"

        const val PAGE_LIMIT = "limit"
        const val PAGE = "page"
        const val NOTIFY_TOKEN = "notification_token"
        const val EVENT_ID = "event_id"
        const val DATE_FROM = "from"
        const val DATE_TO = "to"
        const val FROM_END = "from_end"
        /**
         * This is the same text that shouldUseStorage compares the uppercased service name
         * against.
         */
        const val USE_STORAGE_RESPONSE_VALUE = "STORAGE"
        const val USE_STORAGE_ENDPOINT_TYPE = "endpoint_type"
        const val USE_STORAGE_ITEM_COUNT = "items_count"
        const val TICKETS_DRAFTS = "tickets"
        const val BONUS_TURNOVER_HOST = "bonus-wagering.example"
        const val BONUS_TURNOVER_X_TOKEN = "x-token"
    }

    /**
     * Built once per instance with this API as its argument. useStorageOrCommunicator calls it
     * with the decoded feature-flag body, which may be null, and treats a null result as false.
     */
    private val useStorageOrCommunicatorMapper = StorageCommunicatorCheck(this)

    /**
     * Deletes one draft by id, or targets the whole drafts collection when the id is blank,
     * because the id segment is then left out of the route.
     */
    override suspend fun ticketHideDraft(
        draftTicketId: String,
    ): Response<Empty> {
        // The method is fixed to DELETE, so only that branch of the when below runs; the other
        // branches keep the when exhaustive over HTTPCall.
        val call = BaseApiImpl.HTTPCall.DELETE
        val uuid = platform.getUUID()

        try {
            // No body, query parameters or extra headers are given. Only the per-call id reaches
            // createRequest, and the returned block becomes the request configuration for
            // whichever Ktor helper runs.
            val config = createRequest(null, null, null, uuid)

            val draftId = if (draftTicketId?.trim()?.isNotEmpty() == true)
                "/$draftTicketId"
            else
                null
            // For draftTicketId "42" the route is /mobile/v2/ticket/drafts/42. For "" or "   " the
            // id segment is null and the route is /mobile/v2/ticket/drafts, the same route
            // ticketHideAllDrafts deletes. The id is inserted untrimmed, so " 42" keeps its
            // leading space.
            val path = "/mobile/v2/ticket/drafts${draftId ?: ""}"

            val response = when (call) {
                BaseApiImpl.HTTPCall.GET -> httpClient.get(path, config)
                BaseApiImpl.HTTPCall.POST -> httpClient.post(path, config)
                BaseApiImpl.HTTPCall.DELETE -> httpClient.delete(path, config)
                BaseApiImpl.HTTPCall.PUT -> httpClient.put(path, config)
            }

            try {
                // A successful decode returns the data together with the response headers and the
                // numeric status code, so callers can read both even on success.
                return Response.success(response.body<Empty>(), response.headers, response.status.value)
            } catch (e: NoTransformationFoundException) {
                logger.e(e)
                // NoTransformationFoundException means Ktor had no converter for this body, for
                // example an empty reply or an unexpected content type. The call still counts as a
                // success, with null data and the real headers and status.
                return Response.success(null, response.headers, response.status.value)
            } catch (e: JsonConvertException) {
                // The body did not match the expected type, so read it as a server error instead
                val error = response.body<com.selrevan.dto.Error>()

                // This Response carries the HTTP status plus the server's message and error
                // fields. If decoding as Error also fails, that exception leaves this inner try
                // and is handled by the outer catch clauses.
                return Response.error(
                    Exception(error.message),
                    response.status.value,
                    error.message,
                    error.error,
                )
            }
        } catch (e: ResponseException) {
            // A ResponseException still carries the HTTP response, so its body is decoded as the
            // expected success type. The resulting Response has no headers or status code, unlike
            // the direct success path above.
            logger.e(e)

            try {
                return Response.success(e.response.body<Empty>())
            } catch (e: CancellationException) {
                // Rethrowing keeps coroutine cancellation propagating instead of reporting it as a
                // failed call.
                throw e
            } catch (e: Exception) {
                logger.e(e)
                // If the error response's body cannot be read as the expected type, the failure is
                // reported as an IO error rather than a call error.
                return BaseApiImpl.Error.IO.toResponse(e)
            }
        } catch (e: IOException) {
            logger.e(e)
            // Network and stream failures map to Error.IO, while any other exception further down
            // maps to Error.CALL.
            return BaseApiImpl.Error.IO.toResponse(e)
        } catch (e: CancellationException) {
            // This clause must stay ahead of the generic Exception clause, which would otherwise
            // swallow cancellation because CancellationException is itself an Exception.
            throw e
        } catch (e: Exception) {
            logger.e(e)
            // Every other exception, including one raised while building or sending the request,
            // is logged and turned into Error.CALL.
            return BaseApiImpl.Error.CALL.toResponse(e)
        }
    }

    // Hides all ticket drafts and maps the result or any failure to a Response.
    override suspend fun ticketHideAllDrafts(): Response<Empty> {
        // Fixed to DELETE; the when inside the request block turns this value into the Ktor
        // HttpMethod.
        val call = HTTPCall.DELETE
        val uuid = platform.getUUID()

        try {
            val requestBuilder = createRequest(null, null, null, uuid)

            // Inside the block the url is set first, then the shared createRequest block runs,
            // then the method is assigned. Because the method comes last, the value chosen from
            // call is the one that is sent.
            val response = httpClient.request {

                // Set request url
                url("/mobile/v2/ticket/drafts")

                // Prepare request
                requestBuilder()
                // Control HTTP method
                when (call) {
                    HTTPCall.GET -> method = HttpMethod.Get
                    HTTPCall.POST -> method = HttpMethod.Post
                    HTTPCall.DELETE -> method = HttpMethod.Delete
                    HTTPCall.PUT -> method = HttpMethod.Put
                }
            }

            try {
                // The same outcome ladder as ticketHideDraft: typed body with headers and status,
                // then null data, then a decoded server Error.
                return response.body<Empty>().let { Response.success(it, response.headers, response.status.value) }
            } catch (e: NoTransformationFoundException) {
                // No body could be read: succeed without content
                logger.e(e)
                return Response.success(null, response.headers, response.status.value)
            } catch (e: JsonConvertException) {
                val error = response.body<com.selrevan.dto.Error>()

                return Response.error(Exception(error.message), response.status.value, error.message, error.error)
            }
        } catch (e: ResponseException) {
            logger.e(e)
            // The error response body is still read as Empty
            return try {
                e.response.body<Empty>().let {
                    // Only the decoded body is kept here; headers and status code from the failed
                    // response are not attached.
                    Response.success(it)
                }
            } catch (bodyException: Exception) {
                logger.e(bodyException)
                Error.IO.toResponse(bodyException)
            }
        } catch (e: IOException) {
            logger.e(e)
            return Error.IO.toResponse(e)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine stops instead of receiving a
            // Response.
            throw e
        } catch (e: Exception) {
            logger.e(e)
            return Error.CALL.toResponse(e)
        }
    }

  // Sends the drafts request and turns the reply or any failure into a Response.
  public override suspend fun getTicketsDrafts(draftTicketsId: String): Response<TicketDraftsResponse> {
    // The call type is fixed to GET, so only the get branch of the when below is used.
    val callType: BaseApiImpl.HTTPCall = BaseApiImpl.HTTPCall.GET
    // A draftTicketsId of "7" becomes the query parameter tickets=7, while "" sends no parameter
    // map at all. isNullOrEmpty does not trim, so a blank value such as "  " is still sent, unlike
    // the blank check in ticketHideDraft.
    val param: Map<String, String>? = if (draftTicketsId.isNullOrEmpty()) null else
        mapOf("tickets" to draftTicketsId)

    val header: Map<String, String>? = null
    val uuid: String = platform.getUUID()
    try {
      // No body and no extra headers; only the optional tickets parameter and the platform id
      // reach createRequest.
      val request = createRequest(null, param, header, uuid)
      val response = when(callType) {
        // Each branch runs the createRequest block on the builder Ktor passes in, so the same
        // configuration applies whichever helper is used.
        BaseApiImpl.HTTPCall.GET -> httpClient.get(urlString = "/mobile/v2/ticket/drafts") {
            request(this);
            // NB: no need to set method
        }

        BaseApiImpl.HTTPCall.POST -> httpClient.post(urlString = "/mobile/v2/ticket/drafts") {
            request(this);
        }

        BaseApiImpl.HTTPCall.DELETE -> httpClient.delete(urlString = "/mobile/v2/ticket/drafts") {
            request(this);
        }

        BaseApiImpl.HTTPCall.PUT -> httpClient.put(urlString = "/mobile/v2/ticket/drafts") {
            request(this);
        }
      };

      try {
        // The drafts reply is returned with its headers and status code when it decodes as
        // TicketDraftsResponse.
        return Response.success(response.body<TicketDraftsResponse>(), response.headers, response.status.value);
      } catch (e: NoTransformationFoundException) {
        // Body might be empty
        logger.e(e);
        return Response.success(null, response.headers, response.status.value);
      } catch (e: JsonConvertException) {
        // Error is in the body
        val error = response.body<com.selrevan.dto.Error>();
        return Response.error(Exception(error.message), response.status.value, error.message, error.error);
      }
    } catch (e: ResponseException) {
      logger.e(e);
      try {
        // On a ResponseException the error response body is still decoded as TicketDraftsResponse
        // and returned as a success without headers or status.
        return Response.success(e.response.body<TicketDraftsResponse>());
      } catch (e: CancellationException) {
          throw e
      } catch (e: Exception) {
        // There might be no body at all.
        logger.e(e);
        // A body that cannot be read on the ResponseException path becomes Error.IO.
        return BaseApiImpl.Error.IO.toResponse(e);
      }
    } catch(e: IOException) {
      logger.e(e);
      return BaseApiImpl.Error.IO.toResponse(e);
    } catch(e: Exception) {
      // Any other failure is reported as a call error
      logger.e(e);
      // Any remaining exception is logged and reported as Error.CALL.
      return BaseApiImpl.Error.CALL.toResponse(e);
    }
  }

    /**
     * Asks the feature-flag endpoint which backend to use for a bet type and item count, then
     * reduces the answer to a Boolean. The HTTP part produces a Response of
     * BSStorageOrCommunicator, and the when at the end maps its data through
     * useStorageOrCommunicatorMapper.
     */
    override suspend fun useStorageOrCommunicator(betType: String, itemCount: Int): Response<Boolean> {
        // impl holds this so the mapping lambda at the end can reach the mapper field of this
        // instance.
        val impl = this
        val endpoint = "/mobile/v1/feature-flags/client-betting-service"
        val method = BaseApiImpl.HTTPCall.GET
        // For betType "A" and itemCount 3 the query is endpoint_type=A&items_count=3; itemCount
        // goes into the map as an Int.
        val queryParams = mapOf(
          "endpoint_type" to betType,
          "items_count" to itemCount,
        )
        val uuid = platform.getUUID()
        // Every branch of this try yields a value instead of returning, so the mapping below runs
        // for success and failure alike.
        val response: Response<BSStorageOrCommunicator?> = try {
            val request = createRequest(null, queryParams, null, uuid)
            val httpResponse = when (method) {
                BaseApiImpl.HTTPCall.GET -> httpClient.get(endpoint, request)
                BaseApiImpl.HTTPCall.POST -> httpClient.post(endpoint, request)
                BaseApiImpl.HTTPCall.DELETE -> httpClient.delete(endpoint, request)
                BaseApiImpl.HTTPCall.PUT -> httpClient.put(endpoint, request)
            }
            try {
                Response.success(
                    httpResponse.body<BSStorageOrCommunicator>(),
                    httpResponse.headers,
                    httpResponse.status.value,
                )
            } catch (e: NoTransformationFoundException) {
                logger.e(e)
                Response.success(null, httpResponse.headers, httpResponse.status.value)
            } catch (e: JsonConvertException) {
                // The body is not the expected entity, so it is read as a server error instead
                val error = httpResponse.body<com.selrevan.dto.Error>()
                Response.error(
                    Exception(error.message),
                    httpResponse.status.value,
                    error.message,
                    error.error,
                )
            }
        } catch (e: ResponseException) {
            logger.e(e)
            try {
                Response.success(e.response.body<BSStorageOrCommunicator>())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger.e(e)
                BaseApiImpl.Error.IO.toResponse(e)
            }
        } catch (e: IOException) {
            logger.e(e)
            BaseApiImpl.Error.IO.toResponse(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.e(e)
            BaseApiImpl.Error.CALL.toResponse(e)
        }
        // SUCCESS, PROGRESS and ERROR go through mapData with the mapper, and a null mapper result
        // becomes false. A DISCONNECT outcome is replaced by a plain error Response whose message
        // names the route.
        return when (response.type) {
            Response.Type.SUCCESS, Response.Type.PROGRESS, Response.Type.ERROR ->
                response.mapData { data -> impl.useStorageOrCommunicatorMapper(data) ?: false }
            Response.Type.DISCONNECT ->
                Response.error(RuntimeException("Unhandled case in /mobile/v1/feature-flags/client-betting-service call"))
        }
    }

    /**
     * Uppercases the service field before comparing, so "storage", "Storage" and "STORAGE" all
     * give true; any other value gives false.
     */
    internal fun shouldUseStorage(storageOrCommunicator: BSStorageOrCommunicator): Boolean {
        val service = storageOrCommunicator.service.uppercase()
        return service == "STORAGE"
    }

    /**
     * Loads one page of active tickets. For page 2 and size 20 the query is page=2&limit=20.
     */
    override suspend fun getTicketsActive(page: Int, size: Int): Response<TicketsResponse> {
        // Fixed to GET, so only the first branch of the when below sends the request.
        val call = HTTPCall.GET
        val params = mapOf(
            "page" to page,
            "limit" to size
        )
        val uuid = platform.getUUID()
        val response: Response<TicketsResponse> = try {
            val requestBlock = createRequest(null, params, null, uuid)
            val httpResponse: HttpResponse = when (call) {
                // The builder lambda runs requestBlock on Ktor's request builder, which applies
                // the id and the page parameters.
                HTTPCall.GET -> httpClient.get("/mobile/v3/ticket/active") { requestBlock(this) }
                HTTPCall.POST -> httpClient.post("/mobile/v3/ticket/active") { requestBlock(this) }
                HTTPCall.DELETE -> httpClient.delete("/mobile/v3/ticket/active") { requestBlock(this) }
                HTTPCall.PUT -> httpClient.put("/mobile/v3/ticket/active") { requestBlock(this) }
            }
            try {
                // The ticket page is returned with its headers and status code when the body
                // decodes as TicketsResponse.
                Response.success(
                    httpResponse.body<TicketsResponse>(),
                    httpResponse.headers,
                    httpResponse.status.value
                )
            } catch (e: NoTransformationFoundException) {
                logger.e(e)
                Response.success(null, httpResponse.headers, httpResponse.status.value)
            } catch (e: JsonConvertException) {
                // The body is not a ticket list, so read it as the server's error reply
                val error = httpResponse.body<com.selrevan.dto.Error>()
                Response.error(
                    Exception(error.message),
                    httpResponse.status.value,
                    error.message,
                    error.error
                )
            }
        } catch (e: ResponseException) {
            logger.e(e)
            try {
                // On a ResponseException the error body is still decoded as TicketsResponse and
                // returned as a success without headers or status.
                Response.success(e.response.body<TicketsResponse>())
            } catch (parseError: Exception) {
                logger.e(parseError)
                BaseApiImpl.Error.IO.toResponse(parseError)
            }
        } catch (e: IOException) {
            logger.e(e)
            BaseApiImpl.Error.IO.toResponse(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.e(e)
            BaseApiImpl.Error.CALL.toResponse(e)
        }
        // Every outcome, success or failure, reaches trackTool before it is returned, because all
        // branches of the try assign to response instead of returning early.
        trackTool.logMyBetsActiveTicketsStateIsNull(response)
        return response
    }

    /**
     * Loads one page of settled tickets with the same page and limit parameters as
     * getTicketsActive, but builds and executes the request by hand.
     */
    override suspend fun getTicketsSettled(
        page: Int,
        size: Int,
    ): Response<TicketsResponse> {
        val call = BaseApiImpl.HTTPCall.GET
        val queryParams = mapOf(
            "page" to page,
            "limit" to size
        )
        val uuid = platform.getUUID()
        val response: Response<TicketsResponse> = try {
            val configureRequest = createRequest(null, queryParams, null, uuid)
            // The url is set first, then configureRequest applies the id and query map, then the
            // method is assigned. Assigning the method last means the value derived from call is
            // the one sent.
            val builder = HttpRequestBuilder()
            builder.url("/mobile/v3/ticket/settled")
            configureRequest(builder)
            builder.method = when (call) {
                BaseApiImpl.HTTPCall.GET -> HttpMethod.Get
                BaseApiImpl.HTTPCall.POST -> HttpMethod.Post
                BaseApiImpl.HTTPCall.DELETE -> HttpMethod.Delete
                BaseApiImpl.HTTPCall.PUT -> HttpMethod.Put
            }
            // HttpStatement binds the prepared builder to httpClient, and execute() sends it and
            // returns the HttpResponse.
            val httpResponse = HttpStatement(builder, httpClient).execute()
            try {
                Response.success(
                    httpResponse.body<TicketsResponse>(),
                    httpResponse.headers,
                    httpResponse.status.value
                )
            } catch (e: NoTransformationFoundException) {
                logger.e(e)
                Response.success(null, httpResponse.headers, httpResponse.status.value)
            } catch (e: JsonConvertException) {
                // The body is not a ticket list, so read it as the server's error payload
                val error = httpResponse.body<com.selrevan.dto.Error>()
                Response.error(
                    Exception(error.message),
                    httpResponse.status.value,
                    error.message,
                    error.error
                )
            }
        } catch (e: ResponseException) {
            logger.e(e)
            try {
                // The ResponseException body is decoded as TicketsResponse and returned as a
                // success without headers or status.
                Response.success(e.response.body<TicketsResponse>())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger.e(e)
                BaseApiImpl.Error.IO.toResponse(e)
            }
        } catch (e: IOException) {
            logger.e(e)
            BaseApiImpl.Error.IO.toResponse(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.e(e)
            BaseApiImpl.Error.CALL.toResponse(e)
        }
        // As with active tickets, every settled-ticket outcome is passed to trackTool before it is
        // returned.
        trackTool.logMyBetsSettledTicketsStateIsNull(response)
        return response
    }

    // Requests the updated tickets and turns the outcome into a Response,
    // which is then passed to the tracking tool.
    override suspend fun getTicketsUpdated(from: String, page: Int, size: Int): Response<TicketsResponse> {
        // Fixed to GET, so only the first branch of the when sends the request.
        val call = BaseApiImpl.HTTPCall.GET
        // The from value is sent exactly as the caller formatted it. For from "X", page 0 and size
        // 50 the query is from=X&page=0&limit=50.
        val query = mapOf(
            "from" to from,
            "page" to page,
            "limit" to size,
        )
        val uuid = platform.getUUID()
        val response: Response<TicketsResponse> = try {
            val request = createRequest(null, query, null, uuid)
            val httpResponse: HttpResponse = when (call) {
                BaseApiImpl.HTTPCall.GET -> httpClient.get("/mobile/v2/ticket/updated", request)
                BaseApiImpl.HTTPCall.POST -> httpClient.post("/mobile/v2/ticket/updated", request)
                BaseApiImpl.HTTPCall.DELETE -> httpClient.delete("/mobile/v2/ticket/updated", request)
                BaseApiImpl.HTTPCall.PUT -> httpClient.put("/mobile/v2/ticket/updated", request)
            }
            try {
                // The decoded page is bound first and then wrapped with the response headers and
                // status code.
                val updated = httpResponse.body<TicketsResponse>()
                Response.success(updated, httpResponse.headers, httpResponse.status.value)
            } catch (e: NoTransformationFoundException) {
                logger.e(e)
                Response.success(null, httpResponse.headers, httpResponse.status.value)
            } catch (e: JsonConvertException) {
                // The body is not a ticket list, so it is read as the server's error payload
                val error = httpResponse.body<com.selrevan.dto.Error>()
                Response.error(
                    Exception(error.message),
                    httpResponse.status.value,
                    error.message,
                    error.error,
                )
            }
        } catch (e: ResponseException) {
            logger.e(e)
            try {
                // e.response.call.body reads the same body through the response's HttpClientCall
                // that the other methods read with e.response.body.
                Response.success(e.response.call.body<TicketsResponse>())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger.e(e)
                BaseApiImpl.Error.IO.toResponse(e)
            }
        } catch (e: IOException) {
            logger.e(e)
            BaseApiImpl.Error.IO.toResponse(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.e(e)
            BaseApiImpl.Error.CALL.toResponse(e)
        }
        trackTool.logMyBetsUpdatedTicketsStateIsNull(response)
        return response
    }

    // Fetches a single ticket by its number: sends the request with the method chosen by the
    // call type, reads the body as a Ticket or as an error, and maps every failure to a Response.
    override suspend fun getTicketDetail(ticketNumber: String): Response<Ticket> {
        // The ticket number is placed into the route as given, with no trimming or blank check, so
        // an empty number requests /mobile/v2/ticket/ itself.
        val request = "/mobile/v2/ticket/$ticketNumber"
        val call = BaseApiImpl.HTTPCall.GET
        val uuid = platform.getUUID()
        return try {
            // No body, parameters or headers; only the platform id is passed to createRequest.
            val requestBlock = createRequest(null, null, null, uuid)
            val response = when (call) {
                BaseApiImpl.HTTPCall.GET -> httpClient.get(request, requestBlock)
                BaseApiImpl.HTTPCall.POST -> httpClient.post(request, requestBlock)
                BaseApiImpl.HTTPCall.DELETE -> httpClient.delete(request, requestBlock)
                BaseApiImpl.HTTPCall.PUT -> httpClient.put(request, requestBlock)
            }
            try {
                Response.success(response.body<Ticket>(), response.headers, response.status.value)
            } catch (e: NoTransformationFoundException) {
                logger.e(e)
                Response.success(null, response.headers, response.status.value)
            } catch (e: JsonConvertException) {
                // The body is not a ticket: read it as the server's error description
                val error = response.body<com.selrevan.dto.Error>()
                Response.error(Exception(error.message), response.status.value, error.message, error.error)
            }
        } catch (e: ResponseException) {
            logger.e(e)
            try {
                // On a ResponseException the error body is still decoded as a Ticket and returned
                // as a success without headers or status.
                Response.success(e.response.body<Ticket>())
            } catch (ex: Exception) {
                logger.e(ex)
                BaseApiImpl.Error.IO.toResponse(ex)
            }
        } catch (e: IOException) {
            logger.e(e)
            BaseApiImpl.Error.IO.toResponse(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.e(e)
            BaseApiImpl.Error.CALL.toResponse(e)
        }
    }

    /**
     * Sends the listed ticket numbers as a CashoutStateRequest body in a POST to the
     * cashout-calculation route, the same path getCashoutCalculation posts its own request type
     * to.
     */
    override suspend fun getTicketCashouts(ticketNumbers: List<String>): Response<CashoutStateResponse> {
        val call = HTTPCall.POST
        val request = CashoutStateRequest(ticketNumbers)
        val uuid = platform.getUUID()
        return try {
            // The request object is the first argument to createRequest, which carries it as the
            // request body.
            val function = createRequest(request, null, null, uuid)
            val response: HttpResponse = when (call) {
                HTTPCall.GET -> httpClient.get("/v1/ticket/cashout-calculation") { function(this) }
                HTTPCall.POST -> httpClient.post("/v1/ticket/cashout-calculation") { function(this) }
                HTTPCall.DELETE -> httpClient.delete("/v1/ticket/cashout-calculation") { function(this) }
                HTTPCall.PUT -> httpClient.put("/v1/ticket/cashout-calculation") { function(this) }
            }

            try {
                // The declared type of body selects CashoutStateResponse as the decode target.
                val body: CashoutStateResponse = response.body()
                Response.success(body, response.headers, response.status.value)
            } catch (e: NoTransformationFoundException) {
                logger.e(e)
                Response.success(null, response.headers, response.status.value)
            } catch (e: JsonConvertException) {
                // The body is not a cashout response, so read the server's error payload instead
                val error: com.selrevan.dto.Error = response.body()
                Response.error(Exception(error.message), response.status.value, error.message, error.error)
            }

        } catch (e: ResponseException) {
            logger.e(e)
            try {
                // On a ResponseException the error body is still decoded as CashoutStateResponse
                // and returned without headers or status.
                val body: CashoutStateResponse = e.response.body()
                Response.success(body)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger.e(e)
                Error.IO.toResponse(e)
            }
        } catch (e: IOException) {
            logger.e(e)
            Error.IO.toResponse(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.e(e)
            Error.CALL.toResponse(e)
        }
    }

    /**
     * Fetches the client record with a GET that has no body or query parameters.
     */
    override suspend fun getClientInfo(): Response<ClientInfo> {
        val call = BaseApiImpl.HTTPCall.GET
        val uuid = platform.getUUID()
        return try {
            val request = createRequest(null, null, null, uuid)
            val response = when (call) {
                BaseApiImpl.HTTPCall.GET -> httpClient.get("/mobile/v2/client", request)
                BaseApiImpl.HTTPCall.POST -> httpClient.post("/mobile/v2/client", request)
                BaseApiImpl.HTTPCall.DELETE -> httpClient.delete("/mobile/v2/client", request)
                BaseApiImpl.HTTPCall.PUT -> httpClient.put("/mobile/v2/client", request)
            }
            try {
                // The client record is returned with its headers and status code when the body
                // decodes as ClientInfo.
                Response.success(response.body<ClientInfo>(), response.headers, response.status.value)
            } catch (e: NoTransformationFoundException) {
                logger.e(e)
                Response.success(null, response.headers, response.status.value)
            } catch (e: JsonConvertException) {
                // The body did not match ClientInfo, so it is read as the server's error payload
                val error = response.body<com.selrevan.dto.Error>()
                Response.error(Exception(error.message), response.status.value, error.message, error.error)
            }
        } catch (e: ResponseException) {
            logger.e(e)
            try {
                // On a ResponseException the error body is still decoded as ClientInfo and
                // returned as a success.
                Response.success(e.response.body<ClientInfo>())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger.e(e)
                BaseApiImpl.Error.IO.toResponse(e)
            }
        } catch (e: IOException) {
            logger.e(e)
            BaseApiImpl.Error.IO.toResponse(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.e(e)
            BaseApiImpl.Error.CALL.toResponse(e)
        }
    }

	/**
	 * Registers a notification token by POSTing it. The token is wrapped in
	 * NotifyRegisterTokenResponse, and that same type is used both as the request body and as the
	 * expected reply.
	 */
	override suspend fun registerNotifyToken(token: String): Response<NotifyRegisterTokenResponse> {
		val call = HTTPCall.POST
		val payload = NotifyRegisterTokenResponse(token)
		// The platform id, not the token, is what createRequest receives as its id argument.
		val appClientId = platform.getUUID()
		val path = "/mobile/v1/client/notification-token"

		return try {
			val requestCallback = createRequest(payload, null, null, appClientId)

			val response = when (call) {
				HTTPCall.GET -> httpClient.get(path, requestCallback)
				HTTPCall.POST -> httpClient.post(path, requestCallback)
				HTTPCall.DELETE -> httpClient.delete(path, requestCallback)
				HTTPCall.PUT -> httpClient.put(path, requestCallback)
			}

			try {
				Response.success(
					response.body<NotifyRegisterTokenResponse>(),
					response.headers,
					response.status.value
				)
			} catch (e: NoTransformationFoundException) {
				// No converter for the body: treat the call as successful without data
				logger.e(e)
				Response.success(null, response.headers, response.status.value)
			} catch (e: JsonConvertException) {
				// Body is not the expected payload: read it as the server's error description
				val error = response.body<com.selrevan.dto.Error>()
				Response.error(
					Exception(error.message),
					response.status.value,
					error.message,
					error.error
				)
			}
		} catch (e: ResponseException) {
			logger.e(e)
			try {
				// On a ResponseException the error body is still decoded as
				// NotifyRegisterTokenResponse and returned without headers or status.
				Response.success(e.response.body<NotifyRegisterTokenResponse>())
			} catch (e: CancellationException) {
			    throw e
			} catch (e: Exception) {
				logger.e(e)
				BaseApiImpl.Error.IO.toResponse(e)
			}
		} catch (e: IOException) {
			logger.e(e)
			BaseApiImpl.Error.IO.toResponse(e)
		} catch (e: CancellationException) {
		    throw e
		} catch (e: Exception) {
			logger.e(e)
			BaseApiImpl.Error.CALL.toResponse(e)
		}
	}

    /**
     * Requests a cashout by POSTing cashoutRequest to the cashout route, with the ticket number
     * appended to the path when it is not blank.
     */
    override suspend fun ticketCashout(ticketNumber: String, cashoutRequest: CashoutRequest): Response<BSCashoutResult> {
        val call = BaseApiImpl.HTTPCall.POST
        val uuid = platform.getUUID()
        return try {
            val requestBuilder = createRequest(cashoutRequest, null, null, uuid)

            // The ticket number is appended to the route only when it is not blank
            val path = "/v1/ticket/cashout" +
                (ticketNumber?.let { if (it.trim().isNotEmpty()) "/$ticketNumber" else null } ?: "")

            // For ticketNumber "T1" the route is /v1/ticket/cashout/T1, and "" or "  " gives
            // /v1/ticket/cashout. The blank check trims, but the appended text is the untrimmed
            // number. Each branch runs requestBuilder before setting method, so the chosen method
            // overrides anything the shared block sets.
            val result: HttpResponse = when (call) {
                BaseApiImpl.HTTPCall.GET -> httpClient.request(path) {
                    requestBuilder(this)
                    method = HttpMethod.Get
                }
                BaseApiImpl.HTTPCall.POST -> httpClient.request(path) {
                    requestBuilder(this)
                    method = HttpMethod.Post
                }
                BaseApiImpl.HTTPCall.DELETE -> httpClient.request(path) {
                    requestBuilder(this)
                    method = HttpMethod.Delete
                }
                BaseApiImpl.HTTPCall.PUT -> httpClient.request(path) {
                    requestBuilder(this)
                    method = HttpMethod.Put
                }
            }

            try {
                // The cashout outcome is returned with its headers and status code when the body
                // decodes as BSCashoutResult.
                Response.success(
                    result.body<BSCashoutResult>(),
                    result.headers,
                    result.status.value
                )
            } catch (e: NoTransformationFoundException) {
                logger.e(e)
                Response.success(
                    null,
                    result.headers,
                    result.status.value
                )
            } catch (e: JsonConvertException) {
                // The body is not a cashout result, so it is read as a server error
                val error = result.body<com.selrevan.dto.Error>()
                Response.error(
                    Exception(error.message),
                    result.status.value,
                    error.message,
                    error.error
                )
            }
        } catch (e: ResponseException) {
            logger.e(e)
            try {
                // On a ResponseException the error body is still decoded as BSCashoutResult and
                // returned as a success.
                Response.success(e.response.body<BSCashoutResult>())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger.e(e)
                BaseApiImpl.Error.IO.toResponse(e)
            }
        } catch (e: IOException) {
            logger.e(e)
            BaseApiImpl.Error.IO.toResponse(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.e(e)
            BaseApiImpl.Error.CALL.toResponse(e)
        }
    }

    /**
     * Uses two separate ids. The uuid argument becomes the last path segment, while deviceUuid
     * from platform is what createRequest receives, so the two must not be swapped.
     */
    override suspend fun ticketCashoutInfo(uuid: String): Response<BSTicketCashoutInfo> {
        val call = BaseApiImpl.HTTPCall.GET
        val deviceUuid = platform.getUUID()
        try {
            val requestBlock = createRequest(null, null, null, deviceUuid)
            // The argument is trimmed only for the emptiness test; the path segment uses the
            // original value.
            val uuidPath = uuid?.trim()?.takeIf { it.isNotEmpty() }?.let { "/$uuid" }
            // For uuid "r9" the route is /v1/ticket/cashout-result/r9, and for "" or "  " it is
            // /v1/ticket/cashout-result.
            val url = "/v1/ticket/cashout-result" + (uuidPath ?: "")
            val response: HttpResponse = when (call) {
                BaseApiImpl.HTTPCall.GET -> httpClient.get(url, requestBlock)
                BaseApiImpl.HTTPCall.POST -> httpClient.post(url, requestBlock)
                BaseApiImpl.HTTPCall.DELETE -> httpClient.delete(url, requestBlock)
                BaseApiImpl.HTTPCall.PUT -> httpClient.put(url, requestBlock)
            }
            try {
                return Response.success(
                    response.body<BSTicketCashoutInfo>(),
                    response.headers,
                    response.status.value
                )
            } catch (e: NoTransformationFoundException) {
                // The body could not be converted; report success without a value
                logger.e(e)
                return Response.success(null, response.headers, response.status.value)
            } catch (e: JsonConvertException) {
                // The body is not a cashout info, so read it as an API error
                val error = response.body<com.selrevan.dto.Error>()
                return Response.error(
                    Exception(error.message),
                    response.status.value,
                    error.message,
                    error.error
                )
            }
        } catch (e: ResponseException) {
            logger.e(e)
            try {
                // On a ResponseException the error body is still decoded as BSTicketCashoutInfo
                // and returned without headers or status.
                return Response.success(e.response.body<BSTicketCashoutInfo>())
            } catch (bodyException: Exception) {
                logger.e(bodyException)
                return BaseApiImpl.Error.IO.toResponse(bodyException)
            }
        } catch (e: IOException) {
            logger.e(e)
            return BaseApiImpl.Error.IO.toResponse(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.e(e)
            return BaseApiImpl.Error.CALL.toResponse(e)
        }
    }

    // Emits a progress response tagged with a fresh id, then runs the request for the event's notify state.
    override fun getNotifyState(token: String, eventId: Long): Flow<Response<Boolean>> = flow {
        // The progress response carries a fresh id; success and error responses carry none.
        val uuid = platform.getUUID()
        // Collectors receive this progress Response before any network work starts.
        emit(Response.progress(uuid))
        var singleNotificationFetchedFlag = false

        // requestAndCatch receives a request lambda that emits the success Response and a failure
        // lambda that emits an error Response for the thrown cause. This call does not use
        // createRequest, so only the caller's token header and the event_id parameter are set
        // here.
        httpClient.requestAndCatch(
            { client: HttpClient ->
                val state = client.get(URL_NOTIFY_STATE) {
                    // The token is used as the whole Authorization value; no scheme prefix is
                    // added here.
                    header(HttpHeaders.Authorization, token)
                    // For eventId 15 the query is event_id=15; the reply body is read as a single
                    // Boolean.
                    parameter(EVENT_ID, eventId)
                }.body<Boolean>()
                singleNotificationFetchedFlag = true
                emit(Response.success(state))
            },
            { cause: Throwable ->
                emit(Response.error(cause))
            },
        )
    }.catch {
        // Any exception that escapes the flow body becomes one more emitted error Response instead
        // of failing the collector.
        emit(Response.error(it))
    }

    /**
     * When add is true the call is a POST, otherwise a DELETE. Both send the same
     * BSNotifyStateRequest body to the notification event route.
     */
    override suspend fun setNotifyState(request: BSNotifyStateRequest, add: Boolean): Response<Empty> {
        val call = if (add) BaseApiImpl.HTTPCall.POST else BaseApiImpl.HTTPCall.DELETE
        val uuid = platform.getUUID()
        return try {
            val function = createRequest(request, null, null, uuid)
            val response = when (call) {
                BaseApiImpl.HTTPCall.GET -> httpClient.get("/mobile/v1/notification/event", function)
                BaseApiImpl.HTTPCall.POST -> httpClient.post("/mobile/v1/notification/event", function)
                BaseApiImpl.HTTPCall.DELETE -> httpClient.delete("/mobile/v1/notification/event", function)
                BaseApiImpl.HTTPCall.PUT -> httpClient.put("/mobile/v1/notification/event", function)
            }
            try {
                // Success carries the empty body together with the response headers and status
                // code.
                Response.success(response.body<Empty>(), response.headers, response.status.value)
            } catch (e: NoTransformationFoundException) {
                logger.e(e)
                Response.success(null, response.headers, response.status.value)
            } catch (e: JsonConvertException) {
                // The body is not an Empty; read it as an API error instead
                val error = response.body<com.selrevan.dto.Error>()
                Response.error(Exception(error.message), response.status.value, error.message, error.error)
            }
        } catch (e: ResponseException) {
            logger.e(e)
            try {
                // On a ResponseException the error body is still decoded as Empty and returned as
                // a success without headers or status.
                Response.success(e.response.body<Empty>())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger.e(e)
                BaseApiImpl.Error.IO.toResponse(e)
            }
        } catch (e: IOException) {
            logger.e(e)
            BaseApiImpl.Error.IO.toResponse(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.e(e)
            BaseApiImpl.Error.CALL.toResponse(e)
        }
    }

    /**
     * Returns a cold Flow; each collection emits one progress Response and then exactly one result
     * Response for the requested page of operations.
     */
    override fun getFinancialOperations(
        date: String,
        page: Int,
        size: Int
    ): Flow<Response<List<FinOperation>>> = flow {
        val uuid: String = platform.getUUID()
        emit(Response.progress(uuid))

        // The sign of page picks the direction. For page 2 the query is limit, from_end=true,
        // to=date, page=2. For page 0 it is from_end=false, from=date, page=0. For page -3 it is
        // from_end=false, from=date, page=3, because a non-positive page is negated.
        val fromEnd = page > 0
        val params = mapOf(
            "limit" to size,
            "from_end" to fromEnd,
            (if (fromEnd) "to" else "from") to date,
            "page" to if (fromEnd) page else (page * -1)
        )

        val result: Response<List<FinOperation>> = try {

            // platform.getUUID() is called again here instead of reusing the id already emitted in
            // the progress Response.
            val createRequest = createRequest(
                null,
                params,
                null,
                platform.getUUID()
            )

            val call = BaseApiImpl.HTTPCall.GET
            // Each branch builds a fresh HttpRequestBuilder in the order url, shared block, method
            // and executes it at once. call is fixed to GET, so only the first branch runs.
            val statement = when (call) {
                BaseApiImpl.HTTPCall.GET -> HttpStatement(
                    HttpRequestBuilder().apply {
                        url("/mobile/v1/client/operation")
                        createRequest(this)
                        method = HttpMethod.Get
                    },
                    httpClient
                ).execute()
                BaseApiImpl.HTTPCall.POST -> HttpStatement(
                    HttpRequestBuilder().apply {
                        url("/mobile/v1/client/operation")
                        createRequest(this)
                        method = HttpMethod.Post
                    },
                    httpClient
                ).execute()
                BaseApiImpl.HTTPCall.DELETE -> HttpStatement(
                    HttpRequestBuilder().apply {
                        url("/mobile/v1/client/operation")
                        createRequest(this)
                        method = HttpMethod.Delete
                    },
                    httpClient
                ).execute()
                BaseApiImpl.HTTPCall.PUT -> HttpStatement(
                    HttpRequestBuilder().apply {
                        url("/mobile/v1/client/operation")
                        createRequest(this)
                        method = HttpMethod.Put
                    },
                    httpClient
                ).execute()
            }
            try {
                // The list is decoded through the response's HttpClientCall, and the declared
                // List<FinOperation> type supplies the generic element type to the converter.
                val data: List<FinOperation> = statement.call.body()
                Response.success(
                    data,
                    statement.headers,
                    statement.status.value
                )

            } catch (ex: NoTransformationFoundException) {
                logger.e(ex)
                Response.success(
                    null,
                    statement.headers,
                    statement.status.value
                )
            } catch (ex: JsonConvertException) {
                // The body did not match the expected list, so read it as an API error
                val error: com.selrevan.dto.Error = statement.call.body()
                Response.error(
                    Exception(error.message),
                    statement.status.value,
                    error.message,
                    error.error
                )
            }
        } catch (ex: ResponseException) {
            logger.e(ex)
            try {
                // On a ResponseException the error body is still decoded as the operation list and
                // returned as a success.
                Response.success(ex.response.call.body<List<FinOperation>>())
            } catch (ee: Exception) {
                logger.e(ee)
                BaseApiImpl.Error.IO.toResponse(ee)
            }
        } catch (ex: IOException) {
            logger.e(ex)
            BaseApiImpl.Error.IO.toResponse(ex)
        } catch (ex: Exception) {
            logger.e(ex)
            BaseApiImpl.Error.CALL.toResponse(ex)
        }

        // The single result is emitted after the progress item, whether it is a success or an
        // error.
        emit(result)
    }

  /**
   * POSTs a CashoutCalculationRequest to the cashout-calculation route and decodes the reply by
   * explicit type info rather than the reified body helper.
   */
  override suspend fun getCashoutCalculation(request: CashoutCalculationRequest): Response<CashoutCalculationResponse> {
    val call = HTTPCall.POST
    val uuid = platform.getUUID()
    return try {
      val function = createRequest(request, null, null, uuid)
      val response: HttpResponse = when (call) {
        // Every branch builds its own HttpRequestBuilder in the order url, shared block, method
        // and executes it. Only the POST branch runs, because call is fixed.
        HTTPCall.GET -> {
          val client = httpClient
          val builder = HttpRequestBuilder()
          builder.url("/v1/ticket/cashout-calculation")
          function(builder)
          builder.method = HttpMethod.Get
          HttpStatement(builder, client).execute()
        }
        HTTPCall.POST -> {
          val client = httpClient
          val builder = HttpRequestBuilder()
          builder.url("/v1/ticket/cashout-calculation")
          function(builder)
          builder.method = HttpMethod.Post
          HttpStatement(builder, client).execute()
        }
        HTTPCall.DELETE -> {
          val client = httpClient
          val builder = HttpRequestBuilder()
          builder.url("/v1/ticket/cashout-calculation")
          function(builder)
          builder.method = HttpMethod.Delete
          HttpStatement(builder, client).execute()
        }
        HTTPCall.PUT -> {
          val client = httpClient
          val builder = HttpRequestBuilder()
          builder.url("/v1/ticket/cashout-calculation")
          function(builder)
          builder.method = HttpMethod.Put
          HttpStatement(builder, client).execute()
        }
      }
      try {
        // bodyNullable with typeInfo asks the converter for CashoutCalculationResponse, and the
        // cast turns the nullable result into the model type.
        val model = response.call.bodyNullable(typeInfo<CashoutCalculationResponse>()) as CashoutCalculationResponse
        Response.success(model, response.headers, response.status.value)
      } catch (e: NoTransformationFoundException) {
        logger.e(e)
        Response.success(null, response.headers, response.status.value)
      } catch (e: JsonConvertException) {
        // The body is not the expected model; read it as an API error instead.
        val error = response.call.bodyNullable(typeInfo<com.selrevan.dto.Error>()) as com.selrevan.dto.Error
        Response.error(Exception(error.message), response.status.value, error.message, error.error)
      }
    } catch (e: ResponseException) {
      logger.e(e)
      try {
        // On a ResponseException the error body is decoded by type info as
        // CashoutCalculationResponse and returned without headers or status.
        val response = e.response.call.bodyNullable(typeInfo<CashoutCalculationResponse>()) as CashoutCalculationResponse
        Response.success(response)
      } catch (e: CancellationException) {
          throw e
      } catch (e: Exception) {
        logger.e(e)
        Error.IO.toResponse(e)
      }
    } catch (e: IOException) {
      logger.e(e)
      Error.IO.toResponse(e)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
      logger.e(e)
      Error.CALL.toResponse(e)
    }
  }

    // A body that cannot be converted to the result type is read as an API error instead.
    override suspend fun getLastWinnings(): Response<LastWinnigs> {
        // A GET with no body or parameters; only the platform id reaches createRequest.
        val httpCall = HTTPCall.GET
        val uuid = platform.getUUID()
        return try {
            val request = createRequest(null, null, null, uuid)
            val response = when (httpCall) {
                HTTPCall.GET -> httpClient.get("/mobile/v1/my-bets/last-sum-won", request)
                HTTPCall.POST -> httpClient.post("/mobile/v1/my-bets/last-sum-won", request)
                HTTPCall.DELETE -> httpClient.delete("/mobile/v1/my-bets/last-sum-won", request)
                HTTPCall.PUT -> httpClient.put("/mobile/v1/my-bets/last-sum-won", request)
            }
            try {
                // The named arguments value, headers and statusCode match the positional order the
                // other methods use with Response.success.
                Response.success(
                    value = response.body<LastWinnigs>(),
                    headers = response.headers,
                    statusCode = response.status.value
                )
            } catch (e: NoTransformationFoundException) {
                logger.e(e)
                Response.success(
                    value = null,
                    headers = response.headers,
                    statusCode = response.status.value
                )
            } catch (e: JsonConvertException) {
                val error = response.body<com.selrevan.dto.Error>()
                Response.error(
                    Exception(error.message),
                    response.status.value,
                    error.message,
                    error.error
                )
            }
        } catch (e: ResponseException) {
            logger.e(e)
            try {
                // On a ResponseException the error body is still decoded as LastWinnigs and
                // returned as a success without headers or status.
                Response.success(
                    value = e.response.body<LastWinnigs>()
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger.e(e)
                Error.IO.toResponse(e)
            }
        } catch (e: IOException) {
            logger.e(e)
            Error.IO.toResponse(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.e(e)
            Error.CALL.toResponse(e)
        }
    }


}
