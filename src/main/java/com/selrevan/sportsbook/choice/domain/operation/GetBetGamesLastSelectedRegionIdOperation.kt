/*
 * Declares a synchronous read of the last selected region id, which may be null.
 */
package com.selrevan.sportsbook.choice.domain.operation

interface GetBetGamesLastSelectedRegionIdOperation {
  fun getLastSelectedRegionId(): Long?
}
