/*
 * Holds a typed body with the status and headers it arrived with.
 */
package com.selrevan.core.infrastructure.network.apimanager

data class Response<T>(
    val status: HttpStatus,
    val headers: Map<String, List<String>>,
    val body: T,
) {
    val isSuccessful: Boolean
        get() = status.code in 200..299

    /**
     * Tries the key "Location", then "location", and returns only the first value; any other
     * casing yields null.
     */
    val locationHeader: String?
        get() = headers[HEADER_LOCATION]?.firstOrNull() ?: headers[HEADER_LOCATION.lowercase()]?.firstOrNull()

    companion object {
        const val HEADER_LOCATION = "Location"
    }
}
