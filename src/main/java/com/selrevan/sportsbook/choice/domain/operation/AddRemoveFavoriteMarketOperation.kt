/*
 * Declares one non-suspending call that adds or removes a favorite market, keyed by sport code and
 * market type name.
 */
package com.selrevan.sportsbook.choice.domain.operation

interface AddRemoveFavoriteMarketOperation {
  fun addRemoveFavoriteMarket(sportCode: String, marketTypeName: String)
}
