/*
 * Converts a bet group into coupon items, one item per odd, in the same order as the group's odds.
 * Each odd supplies the item and selection ids and its value. The odd's oppty supplies the market.
 * That oppty's match supplies the sport, the two team names and the optional event.
 */
package com.selrevan.sportsbook.postbetting.domain.mapping

import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItem
import com.selrevan.sportsbook.betting.integration.domain.valueObject.Event
import com.selrevan.sportsbook.betting.integration.domain.valueObject.Market
import com.selrevan.sportsbook.betting.integration.domain.valueObject.Selection
import com.selrevan.sportsbook.postbetting.integration.domain.entity.BetGroup

/**
 * Returns an empty list when the group has no odds; no de-duplication happens, so repeated odd ids
 * give repeated items.
 */
fun BetGroup.copyToCouponItem(): List<CouponItem> {
    // Market name, market long name and event name all take the same oppty name, and the event
    // date is the start date rendered with toString.
    return odds.map {
        // Read once per odd; it supplies the sport code, the home and away names, and the start
        // date, overall score and note used for the event.
        val match = it.oppty.match
        // Item and selection share the odd's id, and every item starts Checked. Event stays null
        // when the match has no overall score. The odd value also becomes the market value.
        CouponItem(
            id = it.id,
            checkedState = CouponItem.CheckedState.Checked,
            selection = Selection(
                id = it.id,
                marketId = it.oppty.id,
                name = it.name,
                nameLong = it.nameLong,
                odd = it.value
            ),
            sportCode = match.sport.code,
            contestant1Name = match.homeTeamName,
            contestant2Name = match.awayTeamName,
            event = match.scoreOverall?.let { score ->
                Event(
                    name = it.oppty.name,
                    date = match.dateStart.toString(),
                    score = score,
                    note = match.eventNote
                )
            },
            market = Market(
                marketId = it.oppty.id,
                name = it.oppty.name,
                longName = it.oppty.name,
                value = it.value.toString(),
                handicap = it.oppty.handicap
            )
        )
    }
}
