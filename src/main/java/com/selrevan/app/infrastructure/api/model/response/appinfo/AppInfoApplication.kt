/*
 * Holds the application section of an app-info response, decoded with kotlinx.serialization; every
 * field is optional.
 */
package com.selrevan.app.infrastructure.api.model.response.appinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Key apk_size maps to apkSize, other keys match property names, and absent keys leave null.
 */
@Serializable
data class AppInfoApplication(
    @SerialName("apk_size")
    val apkSize: String? = null,
    val build: Int? = null,
    val environment: String? = null,
    val minVer: String? = null,
    val url: String? = null,
    val version: String? = null
)
