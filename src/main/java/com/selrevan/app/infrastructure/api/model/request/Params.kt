/*
 * Nested request parameters, with the app ID serialized as app_id and environment optional through
 * its default.
 */
package com.selrevan.app.infrastructure.api.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Params(
    @SerialName("app_id") val appId: String,
    val build: String,
    val platform: String,
    val environment: String = "",
)
