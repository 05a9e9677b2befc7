/*
 * Outer wrapper that nests the keep-alive reply under a "keepAliveResponse" key.
 */
package com.selrevan.dto

import kotlinx.serialization.Serializable

@Serializable
data class KeepAliveResult(
    val keepAliveResponse: KeepAliveResponse
)
