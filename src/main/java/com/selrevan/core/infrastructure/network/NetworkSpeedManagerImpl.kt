/*
 * Estimates download speed by timing one GET of a fixed page, counting the request and the body
 * read, and dividing the bytes received by the elapsed time.
 */
package com.selrevan.core.infrastructure.network

import io.ktor.client.HttpClient
import io.ktor.client.request.prepareRequest
import io.ktor.client.statement.readBytes
import io.ktor.http.HttpMethod
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.TimeSource

class NetworkSpeedManagerImpl(
    private val client: HttpClient,
) : NetworkSpeedManager {

    override suspend fun getNetworkSpeedInKbps() : Double {
        var responseBody = ByteArray(0)
        val requestStart = TimeSource.Monotonic.markNow()
        val result = runCatching {
            client.prepareRequest(PAGE_URL) { method = HttpMethod.Get }.execute()
        }
        // Cancellation is rethrown, but any other failure is swallowed, which leaves the body
        // empty and the result 0.
        result.onFailure { if (it is CancellationException) throw it }
        result.onSuccess {
            responseBody = it.readBytes()
        }
        // Duration covers both the request and reading the body
        val requestDurationInSeconds = requestStart.elapsedNow().inWholeMilliseconds / 1000.0

        // Bytes become kilobits per second: 250,000 bytes in 2.0 s gives 125,000 × 8 / 1000 =
        // 1000.
        return responseBody.size.toDouble() / requestDurationInSeconds * 8 / 1000
    }

    private companion object {
        const val PAGE_URL = "https://speedtest.example/"
    }
}
