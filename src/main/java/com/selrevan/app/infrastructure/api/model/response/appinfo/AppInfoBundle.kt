/*
 * Holds one app-info bundle decoded by kotlinx.serialization; every field defaults to null, so
 * JSON missing any key still decodes.
 */
package com.selrevan.app.infrastructure.api.model.response.appinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only cardPosition is renamed (card_position); other JSON keys, such as showVideo, must match the
 * property names exactly.
 */
@Serializable
data class AppInfoBundle(
    @SerialName("card_position") val cardPosition: List<AppInfoCardPosition>? = null,
    val id: String? = null,
    val name: String? = null,
    val oppty: List<Long>? = null,
    val order: Int? = null,
    val showVideo: Boolean? = null,
)
