/*
 * Swaps a placeholder Authorization value for a real token before Ktor sends a request. "TOKEN"
 * becomes the common store's access token under Authorization, and "JWT" becomes the JWT store's
 * token under X-Authorization. The placeholder is kept in request attributes, and a refresh runs
 * the updater. The stores and the updater are Lazy, so each is resolved on first use.
 */
package com.selrevan.core.infrastructure.network.apimanager

import com.selrevan.core.domain.TokenUpdater
import com.selrevan.core.domain.network.apimanager.config.TokenStore
import io.ktor.client.plugins.auth.AuthProvider
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.auth.HttpAuthHeader
import io.ktor.util.AttributeKey

class AuthenticationProvider(
    private val tokenStore: Lazy<TokenStore>,
    private val tokenUpdater: Lazy<TokenUpdater>,
    private val jwtTokenStore: Lazy<TokenStore>
) : AuthProvider {

    /**
     * Reading this throws IllegalStateException; the request-based overload below holds the real
     * check.
     */
    override val sendWithoutRequest: Boolean
        @Deprecated(
            message = "Please use sendWithoutRequest function instead",
            replaceWith = ReplaceWith(expression = "#sendWithoutRequest() method", imports = [])
        )
        get() = error("Deprecated")

    /**
     * Only requests that already carry an Authorization placeholder get their headers filled in
     * before the first send.
     */
    override fun sendWithoutRequest(request: HttpRequestBuilder): Boolean {
        return request.headers.contains(HttpHeaders.Authorization)
    }

    override fun isApplicable(auth: HttpAuthHeader): Boolean = true
    override suspend fun addRequestHeaders(
        request: HttpRequestBuilder,
        authHeader: HttpAuthHeader?
    ) {
        // The Authorization header carries a placeholder ("TOKEN" or "JWT") that is replaced by the stored token;
        // the placeholder is kept in the request's attributes, so Ktor's retry (a copy of the sent request) gets the fresh token.
        val value = request.attributes.getOrNull(PLACEHOLDER) ?: request.headers[HttpHeaders.Authorization]
        // Any other value, such as "Bearer abc", maps to null and leaves the request and its
        // attributes untouched.
        value?.toToken()?.also { token ->
            request.attributes.put(PLACEHOLDER, value)
            request.headers {
                if (contains(HttpHeaders.Authorization)) {
                    remove(HttpHeaders.Authorization)
                }
                // Cleared each time, so a retried JWT request carries a single value and a
                // common-token request drops any older one.
                remove(HEADER_X_AUTH)
                when (token) {
                    is Token.CommonToken -> append(HttpHeaders.Authorization, token.value)
                    is Token.JwtToken -> append(HEADER_X_AUTH, token.value)
                }
            }
        }
    }

    /**
     * The updater's result is returned unchanged, and a retry reads the stores again.
     */
    override suspend fun refreshToken(response: HttpResponse): Boolean = tokenUpdater.value.updateToken()

    private fun String.toToken(): Token? = when(this) {
        TOKEN -> {
            // A missing stored token becomes an empty string, so the header is still sent, with an
            // empty value.
            Token.CommonToken(tokenStore.value.accessToken.orEmpty())
        }
        JWT -> {
            Token.JwtToken(jwtTokenStore.value.accessToken.orEmpty())
        } else -> null
    }

    sealed interface Token {
        val value: String

        data class CommonToken(override val value: String) : Token
        data class JwtToken(override val value: String) : Token
    }

    companion object {
        private const val TOKEN = "TOKEN"
        private const val JWT = "JWT"

        private const val HEADER_X_AUTH = "X-Authorization"
        private val PLACEHOLDER = AttributeKey<String>("AuthPlaceholder")
    }
}
