/*
 * Implements the domain's virtual-sports flag updates by delegating both the first-visit flag and
 * the last selected region id to VirtualSportsStore, which keeps them in key-value storage.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.operation

import com.selrevan.sportsbook.choice.domain.operation.UpdateVirtualSportsFlagsOperation
import com.selrevan.sportsbook.choice.infrastructure.store.VirtualSportsStore

class UpdateVirtualSportsFlagsOperationImpl(private val store: VirtualSportsStore):
    UpdateVirtualSportsFlagsOperation {
    override fun updateIsFirstVisit(value: Boolean) = store.updateIsFirstVisit(value)
    override fun updateLastSelectedRegionId(regionId: Long) = store.updateLastSelectedRegionId(regionId)
}
