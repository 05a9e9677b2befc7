package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.domain.entity.MarketType
import kotlinx.coroutines.flow.Flow

interface GetSelectedMarketTypeOperation {
  /**
   * A Flow for changes plus selectedMarketType for a synchronous, non-null read.
   */
  val observableSelectedMarketType: Flow<MarketType>

  val selectedMarketType: MarketType
}
