/*
 * Holds text ready for display for one recommended selection, and converts it either into a
 * betslip item for the UI or into a bare event–selection id pair.
 */
package com.selrevan.sportsbook.betting.domain.entity.recommendations

import com.selrevan.sportsbook.betting.domain.entity.BetslipItemData
import dev.icerock.moko.resources.desc.desc

/**
 * The odd, date and time fields are plain strings, so no number or date parsing happens in these
 * conversions.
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

/**
 * id takes selectionId; eventId and time are not carried over.
 */
fun BetslipRecommendationItemData.toBetslipItemData(): BetslipItemData =
    BetslipItemData(
        id = selectionId,
        competitionName = competitionName,
        outcomeName = outComeName.desc(),
        marketName = marketName,
        date = date,
        odd = odd,
        sportCode = sportCode,
    )

/**
 * Keeps only eventId and selectionId, so two items that differ only in names, odd or date give
 * equal pairs.
 */
fun BetslipRecommendationItemData.toEventSelectionPair(): EventSelectionPair =
    EventSelectionPair(
        eventId = eventId,
        selectionId = selectionId,
    )
