/*
 * Returns a request-builder block that points the request at socketURL and uses the GET method.
 */
package com.selrevan.repo

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.http.HttpMethod

internal fun webSocketRequest(
    socketURL: String
): HttpRequestBuilder.() -> Unit = {
    url(urlString = socketURL)
    method = HttpMethod.Get
}
