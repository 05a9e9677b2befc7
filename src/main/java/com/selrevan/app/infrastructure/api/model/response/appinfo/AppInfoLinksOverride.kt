/*
 * Serializable named set of string-to-string links, where a missing links key decodes to an empty
 * map.
 */
package com.selrevan.app.infrastructure.api.model.response.appinfo

import kotlinx.serialization.Serializable

@Serializable
data class AppInfoLinksOverride(
    val name: String,
    val links: Map<String, String> = emptyMap()
)
