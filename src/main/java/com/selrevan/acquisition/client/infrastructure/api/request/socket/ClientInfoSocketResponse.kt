package com.selrevan.acquisition.client.infrastructure.api.request.socket

import com.selrevan.core.domain.network.socket.SocketResponse
import kotlinx.serialization.Serializable

/**
 * Payload of the client-info socket's "credit" event: amounts as decimal strings.
 */
@Serializable
data class ClientInfoSocketResponse(
    val timestamp: String? = null,
    val credit: String? = null,
    val bonus: String? = null,
    val creditAllowed: String? = null,
) : SocketResponse {
    override val id: String
        get() = ""
}
