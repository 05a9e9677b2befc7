/*
 * Decodes a league's overlay positions; with no defaults, both JSON keys are required.
 */
package com.selrevan.app.infrastructure.api.model.response.appinfo

import kotlinx.serialization.Serializable

@Serializable
data class AppInfoVideoOverlay(
    val leagueId: Long,
    val positions: List<AppInfoVideoOverlayPosition>
)
