package com.selrevan.api

import com.selrevan.base.BaseApiImpl
import com.selrevan.dto.NotifyRegisterTokenResponse
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.serialization.JsonConvertException
import java.io.IOException

class ClientApiImpl : BaseApiImpl(), ClientApi {

	override suspend fun registerNotifyToken(token: String): Response<NotifyRegisterTokenResponse> {
		val call = HTTPCall.POST
		val payload = NotifyRegisterTokenResponse(token)
		val appClientId = platform.getUUID()
		val path = "/mobile/v1/client/notification-token"

		return try {
			val requestCallback = createRequest(payload, null, null, appClientId)

			// call is fixed to POST, so only the post branch runs; the when must still cover every
			// HTTPCall value.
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
				// If reading the error body also fails, that exception escapes to the outer
				// handlers below.
				Response.error(
					Exception(error.message),
					response.status.value,
					error.message,
					error.error
				)
			}
		} catch (e: ResponseException) {
			logger.e(e)
			// A failing status is still read as the expected payload and returned as success; if
			// that read fails, it is reported as IO.
			try {
				Response.success(e.response.body<NotifyRegisterTokenResponse>())
			} catch (e: Exception) {
				logger.e(e)
				BaseApiImpl.Error.IO.toResponse(e)
			}
		} catch (e: IOException) {
			logger.e(e)
			BaseApiImpl.Error.IO.toResponse(e)
		} catch (e: Exception) {
			// Must stay last, or it would catch the more specific exceptions above.
			logger.e(e)
			BaseApiImpl.Error.CALL.toResponse(e)
		}
	}

	companion object
}
