/*
 * Serializable request body whose version and station name use hyphenated JSON keys and which
 * nests Params.
 */
package com.selrevan.app.infrastructure.api.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppInfoBody(
    @SerialName("app-version") val appVersion: String,
    val method: String = "application.initialize",
    val params: Params,
    @SerialName("station-name") val stationName: String,
)
