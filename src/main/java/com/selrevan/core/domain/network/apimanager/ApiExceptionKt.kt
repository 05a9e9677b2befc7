package com.selrevan.core.domain.network.apimanager

/**
 * Matches only the exact text "401".
 */
fun ApiException.DefaultServerError.isAuthorizationException(): Boolean =
    errorData.code == "401"

/**
 * Never wraps twice; an ApiException is returned as is.
 */
fun Throwable.apiExceptionOrUnknown(): ApiException =
    if (this is ApiException) this else ApiException.Unknown(cause = this)
