package com.selrevan.api

import com.selrevan.base.BaseApiImpl
import com.selrevan.dto.Empty

import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.serialization.JsonConvertException

import java.io.IOException

internal class ClientApiImpl : ClientApi, BaseApiImpl() {

    companion object

    override suspend fun ticketHideDraft(
        draftTicketId: String?,
    ): Response<Empty> {
        val call = BaseApiImpl.HTTPCall.DELETE
        val uuid = platform.getUUID()

        try {
            val config = createRequest(null, null, null, uuid)

            // A null, empty or whitespace-only id yields the bare path "/mobile/v2/ticket/drafts";
            // otherwise the id is appended, so "42" gives "/mobile/v2/ticket/drafts/42".
            val draftId = if (draftTicketId?.trim()?.isNotEmpty() == true)
                "/$draftTicketId"
            else
                null
            val path = "/mobile/v2/ticket/drafts${draftId ?: ""}"

            // Here call is always DELETE, so only the delete branch runs.
            val response = when (call) {
                BaseApiImpl.HTTPCall.GET -> httpClient.get(path, config)
                BaseApiImpl.HTTPCall.POST -> httpClient.post(path, config)
                BaseApiImpl.HTTPCall.DELETE -> httpClient.delete(path, config)
                BaseApiImpl.HTTPCall.PUT -> httpClient.put(path, config)
            }

            try {
                return Response.success(response.body<Empty>(), response.headers, response.status.value)
            } catch (e: NoTransformationFoundException) {
                logger.e(e)
                // With no converter for the body, the call still counts as a success and keeps the
                // headers and status, but carries no body.
                return Response.success(null, response.headers, response.status.value)
            } catch (e: JsonConvertException) {
                // The body did not match the expected type, so read it as a server error instead
                val error = response.body<com.selrevan.dto.Error>()

                return Response.error(
                    Exception(error.message),
                    response.status.value,
                    error.message,
                    error.error,
                )
            }
        } catch (e: ResponseException) {
            logger.e(e)

            try {
                return Response.success(e.response.body<Empty>())
            } catch (e: Exception) {
                logger.e(e)
                return BaseApiImpl.Error.IO.toResponse(e)
            }
        } catch (e: IOException) {
            logger.e(e)
            return BaseApiImpl.Error.IO.toResponse(e)
        } catch (e: Exception) {
            // Any failure that is neither a response exception nor an I/O error is reported as a
            // call error.
            logger.e(e)
            return BaseApiImpl.Error.CALL.toResponse(e)
        }
    }

}
