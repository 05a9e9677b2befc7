package com.selrevan.sportsbook.betting.domain.entity.recommendations

/**
 * Date, time and odd stay strings and pass unchanged into BetslipItemData.
 */
data class BetslipRecommendationItemData(
    val selectionId: Long,
    val eventId: Long,
    val competitionName: String,
    val outComeName: String,
    val marketName: String,
    val date: String,
    val time: String,
    val odd: String,
    val sportCode: String,
)
