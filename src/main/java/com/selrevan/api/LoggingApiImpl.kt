/*
 * Sends one login-tracking event. logLogin builds a Request from the token, OS and platform, then
 * passes requestAndCatch a block that builds and runs the HTTP call. A success wraps the body,
 * decoded as Any?, in Response.success. A failure becomes Response.error.
 */
package com.selrevan.api

import com.selrevan.base.BSPlatform
import com.selrevan.base.BaseApiImpl
import com.selrevan.tool.Logger

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class LoggingApiImpl(
	httpClient: HttpClient,
	platform: BSPlatform,
	logger: Logger,
) : BaseApiImpl(httpClient, platform, logger), LoggingApi {
	override suspend fun logLogin(
		platform: String,
		os: String,
		token: String,
	): Response<Any> {
		// callType is fixed to POST, so the body is always set and the when picks HttpMethod.Post.
		// The GET check and the other branches matter only if this value changes.
		val callType = BaseApiImpl.HTTPCall.POST
		val requestBody: Any? = Request(
			token = token,
			os = os,
			platform = platform,
		)
		return httpClient.requestAndCatch(
			{ client ->
				val builder = HttpRequestBuilder()
				builder.url(LOGIN)
				builder.contentType(ContentType.Application.Json)
				// GET requests carry no body
				if (callType != BaseApiImpl.HTTPCall.GET && requestBody != null) {
					builder.setBody(requestBody)
				}
				// This when is exhaustive over HTTPCall, so adding a constant there stops
				// compilation until a branch is added here.
				builder.method = when (callType) {
					BaseApiImpl.HTTPCall.GET -> HttpMethod.Get
					BaseApiImpl.HTTPCall.POST -> HttpMethod.Post
					BaseApiImpl.HTTPCall.DELETE -> HttpMethod.Delete
					BaseApiImpl.HTTPCall.PUT -> HttpMethod.Put
				}
				val response = HttpStatement(builder, client).execute()
				// The exception's cause is passed on, or the exception itself when it has none.
				Response.success(response.call.bodyNullable(typeInfo<Any?>()))
			},
			{ e -> Response.error(e.cause ?: e) }
		)
	}

	companion object {
		/**
		 * Only a relative path is given here.
		 */
		private const val LOGIN = "/frontend/track/proxy"
	}

	/**
	 * The private primary constructor forces callers through the secondary one, so the event name
	 * and device fields can't be set to other values.
	 */
	@Serializable
	private class Request private constructor(
		@SerialName("event_name") val eventName: String,
		val token: String,
		val params: Params,
	) {
		constructor(
			token: String,
			os: String,
			platform: String,
		) : this(
			eventName = "set_user_id_event",
			token = token,
			params = Params(
				deviceType = "Mobile",
				nativeMobile = true,
				platform = platform,
				os = os,
				userId = null,
			)
		)

		/**
		 * The first four fields are serialized under event_* keys. userId keeps its Kotlin name
		 * and is always null when built through Request's secondary constructor.
		 */
		@Serializable
		class Params(
			@SerialName("event_device_type") val deviceType: String,
			@SerialName("event_native_mobile") val nativeMobile: Boolean,
			@SerialName("event_platform") val platform: String,
			@SerialName("event_os") val os: String,
			val userId: String?,
		)
	}
}
