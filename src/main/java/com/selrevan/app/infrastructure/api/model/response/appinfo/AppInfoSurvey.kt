/*
 * Holds survey settings decoded from an app info response, and carries values only, with no logic
 * of its own.
 */
package com.selrevan.app.infrastructure.api.model.response.appinfo

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization can decode JSON that lacks any of
 * these keys; the date fields stay as unparsed strings.
 */
@Serializable
data class AppInfoSurvey(
    val button: String? = null,
    val caption: String? = null,
    val darkMode: Boolean? = null,
    val daysDelay: Int? = null,
    val enabled: Boolean? = null,
    val firstAppearAfterNDays: Int? = null,
    val firstAppearAfterNUses: Int? = null,
    val maxAttempts: Int? = null,
    val secondOpinionDays: Int? = null,
    val subtitle: String? = null,
    val title: String? = null,
    val type: String? = null,
    val url: String? = null,
    val webCaption: String? = null,
    val dateStart: String? = null,
    val dateEnd: String? = null,
    val dateRestart: String? = null,
    val buildNumberStart: Int? = null
)
