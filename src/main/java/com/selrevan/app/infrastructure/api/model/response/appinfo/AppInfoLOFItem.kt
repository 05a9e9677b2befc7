/*
 * Serializable entry that maps the short JSON keys otn, iot and headers onto readable property
 * names.
 */
package com.selrevan.app.infrastructure.api.model.response.appinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing headers key decodes as null, not an empty list.
 */
@Serializable
data class AppInfoLOFItem(
    @SerialName("otn") val name: String,
    val order: Int,
    @SerialName("iot") val opptyTypes: List<Long>,
    @SerialName("headers") val oddNames: List<String>? = null
)
