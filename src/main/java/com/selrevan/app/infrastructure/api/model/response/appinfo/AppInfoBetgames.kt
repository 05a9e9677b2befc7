/*
 * Serializable data holder for bet games settings: three optional fields and one required overlay
 * list.
 */
package com.selrevan.app.infrastructure.api.model.response.appinfo

import kotlinx.serialization.Serializable

/**
 * Missing optional keys decode as null, but a missing videoOverlayButtons key makes decoding fail.
 */
@Serializable
data class AppInfoBetgames(
    val betGamesEnabled: Boolean? = null,
    val betGamesLeagues: List<AppInfoBetGamesLeague>? = null,
    val betGamesMessage: String? = null,
    val videoOverlayButtons: List<AppInfoVideoOverlay>
)
