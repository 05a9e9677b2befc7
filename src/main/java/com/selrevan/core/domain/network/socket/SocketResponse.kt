/*
 * Contract requiring each implementing response to expose a String id.
 */
package com.selrevan.core.domain.network.socket

interface SocketResponse {
    val id: String
}
