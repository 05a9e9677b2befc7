/*
 * Pairs event ids with images; lookup yields empty string when unmatched.
 */
package com.selrevan.sportsbook.choice.integration.domain.entity

data class FeaturedEvent(
    val eventId: Long,
    val imageUrl: String
)

fun List<FeaturedEvent>.imageUrlById(matchId: Long) = firstOrNull { it.eventId == matchId }?.imageUrl
    ?: ""
