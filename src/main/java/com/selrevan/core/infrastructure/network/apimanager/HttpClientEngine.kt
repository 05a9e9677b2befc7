/*
 * Builds the OkHttp engine: it retries failed connections, follows redirects and stops trying to
 * connect after five seconds.
 */
package com.selrevan.core.infrastructure.network.apimanager

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import java.util.concurrent.TimeUnit

fun httpClientEngine(): HttpClientEngine {
    return OkHttp.create {
        config {
            retryOnConnectionFailure(true)
            followRedirects(true)
            connectTimeout(5, TimeUnit.SECONDS)
        }
    }
}
