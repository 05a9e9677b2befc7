/*
 * Pairs a league id with overlay button positions; decoding requires both fields, since neither
 * has a default.
 */
package com.selrevan.core.domain.model.configuration.valueObject

import kotlinx.serialization.Serializable

@Serializable
data class VideoOverlay(
    val leagueId: Long,
    val positions: List<VideoOverlayButton>,
)
