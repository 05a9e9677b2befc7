/*
 * Serializable bet games settings: API entries, an enable flag, a message and overlay buttons.
 */
package com.selrevan.core.domain.model.configuration.valueObject

import kotlinx.serialization.Serializable

@Serializable
data class BetGamesConfig(
    val betGamesApis: List<BetGame>,
    val betGamesEnabled: Boolean,
    val betGamesMessage: String,
    val videoOverlayButtons: List<VideoOverlay>
)
