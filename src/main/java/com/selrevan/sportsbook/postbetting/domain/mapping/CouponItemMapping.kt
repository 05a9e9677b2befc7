package com.selrevan.sportsbook.postbetting.domain.mapping

import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItem
import com.selrevan.sportsbook.betting.integration.domain.valueObject.Event
import com.selrevan.sportsbook.betting.integration.domain.valueObject.Market
import com.selrevan.sportsbook.betting.integration.domain.valueObject.Selection
import com.selrevan.sportsbook.postbetting.integration.domain.entity.BetGroup

/**
 * Produces one CouponItem per odd in this group, keeping their order; empty odds give an empty
 * list.
 */
fun BetGroup.copyToCouponItem(): List<CouponItem> {
    return odds.map {
        val match = it.oppty.match
        // Item and selection share the odd's id, and every item starts Checked. Event stays null
        // when the match has no overall score. The odd value also becomes handicapBase.
        CouponItem(
            id = it.id,
            checkedState = CouponItem.CheckedState.Checked,
            selection = Selection(
                id = it.id,
                opptyId = it.oppty.id,
                name = it.name,
                nameLong = it.nameLong,
                oddValue = it.value
            ),
            sportCode = match.sport.code,
            home = match.homeTeamName,
            away = match.awayTeamName,
            event = match.scoreOverall?.let { score ->
                Event(
                    eventType = it.oppty.name,
                    dateStart = match.dateStart.toString(),
                    scoreOverall = score,
                    eventNote = match.eventNote
                )
            },
            market = Market(
                opptyId = it.oppty.id,
                name = it.oppty.name,
                details = it.oppty.name,
                handicapBase = it.value.toString(),
                handicapOffset = it.oppty.handicap
            )
        )
    }
}
