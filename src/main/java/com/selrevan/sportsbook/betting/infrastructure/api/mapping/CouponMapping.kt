/*
 * Turns a betslip Coupon into the create-ticket request for the betting API. toTicketRequest
 * builds a TicketBody through toTicketBody, encodes it to a JSON string with
 * kotlinx.serialization, and sets the live flag and ticket type from the coupon's kind. Each body
 * field comes from a private helper. Fields that apply to only one coupon kind are null for the
 * others: combination stakes for Maxicombi, splits for Multiwin, tolerance for live or bet-games
 * coupons. Stakes, odds and wins are sent as strings formatted with two decimals.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.mapping

import com.selrevan.core.ext.formatWith2Decimals
import com.selrevan.sportsbook.betting.infrastructure.api.request.CreateTicketRequest
import com.selrevan.sportsbook.betting.infrastructure.api.request.TicketCreateType
import com.selrevan.sportsbook.betting.infrastructure.api.request.body.CombinationStake
import com.selrevan.sportsbook.betting.infrastructure.api.request.body.MultiwinSplitDAO
import com.selrevan.sportsbook.betting.infrastructure.api.request.body.TicketBody
import com.selrevan.sportsbook.betting.infrastructure.api.request.body.TicketItem
import com.selrevan.sportsbook.betting.infrastructure.api.request.body.Tolerance
import com.selrevan.sportsbook.betting.infrastructure.api.request.body.Verification
import com.selrevan.sportsbook.betting.integration.domain.entity.BetslipSettings
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.AkoCoupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.Coupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.MaxicombiCoupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.MultiwinCoupon
import com.selrevan.sportsbook.betting.integration.domain.valueObject.BetNotificationType
import com.selrevan.sportsbook.betting.integration.domain.valueObject.OddsAcceptance
import kotlinx.serialization.json.Json

/**
 * isETicket is null for live or bet-games coupons and for Multiwin coupons. For any other coupon
 * it is true only when the caller allows e-coupon mode and the coupon can be bet as one.
 * isUsingBonus is the inverse of usesDeposit.
 */
internal fun Coupon.toTicketBody(
    usesDeposit: Boolean,
    settings: BetslipSettings,
    betECoupon: Boolean,
) = TicketBody(
    isETicket = if (!isLiveOrBetGames() && !isMultiwin()) betECoupon && canBetAsECoupon() else null,
    isUsingBonus = usesDeposit.not(),
    notificationType = settings.notificationType.toTicketNotificationType(),
    combinationStakes = (this as? MaxicombiCoupon).toCombinationStakes(),
    verification = toVerification(),
    ticketItems = toTicketItems(),
    tolerance = if (isLiveOrBetGames()) settings.toTolerance() else null,
    multiwinSplits = (this as? MultiwinCoupon).toSplits(),
)

/**
 * Gives one CombinationStake per Maxicombi group, in group order, or null when the receiver is
 * null.
 */
private fun MaxicombiCoupon?.toCombinationStakes() = this?.groups?.map { group ->
    CombinationStake(
        stake = group.combinationStake.formatWith2Decimals(),
        width = group.width,
    )
}

/**
 * Wraps the coupon's single split in a one-element list. It gives null for non-Multiwin coupons or
 * when there is no split.
 */
private fun MultiwinCoupon?.toSplits() = this?.split?.let {
    listOf(
        MultiwinSplitDAO(
            count = it.count,
            stake = it.stake.formatWith2Decimals(),
            winToPay = it.totalWin.formatWith2Decimals(),
        )
    )
}

private fun BetNotificationType.toTicketNotificationType() = when (this) {
    BetNotificationType.OFF -> "none"
    BetNotificationType.WIN -> "winning"
    BetNotificationType.ALL -> "all"
}

// Maps the user's odds acceptance to which changes of odds and win the server may apply
private fun BetslipSettings.toTolerance(): Tolerance = when (oddsAcceptance) {
    OddsAcceptance.NONE -> Tolerance(
        down = false,
        up = false,
    )
    OddsAcceptance.ALL -> Tolerance(
        down = true,
        up = true,
    )
    OddsAcceptance.HIGHER -> Tolerance(
        down = false,
        up = true,
    )
}

/**
 * The total odd is null for Maxicombi, whose stakes go per group in combinationStakes. Every other
 * kind sends calcTotalOdd.
 */
private fun Coupon.toVerification() = Verification(
    winToPay = calcTotalWin().formatWith2Decimals(),
    stake = stake.formatWith2Decimals(),
    odd = if (this is MaxicombiCoupon) {
        null
    } else {
        calcTotalOdd().formatWith2Decimals()
    },
)

private fun Coupon.toTicketItems() = if (this is MaxicombiCoupon) {
    // Maxicombi sends every item of every sorting, in sorting order and then item order, without
    // looking at isChecked. Each item takes its sorting's tag as group, so sortings A{1,2} and
    // B{3} give items 1/A, 2/A and 3/B.
    sortings.flatMap { sorting -> sorting.items.map {
        TicketItem(
            id = it.id.toString(),
            odd = it.selection.odd.formatWith2Decimals(),
            group = sorting.tag.toString(),
        )
    } }
} else {
    // Other coupons send only their checked items, with no group set.
    items.filter { it.isChecked }.map {
        TicketItem(
            id = it.id.toString(),
            odd = it.selection.odd.formatWith2Decimals(),
        )
    }
}

/**
 * The create-ticket request for this coupon: the JSON ticket body, sent to the live or prematch
 * endpoint of the coupon's kind (an AKO with safe bet on goes to the safe-bet endpoint).
 */
internal fun Coupon.toTicketRequest(
    betslipSettings: BetslipSettings,
    useDepositAccount: Boolean,
    allowECouponMode: Boolean,
    requestUUID: String,
) = CreateTicketRequest(
    body = Json.encodeToString(
        TicketBody.serializer(),
        toTicketBody(usesDeposit = useDepositAccount, settings = betslipSettings, betECoupon = allowECouponMode)
    ),
    isLive = isLiveOrBetGames(),
    type = when {
        // Safe bet is tested first, so an AKO coupon without safe bet falls through to AKO.
        this is AkoCoupon && safeBetEnabled -> TicketCreateType.SAFEBET
        this is MultiwinCoupon -> TicketCreateType.MULTIWIN
        this is MaxicombiCoupon -> TicketCreateType.MAXICOMBI
        else -> TicketCreateType.AKO
    },
    requestUUID = requestUUID,
)
