/*
 * Serializable payload with an optional client ip and one prebuilt instance that three RG
 * endpoints send as their body.
 */
package com.selrevan.acquisition.client.infrastructure.api.endpoint

import kotlinx.serialization.Serializable

@Serializable
data class RGLimitsRequest(val client: Client? = null) {

    companion object {
        val body = RGLimitsRequest(Client("0.0.0.0"))
    }

    @Serializable
    data class Client(
        val ip: String? = null,
    )
}
