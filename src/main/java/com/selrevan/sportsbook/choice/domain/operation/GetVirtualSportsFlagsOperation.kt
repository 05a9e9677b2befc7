/*
 * Declares synchronous reads of a first-visit flag and of a last selected region id, which may be
 * null.
 */
package com.selrevan.sportsbook.choice.domain.operation

interface GetVirtualSportsFlagsOperation {
  fun getIsFirstVisit(): Boolean

  fun getLastSelectedRegionId(): Long?
}
