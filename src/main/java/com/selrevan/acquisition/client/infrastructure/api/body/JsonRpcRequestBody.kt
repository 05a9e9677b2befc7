/*
 * Request envelope for a JSON-RPC style call, carrying the method, session, language and station
 * details with it.
 */
package com.selrevan.acquisition.client.infrastructure.api.body

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Two keys use hyphenated wire names, and params stays a raw JsonElement so each method can supply
 * its own argument shape.
 */
@Serializable
data class JsonRpcRequestBody(
    val id: Int,
    @SerialName("app-id")
    val appId: String,
    val method: String,
    val jsonrpc: String,
    val lang: String,
    val params: JsonElement,
    val session: String,
    @SerialName("station-name")
    val stationName: String
)
