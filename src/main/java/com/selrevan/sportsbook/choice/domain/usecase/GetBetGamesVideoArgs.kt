/*
 * Carries the product type to stream plus an optional quality, null by default.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.network.VideoQuality
import com.selrevan.sportsbook.choice.domain.entity.BetGamesProductType

data class GetBetGamesVideoArgs(
    val productType: BetGamesProductType,
    val quality: VideoQuality? = null,
)
