@file:JvmName("BetslipRecommendationItemDataKt")

package com.selrevan.sportsbook.betting.domain.entity.recommendations

import com.selrevan.sportsbook.betting.domain.entity.BetslipItemData
import dev.icerock.moko.resources.desc.desc

/**
 * betId takes selectionId, eventName takes marketName, and eventId is not carried over.
 */
fun BetslipRecommendationItemData.toBetslipItemData(): BetslipItemData =
    BetslipItemData(
        betId = selectionId,
        competitionName = competitionName,
        selection = outComeName.desc(),
        eventName = marketName,
        date = date,
        odd = odd,
        time = time,
        sportCode = sportCode,
    )

/**
 * Keeps only the two ids, matching toSelectionEventPair on BetslipRecommendation.
 */
fun BetslipRecommendationItemData.toEventSelectionPair(): EventSelectionPair =
    EventSelectionPair(
        eventId = eventId,
        selectionId = selectionId,
    )
