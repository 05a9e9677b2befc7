package com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub

import kotlinx.serialization.Serializable

/**
 * class which contains some long life time counters/flags for various purposes
 *
 * @param removedItemsCount represent the counter of all items removed during the lifecycle coupon
 */
@Serializable
data class TrackData(
    var removedItemsCount: Int = 0
)
