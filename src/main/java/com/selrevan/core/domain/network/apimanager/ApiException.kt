/*
 * Wraps network failures in one sealed exception type, covering server error payloads, I/O
 * failures and anything else as Unknown, so callers can branch on every case with when.
 */
package com.selrevan.core.domain.network.apimanager

import com.selrevan.core.domain.network.apimanager.response.DefaultServerErrorResponse
import java.io.IOException

sealed class ApiException private constructor(message: String, cause: Throwable?): Exception(
    message,
    cause
) {
    class DefaultServerError(
        val errorData: DefaultServerErrorResponse,
        cause: Throwable?
    ): ApiException(
        message = errorData.message.orEmpty(),
        cause = cause
    )

    class ApiIOException(
        val exception: IOException
    ) : ApiException(message = exception.message.orEmpty(), cause = exception)

    class Unknown(
        cause: Throwable?
    ) : ApiException(message = cause?.message.orEmpty(), cause = cause)
}

/**
 * Matches only when the server payload's code equals the text "401" exactly.
 */
fun ApiException.DefaultServerError.isAuthorizationException(): Boolean =
    errorData.code == "401"

/**
 * An existing ApiException passes through unchanged rather than being wrapped twice.
 */
fun Throwable.apiExceptionOrUnknown(): ApiException =
    if (this is ApiException) this else ApiException.Unknown(cause = this)
