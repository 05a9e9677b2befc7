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
 * id is the odd's own id rather than its group id, and regionCode fills sportSystemName. No event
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
            opptyId = opptyId,
            name = selectionName,
            nameLong = selectionName,
            value = value.value,
            active = state == Odd.OddState.ACTIVE
        ),
        sportSystemName = regionCode,
        homeTeamName = null,
        awayTeamName = null,
        event = null,
        market = Market(
            opptyId = opptyId,
            name = marketName,
            opptyName = eventName,
            opptyTypeName = value.value.toString(),
            handicap = handicap?.toDouble() ?: 0.0,
            active = true
        )
    )
}

/**
 * Builds a checked coupon item for a BetGames odd. The selection id falls back to 0 when groupId
 * is null, and sportSystemName is always "betgames".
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
            opptyId = opptyId,
            name = this.name,
            nameLong = this.name,
            value = value.value,
            active = state == Odd.OddState.ACTIVE
        ),
        sportSystemName = "betgames",
        homeTeamName = null,
        awayTeamName = null,
        event = null,
        market = Market(
            opptyId = opptyId,
            name = marketName,
            opptyName = eventName,
            opptyTypeName = value.value.toString(),
            handicap = handicap?.toDouble() ?: 0.0,
            active = true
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
        opptyId = this.opptyId,
        name = this.name,
        nameLong = this.nameLong,
        value = this.value.value,
        active = state == Odd.OddState.ACTIVE,
    ),
    sportSystemName = match.sport?.code ?: "",
    homeTeamName = match.name.homeTeamName,
    awayTeamName = match.name.awayTeamName,
    event = Event(
        contestantsName = match.name.contestantsName(),
        startDate = match.dateStart?.getDateFormat() ?: "",
        startHours = match.dateStart?.getHoursMinutesFormat(true) ?: "",
        note = match.note.takeIf { !it.isNullOrEmpty() } ?: oppty.note,
        // only one special event can be shown at the time, super offer has a priority
        specialEvent = if (match.isSuperOffer) {
            SpecialEvent.SUPER_OFFER
        } else if (match.isHitDay) {
            SpecialEvent.HIT_OF_THE_DAY
        } else null
    ),
    market = Market(
        opptyId = oppty.idOpptyType ?: 0,
        name = oppty.name,
        opptyName = oppty.opptyName,
        opptyTypeName = value.value.toString(),
        handicap = handicap?.toDouble() ?: 0.0,
        isTypeGamer = oppty.isTypeGamer,
        allowCombinationMask = oppty.allowCombinationMask,
        active = true
    )
)

/**
 * Live mapping reuses the Event date and hour fields: startDate carries the formatted game time
 * and startHours the overall score. isLive is true only while the match is running, and no special
 * event is ever set.
 */
fun Odd.toLiveCouponItem(match: Match, oppty: Oppty) = CouponItem(
    id = id,
    checkedState = CouponItem.CheckedState.Checked,
    selection = Selection(
        id = this.groupId ?: 0,
        opptyId = this.opptyId,
        name = this.name,
        nameLong = this.nameLong,
        value = this.value.value,
        active = state == Odd.OddState.ACTIVE,
    ),
    sportSystemName = match.sport?.code ?: "",
    homeTeamName = match.name.homeTeamName,
    awayTeamName = match.name.awayTeamName,
    event = Event(
        contestantsName = match.name.contestantsName(),
        startDate = match.gameTime?.format() ?: "",
        startHours = match.gameScore.overall?.toScoreString() ?: "",
        note = match.note.takeIf { !it.isNullOrEmpty() } ?: oppty.note,
        specialEvent = null,
        isLive = match.displayType == Match.MatchDisplayType.IS_RUNNING
    ),
    market = Market(
        opptyId = oppty.idOpptyType ?: 0,
        name = oppty.name,
        opptyName = oppty.opptyName,
        opptyTypeName = value.value.toString(),
        handicap = handicap?.toDouble() ?: 0.0,
        isTypeGamer = oppty.isTypeGamer,
        allowCombinationMask = oppty.allowCombinationMask,
        active = true
    )
)
