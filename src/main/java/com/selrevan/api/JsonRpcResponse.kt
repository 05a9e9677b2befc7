/*
 * Generic serializable response envelope; the serializer used to decode it fixes the type T of
 * result.
 */
package com.selrevan.api

import kotlinx.serialization.Serializable

@Serializable
data class JsonRpcResponse<T>(
    val result: T,
    val id: String,
    val session: String,
    val ip: String,
    val version: String,
)
