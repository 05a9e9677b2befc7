/*
 * Data class in which only value is required; name and icon default to null and headers to an
 * empty map.
 */
package com.selrevan.app.integration.domain.entity

import dev.icerock.moko.resources.desc.StringDesc

data class WebViewUrl(
    val value: String,
    val name: StringDesc? = null,
    val icon: String? = null,
    val headers: Map<String, String> = emptyMap(),
)
