/*
 * Exposes a MarketInfoSet both as a Flow and as a current value read synchronously.
 */
package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.domain.entity.MarketInfoSet
import kotlinx.coroutines.flow.Flow

interface GetPrematchMarketInfoOperation {
  val observableValues: Flow<MarketInfoSet>

  val currentValue: MarketInfoSet
}
