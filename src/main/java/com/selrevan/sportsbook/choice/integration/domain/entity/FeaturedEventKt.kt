package com.selrevan.sportsbook.choice.integration.domain.entity

/**
 * Duplicate ids resolve to the first entry. When no event matches, the result is an empty string
 * rather than null.
 */
fun List<FeaturedEvent>.imageUrlById(matchId: Long) = firstOrNull { it.eventId == matchId }?.imageUrl
    ?: ""
