/*
 * Holds a market's title, optional description and the opportunity type ids it covers.
 */
package com.selrevan.sportsbook.choice.domain.entity

data class MarketInfo(
    val title: String,
    internal val opportunityTypeId: List<Long>,
    val description: String?,
)
