/*
 * Serializable keep-alive request body; the Unit field encodes as an empty JSON object.
 */
package com.selrevan.dto

import kotlinx.serialization.Serializable

@Serializable
data class KeepAliveRequest(
    val keepAliveRequest: Unit
)
