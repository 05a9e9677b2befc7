/*
 * Fetches recommendation lists from the dashboard endpoint, either all of them or the ones under
 * one id, and turns each outcome into a Response. Both methods build a request carrying the
 * platform UUID, send it with the shared httpClient, and decode the body as
 * RecommendationListResponse. If JSON conversion fails, they decode the body as a server Error
 * instead. Client, network and other exceptions are logged and mapped to error responses.
 * CancellationException is rethrown so coroutine cancellation still propagates.
 */
package com.selrevan.api

import com.selrevan.base.BSPlatform
import com.selrevan.base.BaseApiImpl
import com.selrevan.dto.RecommendationListResponse
import com.selrevan.tool.Logger
import io.ktor.client.HttpClient
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.serialization.JsonConvertException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class RecommendationApiImpl(
	httpClient: HttpClient, platform: BSPlatform, logger: Logger
) : BaseApiImpl(httpClient, platform, logger), RecommendationApi {

	override suspend fun getRecommendationList(): Response<RecommendationListResponse> {
		// Fixed to GET, so the when below always takes the get branch.
		val call = HTTPCall.GET
		val uuid = platform.getUUID()

		try {
			// Only the device UUID is passed to createRequest; the other three arguments are null.
			val request = createRequest(null, null, null, uuid)
			val httpResponse = when (call) {
				HTTPCall.GET -> httpClient.get("/api/dashboard/recommendations", request)
				HTTPCall.POST -> httpClient.post("/api/dashboard/recommendations", request)
				HTTPCall.DELETE -> httpClient.delete("/api/dashboard/recommendations", request)
				HTTPCall.PUT -> httpClient.put("/api/dashboard/recommendations", request)
			}
			try {
				return httpResponse.body<RecommendationListResponse>()
					.let { Response.success(it, httpResponse.headers, httpResponse.status.value) }
			} catch (e: NoTransformationFoundException) {
				// Logged, then control falls through to the null-data success below.
				logger.e(e)
			} catch (e: JsonConvertException) {
				// The body is not the expected payload, so read it as a server error
				val error = httpResponse.body<com.selrevan.dto.Error>()
				return Response.error(
					Exception(error.message),
					httpResponse.status.value,
					error.message,
					error.error
				)
			}
			// Reached only after NoTransformationFoundException; keeps the real headers and status
			// but carries no data.
			return Response.success(null, httpResponse.headers, httpResponse.status.value)
		} catch (e: ResponseException) {
			logger.e(e)
			// A ResponseException still carries the response, so its body is tried as the normal
			// payload; if that decode fails too, the result is an IO error.
			return try {
				Response.success(e.response.body<RecommendationListResponse>())
			} catch (e: CancellationException) {
			    // Rethrown so the Exception catch below does not turn cancellation into an error
			    // Response.
			    throw e
			} catch (e: Exception) {
				logger.e(e)
				Error.IO.toResponse(e)
			}
		} catch (e: IOException) {
			logger.e(e)
			return Error.IO.toResponse(e)
		} catch (e: CancellationException) {
		    throw e
		} catch (e: Exception) {
			logger.e(e)
			// Any other failure, including one thrown while decoding the Error body, becomes a
			// CALL error.
			return Error.CALL.toResponse(e)
		}
	}

	override suspend fun getRecommendationList(id: String): Response<RecommendationListResponse> {
		// The id is inserted into the path exactly as given.
		val path = "/api/dashboard/recommendations/$id"
		val call = HTTPCall.GET
		val uuid = platform.getUUID()
		try {

			val request = createRequest(null, null, null, uuid)
			val httpResponse = when (call) {
				HTTPCall.GET -> httpClient.get(path, request)
				HTTPCall.POST -> httpClient.post(path, request)
				HTTPCall.DELETE -> httpClient.delete(path, request)
				HTTPCall.PUT -> httpClient.put(path, request)
			}

			try {
				return httpResponse.body<RecommendationListResponse>()
					.let { Response.success(it, httpResponse.headers, httpResponse.status.value) }
			} catch (e: NoTransformationFoundException) {
				logger.e(e)
			} catch (e: JsonConvertException) {
				// The body is not the expected payload, so read it as a server error
				val error = httpResponse.body<com.selrevan.dto.Error>()
				return Response.error(
					Exception(error.message),
					httpResponse.status.value,
					error.message,
					error.error
				)
			}

			// As in the method above, this is reached only when no transformation was found.
			return Response.success(null, httpResponse.headers, httpResponse.status.value)

		} catch (e: ResponseException) {
			logger.e(e)
			return try {
				Response.success(e.response.body<RecommendationListResponse>())
			} catch (e: CancellationException) {
			    throw e
			} catch (e: Exception) {
				logger.e(e)
				Error.IO.toResponse(e)
			}
		} catch (e: IOException) {
			logger.e(e)
			return Error.IO.toResponse(e)
		} catch (e: CancellationException) {
		    throw e
		} catch (e: Exception) {
			logger.e(e)
			return Error.CALL.toResponse(e)
		}
	}
}
