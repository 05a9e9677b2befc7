/*
 * Lookup key built from optional region and market ids, compared by data-class equality.
 */
package com.selrevan.sportsbook.choice.domain.entity

data class VirtualSportOffersKey(
    val regionId: Long?,
    val marketId: Long?,
)
