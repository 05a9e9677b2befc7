/*
 * Decodes one changelog release and its list of AppInfoChangelogItem entries; every field defaults
 * to null, so a JSON object missing any of these keys still decodes.
 */
package com.selrevan.app.infrastructure.api.model.response.appinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppInfoChangelog(
    val build: String? = null,
    @SerialName("datum") val date: String? = null,
    @SerialName("header_text") val headerText: String? = null,
    val items: List<AppInfoChangelogItem>? = null,
    @SerialName("verze") val version: String? = null,
)
