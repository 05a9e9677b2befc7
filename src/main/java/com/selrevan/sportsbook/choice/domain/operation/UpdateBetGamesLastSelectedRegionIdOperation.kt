/*
 * Declares an operation that stores a last selected region id for bet games.
 */
package com.selrevan.sportsbook.choice.domain.operation

interface UpdateBetGamesLastSelectedRegionIdOperation {
    fun updateLastSelectedRegionId(regionId: Long)
}
