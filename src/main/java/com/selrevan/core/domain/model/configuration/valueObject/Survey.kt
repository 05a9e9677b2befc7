/*
 * Holds one survey's settings as an immutable value that kotlinx.serialization can encode and
 * decode, with its dates kept as plain strings.
 */
package com.selrevan.core.domain.model.configuration.valueObject

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so with default Json settings every key must be present when
 * decoding, including the nullable ones.
 */
@Serializable
data class Survey(
    val type: String,
    val url: String,
    val enabled: Boolean,
    val dateStart: String?,
    val dateEnd: String?,
    val dateRestart: String?,
    val buildNumberStart: Int,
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
    val darkMode: Boolean
)
