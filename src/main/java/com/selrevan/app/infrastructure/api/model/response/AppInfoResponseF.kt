/*
 * Same shape as AppInfoResponse, but every serialized key name ends in f.
 */
package com.selrevan.app.infrastructure.api.model.response

import kotlinx.serialization.Serializable

@Serializable
data class AppInfoResponseF(
    val jsonrpcf: String,
    val resultf: AppInfoResult,
    val ipf: String,
    val versionf: String
)
