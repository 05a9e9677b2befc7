/*
 * Builds the shared Ktor client on a caller-supplied engine: JSON through the given Json, call
 * logging through Kermit, a single retry on server errors, authentication by the given provider,
 * plus WebSockets and timeouts.
 */
package com.selrevan.core.injection

import co.touchlab.kermit.Logger as KermitLogger
import com.selrevan.core.domain.firebase.Analytics
import com.selrevan.core.domain.tools.UUID
import com.selrevan.core.infrastructure.network.apimanager.AuthenticationProvider
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

fun setupHttpClient(
    clientEngine: HttpClientEngine,
    json: Json,
    uuid: UUID,
    authProvider: AuthenticationProvider,
    analytics: Analytics
): HttpClient {
    return HttpClient(clientEngine) {
        // 3xx responses are not followed; with expectSuccess on, they surface as exceptions.
        followRedirects = false
        // Any non-2xx status throws a ResponseException subtype, so callers must catch it.
        expectSuccess = true

        install(Logging) {
            logger = object : Logger {
                override fun log(message: String) {
                    KermitLogger.i("HTTP") { " - $message" }
                }
            }
            // INFO logs method, URL and status of every call; headers and bodies (tokens,
            // personal data) stay out of the platform log.
            level = LogLevel.INFO
            // Keep credentials out of the HTTP log
            sanitizeHeader { header -> header == HttpHeaders.Authorization }
        }

        install(ContentNegotiation) {
            json(json)
        }

        install(HttpRequestRetry) {
            // A request answered with 5xx is sent at most twice.
            retryOnServerErrors(maxRetries = 1)

            // Each retry gets a fresh X-Request-UUID and logs its URL to analytics.
            modifyRequest { request ->
                request.headers.set("X-Request-UUID", uuid.generateUUID())
                analytics.logEvent("http_request_retry", mapOf("url" to request.url.toString()))
            }

            exponentialDelay()
        }

        install(Auth) {
            providers.add(authProvider)
        }

        install(WebSockets)
        // No default timeouts are set here, so requests time out only where configured per call.
        install(HttpTimeout)
    }
}
