/*
 * Serializable record of an application build's version and environment metadata; apkSize and url
 * default to null when absent from input.
 */
package com.selrevan.core.domain.model.configuration

import kotlinx.serialization.Serializable

@Serializable
data class ApplicationData(
    val build: String,
    val environment: String,
    val minVer: String,
    val version: String,
    val apkSize: String? = null,
    val url: String? = null
)
