/*
 * Declares setters for a first-visit boolean and a last selected region id.
 */
package com.selrevan.sportsbook.choice.domain.operation

interface UpdateVirtualSportsFlagsOperation {
    fun updateIsFirstVisit(value: Boolean)
    fun updateLastSelectedRegionId(regionId: Long)
}
