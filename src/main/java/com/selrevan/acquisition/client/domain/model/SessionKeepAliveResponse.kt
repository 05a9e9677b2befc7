/*
 * Wraps a keep-alive reply's optional result and error, both null when absent.
 */
package com.selrevan.acquisition.client.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class SessionKeepAliveResponse(
    val result: SessionKeepAliveResult? = null,
    val error: String? = null
) {
    /**
     * Matches "OK" ignoring case, so "ok" passes; a null anywhere along result, data or status
     * gives false.
     */
    fun isSuccessful(): Boolean = result?.data?.status.equals("OK", ignoreCase = true)
}
