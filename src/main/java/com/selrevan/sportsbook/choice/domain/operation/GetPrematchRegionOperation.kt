package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.integration.domain.entity.Region
import kotlinx.coroutines.flow.Flow

interface GetPrematchRegionOperation {
  /**
   * Same pattern as leagues: a Flow variant and a synchronous getRegion, null when unknown.
   */
  fun getObservableRegion(regionId: Long): Flow<Region?>

  fun getRegion(regionId: Long): Region?
}
