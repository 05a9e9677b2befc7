package com.selrevan.sportsbook.choice.integration.domain.mapping

import com.selrevan.core.domain.tools.getDateFormat
import com.selrevan.core.domain.tools.getHoursMinutesFormat
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItem
import com.selrevan.sportsbook.betting.integration.domain.valueObject.Event
import com.selrevan.sportsbook.betting.integration.domain.valueObject.Market
import com.selrevan.sportsbook.betting.integration.domain.valueObject.Selection
import com.selrevan.sportsbook.betting.integration.domain.valueObject.SpecialEvent
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.integration.domain.entity.Oppty
import com.selrevan.sportsbook.choice.integration.domain.valueObject.format
import com.selrevan.sportsbook.choice.integration.domain.valueObject.toScoreString

/**
 * Builds a checked coupon item for a virtual sport odd. Unlike the other mappings, the selection
 * id is the odd's own id rather than its group id, and regionCode fills sportCode. No event
 * or team names are set.
 */
fun Odd.toVirtualSportCouponItem(
    eventName: String,
    marketName: String,
    selectionName: String,
    regionCode: String,
): CouponItem {
    // The market is always marked active; only the selection's active flag follows the odd state.
    // A missing handicap becomes 0.0.
    return CouponItem(
        id = id,
        checkedState = CouponItem.CheckedState.Checked,
        selection = Selection(
            id = id,
            marketId = opptyId,
            name = selectionName,
            nameLong = selectionName,
            odd = value.value,
            isActive = state == Odd.OddState.ACTIVE
        ),
        sportCode = regionCode,
        contestant1Name = null,
        contestant2Name = null,
        event = null,
        market = Market(
            marketId = opptyId,
            name = marketName,
            longName = eventName,
            value = value.value.toString(),
            handicap = handicap?.toDouble() ?: 0.0,
            isActive = true
        )
    )
}

/**
 * Builds a checked coupon item for a BetGames odd. The selection id falls back to 0 when groupId
 * is null, and sportCode is always "betgames".
 */
fun Odd.toBetGamesCouponItem(
    marketName: String,
    eventName: String,
): CouponItem {
    return CouponItem(
        id = id,
        checkedState = CouponItem.CheckedState.Checked,
        selection = Selection(
            id = this.groupId ?: 0,
            marketId = opptyId,
            name = this.name,
            nameLong = this.name,
            odd = value.value,
            isActive = state == Odd.OddState.ACTIVE
        ),
        sportCode = "betgames",
        contestant1Name = null,
        contestant2Name = null,
        event = null,
        market = Market(
            marketId = opptyId,
            name = marketName,
            longName = eventName,
            value = value.value.toString(),
            handicap = handicap?.toDouble() ?: 0.0,
            isActive = true
        )
    )
}


/**
 * Prematch mapping: a null or empty match note falls back to the oppty note, a missing start date
 * gives empty date and time strings, and a missing idOpptyType gives market opptyId 0.
 */
fun Odd.toPrematchCouponItem(match: Match, oppty: Oppty) = CouponItem(
    id = id,
    checkedState = CouponItem.CheckedState.Checked,
    selection = Selection(
        id = this.groupId ?: 0,
        marketId = this.opptyId,
        name = this.name,
        nameLong = this.nameLong,
        odd = this.value.value,
        isActive = state == Odd.OddState.ACTIVE,
    ),
    sportCode = match.sport?.code ?: "",
    contestant1Name = match.name.homeTeamName,
    contestant2Name = match.name.awayTeamName,
    event = Event(
        name = match.name.contestantsName(),
        date = match.dateStart?.getDateFormat() ?: "",
        score = match.dateStart?.getHoursMinutesFormat(true) ?: "",
        note = match.note.takeIf { !it.isNullOrEmpty() } ?: oppty.note,
        // only one special event can be shown at the time, super offer has a priority
        type = if (match.isSuperOffer()) {
            SpecialEvent.SUPER_OFFER
        } else if (match.isHitDay()) {
            SpecialEvent.HIT_OF_THE_DAY
        } else null
    ),
    market = Market(
        marketId = oppty.idOpptyType ?: 0,
        name = oppty.name,
        longName = oppty.opptyName,
        value = value.value.toString(),
        handicap = handicap?.toDouble() ?: 0.0,
        isTypeGamer = oppty.isTypeGamer,
        allowCombination = oppty.allowCombinationMask,
        isActive = true
    )
)

/**
 * Live mapping reuses the Event date and hour fields: date carries the formatted game time
 * and score the overall score, and no special event is ever set.
 */
fun Odd.toLiveCouponItem(match: Match, oppty: Oppty) = CouponItem(
    id = id,
    checkedState = CouponItem.CheckedState.Checked,
    selection = Selection(
        id = this.groupId ?: 0,
        marketId = this.opptyId,
        name = this.name,
        nameLong = this.nameLong,
        odd = this.value.value,
        isActive = state == Odd.OddState.ACTIVE,
    ),
    sportCode = match.sport?.code ?: "",
    contestant1Name = match.name.homeTeamName,
    contestant2Name = match.name.awayTeamName,
    event = Event(
        name = match.name.contestantsName(),
        date = match.gameTime?.format() ?: "",
        score = match.gameScore.overall?.toScoreString() ?: "",
        note = match.note.takeIf { !it.isNullOrEmpty() } ?: oppty.note,
        type = null
    ),
    market = Market(
        marketId = oppty.idOpptyType ?: 0,
        name = oppty.name,
        longName = oppty.opptyName,
        value = value.value.toString(),
        handicap = handicap?.toDouble() ?: 0.0,
        isTypeGamer = oppty.isTypeGamer,
        allowCombination = oppty.allowCombinationMask,
        isActive = true
    )
)
