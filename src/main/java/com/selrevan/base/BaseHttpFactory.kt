/*
 * Applies one shared Ktor client setup to a caller-supplied config: lenient JSON content
 * negotiation, WebSockets, logging through the given platform, equal timeouts, and HTTPS JSON
 * request defaults. Call it inside the HttpClient configuration block.
 */
package com.selrevan.base

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

object BaseHttpFactory {

    private const val TAG_OK_HTTP = "OKHTTP"
    /**
     * 55,000 ms, used alike for the request, connect and socket timeouts.
     */
    private const val DEFAULT_TIMEOUT = 55000L

    /**
     * Base HTTP configuration for creating client requests
     */
    fun setBaseProperties(httpConfig: HttpClientConfig<*>, platform: BSPlatform) =
        with(httpConfig) {
            // Non-2xx responses are returned instead of thrown, so callers must check the status
            // themselves.
            expectSuccess = false

            install(ContentNegotiation) {
                json(json = Json {
                    // Unknown fields are skipped and loosely formatted JSON is accepted, so extra
                    // server fields do not fail decoding.
                    ignoreUnknownKeys = true
                    isLenient = true
                    // Empty module: no contextual or polymorphic serializers are registered.
                    serializersModule = SerializersModule {}
                })
            }

            install(WebSockets) {}

            install(Logging) {
                logger = object : Logger {
                    override fun log(message: String) {
                        // Each line carries the OKHTTP tag before reaching the platform logger.
                        platform.log("$TAG_OK_HTTP: $message")
                    }
                }
                // INFO logs method, URL and status of every call through platform.log.
                level = LogLevel.INFO
            }

            install(HttpTimeout) {
                requestTimeoutMillis = DEFAULT_TIMEOUT
                connectTimeoutMillis = DEFAULT_TIMEOUT
                socketTimeoutMillis = DEFAULT_TIMEOUT
            }

            // Defaults to HTTPS, with JSON for both the Accept and Content-Type headers.
            defaultRequest {
                url.protocol = URLProtocol.HTTPS
                accept(ContentType.Application.Json)
                contentType(ContentType.Application.Json)
            }
        }
}
