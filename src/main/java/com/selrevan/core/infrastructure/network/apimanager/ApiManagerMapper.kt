/*
 * Maps the app's request model onto a Ktor request builder and maps Ktor responses back to the
 * app's Response and HttpStatus. createRequest sets headers, timeout, URL, JSON accept and content
 * types, method, query parameters and body, in that order.
 */
package com.selrevan.core.infrastructure.network.apimanager

import com.selrevan.core.domain.extensions.stripHTTP
import com.selrevan.core.infrastructure.network.apimanager.config.ApiConfig
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent
import io.ktor.http.path
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.typeInfo
import io.ktor.util.toMap
import kotlin.text.startsWith

@OptIn(InternalAPI::class)
suspend fun <T> HttpRequestBuilder.createRequest(request: NetworkRequest<T>, apiConfig: ApiConfig) {
    headers {
        // The header value is the enum name itself, "TOKEN" or "JWT"; NONE adds no header.
        if (request.authType == AuthType.TOKEN || request.authType == AuthType.JWT)
            append(
                name = HttpHeaders.Authorization,
                value = request.authType.name
            )
        // set replaces any earlier value, so per-request headers override common ones with the
        // same name, and either map can replace the Authorization header.
        apiConfig.commonHeaders.forEach { set(it.key, it.value) }
        request.additionalHeaders.forEach { set(it.key, it.value) }
    }

    request.timeout?.let {
        // One value serves as both the whole-request and the socket timeout; null leaves the
        // client defaults.
        timeout {
            requestTimeoutMillis = it
            socketTimeoutMillis = it
        }
    }

    val apiUrl = apiConfig.url()
    val requestUrl = request.endpoint.path
    // The match is case-sensitive against the lowercase protocol names. A path starting with
    // "http" is treated as a full URL; anything else is joined to the configured host over HTTPS.
    if (requestUrl.startsWith(URLProtocol.HTTPS.name) || requestUrl.startsWith(URLProtocol.HTTP.name)) {
        url(requestUrl)
    } else {
        url {
            protocol = URLProtocol.HTTPS
            host = apiUrl.stripHTTP()
            path(request.endpoint.path)
        }
    }

    accept(ContentType.Application.Json)
    contentType(ContentType.Application.Json)

    method = request.endpoint.method.toHttpMethod()

    // Each entry is added as a URL query parameter.
    request.endpoint.pathParameters.forEach { (key, value) ->
        parameter(key, value)
    }


    // GET requests never get a body.
    if (request.endpoint.method != RequestHttpMethod.Get) {
        when (val body = request.endpoint.body) {
            null -> {
                setBody(null as Any?)
                bodyType = typeInfo<Any?>()
            }

            is OutgoingContent -> {
                // Already encoded content is passed as is with no type info. Other bodies,
                // including null, are tagged Any? for serialization.
                setBody(body)
                bodyType = null
            }

            else -> {
                setBody(body)
                bodyType = typeInfo<Any?>()
            }
        }
    }
}


/**
 * Header values are kept as lists per name.
 */
fun <T> HttpResponse.toApiManagerResponse(data: T): Response<T> =
    Response(body = data, status = toHttpStatus(), headers = headers.toMap())

fun HttpResponse.toHttpStatus(): HttpStatus = HttpStatus(code = status.value, description = status.description)
