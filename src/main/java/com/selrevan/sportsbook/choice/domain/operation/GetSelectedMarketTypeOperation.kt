package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.domain.entity.MarketType
import kotlinx.coroutines.flow.Flow

interface GetSelectedMarketTypeOperation {
  /**
   * A Flow for changes plus getSelectedMarketType for a synchronous read (null while none is selected); the Flow starts with the first selection.
   */
  fun getObservableSelectedMarketType(): Flow<MarketType>

  fun getSelectedMarketType(): MarketType?
}
