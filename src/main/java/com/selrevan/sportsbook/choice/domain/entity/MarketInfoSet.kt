/*
 * Looks up MarketInfo by id; getMarketInfo may return null, and knownIds lists ids.
 */
package com.selrevan.sportsbook.choice.domain.entity

interface MarketInfoSet {
    val knownIds: Iterable<Long>

    fun getMarketInfo(id: Long): MarketInfo?
}
