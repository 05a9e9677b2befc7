/*
 * Models a decoded app-info response: a status string, application details, changelog entries and
 * config, each serializable.
 */
package com.selrevan.app.infrastructure.api.model.response

import com.selrevan.app.infrastructure.api.model.response.appinfo.AppInfoApplication
import com.selrevan.app.infrastructure.api.model.response.appinfo.AppInfoChangelog
import com.selrevan.app.infrastructure.api.model.response.appinfo.AppInfoConfig
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any is absent.
 */
@Serializable
data class AppInfoResult(
    val status: String,
    val application: AppInfoApplication,
    val changelog: List<AppInfoChangelog>,
    val config: AppInfoConfig
)
