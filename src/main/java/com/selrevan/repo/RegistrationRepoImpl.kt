/*
 * Asks RegistrationApi about the caller's geolocation and turns the HTTP status into a Boolean:
 * any success status means allowed, 403 Forbidden means refused, and anything else is thrown.
 */
package com.selrevan.repo

import com.selrevan.api.RegistrationApi
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess

class RegistrationRepoImpl(
    private val registrationApi: RegistrationApi,
) : RegistrationRepo {

    override suspend fun isGeoRegistrationAllowed(): Boolean {
        val response = registrationApi.checkGeolocation();
        println("Got response: $response")
        if (response.status.isSuccess()) {
            return true;
        }
        else if (response.status == HttpStatusCode.Forbidden) {
            return false;
        }
        else {
            // The response body text becomes the exception message, so callers can see what the
            // server returned.
            throw ResponseException(response, response.bodyAsText())
        }
    }
}
