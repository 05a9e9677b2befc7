/*
 * Serializable JSON-RPC request body; appId and stationName map to hyphenated JSON keys, and
 * params stays raw JSON of any shape.
 */
package com.selrevan.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class JsonRpcRequest(
    val id: Int,
    @SerialName("app-id") val appId: String,
    val method: String,
    val jsonrpc: String,
    val lang: String,
    val params: JsonElement,
    val session: String,
    @SerialName("station-name") val stationName: String,
)
