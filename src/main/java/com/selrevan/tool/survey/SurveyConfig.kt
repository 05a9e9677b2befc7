/*
 * Holds one survey's settings: its url, on/off flag, date and build limits, display texts, delay
 * and attempt counts, and dark mode.
 */
package com.selrevan.tool.survey

/**
 * Only type is a var, so it alone can be reassigned after construction.
 */
data class SurveyConfig(
    var type: String,
    val url: String,
    val enabled: Boolean,
    val dateStart: String?,
    val dateEnd: String?,
    val dateRestart: String?,
    val buildNumberStart: Int?,
    val webCaption: String?,
    val caption: String?,
    val title: String?,
    val subtitle: String?,
    val button: String?,
    val daysDelay: Int,
    val maxAttempts: Int,
    val secondOpinionDays: Int?,
    val firstAppearAfterNDays: Int?,
    val firstAppearAfterNUses: Int?,
    val darkMode: Boolean,
)
