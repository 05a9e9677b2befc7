/*
 * Serializable payload carrying a nested AppInfoResult plus three plain string fields.
 */
package com.selrevan.app.infrastructure.api.model.response

import kotlinx.serialization.Serializable

@Serializable
data class AppInfoResponse(
    val jsonrpc: String,
    val result: AppInfoResult,
    val ip: String,
    val version: String
)
