/*
 * Reads two virtual-sports flags from VirtualSportsStore: whether this is the first visit, and the
 * last selected region ID, which may be null; nothing is written here.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.operation

import com.selrevan.sportsbook.choice.domain.operation.GetVirtualSportsFlagsOperation
import com.selrevan.sportsbook.choice.infrastructure.store.VirtualSportsStore

internal class GetVirtualSportsFlagsOperationImpl(
    private val store: VirtualSportsStore
) : GetVirtualSportsFlagsOperation {
    override fun getIsFirstVisit(): Boolean {
        return store.getIsFirstVisit()
    }

    override fun getLastSelectedRegionId(): Long? {
        return store.lastSelectedRegionId
    }
}
