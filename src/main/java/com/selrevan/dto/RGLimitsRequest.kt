/*
 * Serializable request body with an optional nested client IP, plus one prebuilt instance with the
 * IP set.
 */
package com.selrevan.dto

import kotlinx.serialization.Serializable

@Serializable
data class RGLimitsRequest(
    val client: Client? = null
) {
    @Serializable
    data class Client(
        val ip: String? = null
    )

    companion object {
        val Body = RGLimitsRequest(client = Client("0.0.0.0"))
    }
}
