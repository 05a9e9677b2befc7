/*
 * Models a JSON-RPC service info reply, wrapping its result payload together with ip and version.
 */
package com.selrevan.app.infrastructure.api.model.response

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any field is absent.
 */
@Serializable
data class ServiceInfoResponse(
    val jsonrpc: String,
    val result: ServiceInfoResult,
    val ip: String,
    val version: String
)
