/*
 * Declares an operation that sets the selected MarketType and returns nothing.
 */
package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.domain.entity.MarketType

interface SetSelectedMarketTypeOperation {
    fun setSelectedMarketType(marketType: MarketType)
}
