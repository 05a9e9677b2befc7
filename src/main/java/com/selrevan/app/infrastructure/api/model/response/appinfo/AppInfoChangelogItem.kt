/*
 * Decodes one entry of AppInfoChangelog.items; no field has a default or is nullable, so decoding
 * fails if any of these keys is absent.
 */
package com.selrevan.app.infrastructure.api.model.response.appinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppInfoChangelogItem(
    @SerialName("mark_text") val markText: String,
    @SerialName("mark_type") val markType: Int,
    val order: Int,
    val permit: String,
    val text: String,
)
