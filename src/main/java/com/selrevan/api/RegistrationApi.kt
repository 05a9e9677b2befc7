package com.selrevan.api

import io.ktor.client.statement.HttpResponse

/**
 * Registration calls, returning the raw response for callers to inspect.
 */
interface RegistrationApi {
    suspend fun checkGeolocation(): HttpResponse
}
