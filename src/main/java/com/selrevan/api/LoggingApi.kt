/*
 * Declares a suspending call that records a login and returns a Response.
 */
package com.selrevan.api

internal interface LoggingApi {

    suspend fun logLogin(
        platform: String,
        os: String,
        token: String
    ): Response<Any>

}
