package com.selrevan.core.infrastructure.network.apimanager

/**
 * Response wrapper carrying either a body or a custom error payload.
 */
data class ResponseWithCustomError<T, E>(
    val status: HttpStatus,
    val headers: Map<String, List<String>>,
    val body: T? = null,
    val error: E? = null,
) {
    /**
     * Same lookup as Response: exact "Location", then "location"; null if neither has a value.
     */
    val locationHeader: String?
        get() = headers[Response.HEADER_LOCATION]?.firstOrNull() ?: headers[Response.HEADER_LOCATION.lowercase()]?.firstOrNull()
}
