package com.selrevan.api

import com.selrevan.base.BaseApiImpl
import com.selrevan.dto.TicketDraftsResponse
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.serialization.JsonConvertException
import java.io.IOException

public class ClientApiImpl : BaseApiImpl(), ClientApi {

  public companion object

  // Sends the drafts request and turns the reply or any failure into a Response.
  public override suspend fun getTicketsDrafts(draftTicketsId: String?): Response<TicketDraftsResponse> {
    // The call type is fixed to GET, so only the GET branch runs; the others keep the when
    // exhaustive.
    val callType: BaseApiImpl.HTTPCall = BaseApiImpl.HTTPCall.GET
    // A null or empty id sends no "tickets" parameter at all.
    val param: Map<String, String>? = if (draftTicketsId.isNullOrEmpty()) null else
        mapOf("tickets" to draftTicketsId)

    val header: Map<String, String>? = null
    val uuid: String? = platform.getUUID()
    try {
      val request = createRequest(null, param, header, uuid)
      val response = when(callType) {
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
        return Response.success(response.body<TicketDraftsResponse>(), response.headers, response.status.value);
      } catch (e: NoTransformationFoundException) {
        // Body might be empty
        logger.e(e);
        // Status and headers are kept even when there is no data to return.
        return Response.success(null, response.headers, response.status.value);
      } catch (e: JsonConvertException) {
        // Error is in the body
        val error = response.body<com.selrevan.dto.Error>();
        return Response.error(Exception(error.message), response.status.value, error.message, error.error);
      }
    } catch (e: ResponseException) {
      logger.e(e);
      try {
        return Response.success(e.response.body<TicketDraftsResponse>());
      } catch (e: Exception) {
        // There might be no body at all.
        logger.e(e);
        return BaseApiImpl.Error.IO.toResponse(e);
      }
    } catch(e: IOException) {
      logger.e(e);
      return BaseApiImpl.Error.IO.toResponse(e);
    } catch(e: Exception) {
      // Any other failure is reported as a call error
      logger.e(e);
      return BaseApiImpl.Error.CALL.toResponse(e);
    }
  }

}
