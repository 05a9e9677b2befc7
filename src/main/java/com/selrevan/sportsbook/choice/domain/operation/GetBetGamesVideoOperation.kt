/*
 * Declares a suspending lookup of a BetGamesVideo by category and an optional predefined quality,
 * with the outcome wrapped in a Result.
 */
package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.core.domain.network.VideoQuality
import com.selrevan.sportsbook.choice.domain.entity.BetGamesVideo

interface GetBetGamesVideoOperation {
  suspend fun getUrl(category: String, predefinedQuality: VideoQuality?): Result<BetGamesVideo>
}
