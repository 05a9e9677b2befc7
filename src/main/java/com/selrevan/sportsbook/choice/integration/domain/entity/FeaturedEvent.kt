package com.selrevan.sportsbook.choice.integration.domain.entity

/**
 * Links an event id to the image shown for it.
 */
data class FeaturedEvent(
    val eventId: Long,
    val imageUrl: String
)
