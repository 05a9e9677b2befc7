/*
 * Maps coupon and Maxicombi domain objects into betslip display data, and decides which coupon
 * switches and menu actions are offered. Those choices depend on the coupon's runtime type
 * (Betgames, Multiwin or other), its key, whether it is live and the fastbet setting. Converting
 * an item gives it a display state built from its active flag and an optional invalid text. It
 * also gets an outcome label, where "x" becomes a market-dependent draw text, and a competition
 * label that can fall back to the contestant names.
 */
package com.selrevan.sportsbook.betting.domain.extension

import com.selrevan.app.SharedRes
import com.selrevan.core.domain.tools.formatMoneyDefault
import com.selrevan.core.ext.formatWith2Decimals
import com.selrevan.sportsbook.betting.domain.entity.BetslipCombinationGroup
import com.selrevan.sportsbook.betting.domain.entity.BetslipItemData
import com.selrevan.sportsbook.betting.domain.entity.BetslipItemState
import com.selrevan.sportsbook.betting.domain.entity.BetslipMistakes
import com.selrevan.sportsbook.betting.domain.entity.BetslipSortingData
import com.selrevan.sportsbook.betting.domain.util.toFormattedInputValue
import com.selrevan.sportsbook.betting.integration.domain.entity.BetslipSettings
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.BetgamesCoupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.Coupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.MultiwinCoupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.Action
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItem
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponKey
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.MaxicombiCombinationGroup
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.MaxicombiMistakes
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.MaxicombiSorting
import com.selrevan.sportsbook.betting.integration.domain.valueObject.Market
import com.selrevan.sportsbook.betting.integration.domain.valueObject.OddChangeType
import com.selrevan.sportsbook.betting.integration.domain.valueObject.Selection

import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.RawStringDesc
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Betgames coupons get null rather than an empty list. Every other coupon gets exactly two keys:
 * SOLO or AKO, chosen by isSingle(), followed by MULTIWIN.
 */
internal fun Coupon.findAvailableTransitions(): List<CouponKey>? {
    return if (this is BetgamesCoupon) {
        null
    } else {
        buildList<CouponKey> {
            this += if (isSingle()) CouponKey.SOLO else CouponKey.AKO
            this += CouponKey.MULTIWIN
        }
    }
}

/**
 * Actions come out in insertion order: create-ecoupon, safebet, clear, then settings. Settings is
 * added in every case.
 */
internal fun Coupon.findAvailableActions(settings: BetslipSettings): List<Action> {
    return buildList<Action> {
        val isBetgames = (this@findAvailableActions is BetgamesCoupon)
        // Create and safebet need a coupon that is neither Betgames nor live, and safebet also
        // needs the AKO key. For example, a live AKO coupon gets only clear and settings.
        if (!isBetgames && !isLive()) {
            if (this@findAvailableActions !is MultiwinCoupon) {
                this += Action.CREATE_ECOUPON
            }
            if (key == CouponKey.AKO) {
                this += Action.SHOW_SAFEBET_DIALOG
            }
        }
        // Clear is left out only for a Betgames coupon when fastbet is allowed.
        if (!isBetgames || !settings.allowFastbet) {
            this += Action.CLEAR_COUPON
        }
        this += Action.SHOW_SETTINGS_DIALOG
    }
}
/**
 * Builds one row for an item. The checked flag comes from the item's own check state, while live,
 * checkable and arrow come from the caller. The row's subItems list is always empty.
 */
internal fun CouponItem.toBetslipItemData(
    live: Boolean = false,
    checkable: Boolean = true,
    arrow: OddChangeType? = null,
    invalidText: StringDesc? = null
) = BetslipItemData(
    id = id,
    state = getBetslipItemState(invalidText),
    clickable = true,
    checkable = checkable,
    checked = checkedState.checked,
    live = live,
    competitionName = competitionName,
    outcomeName = selection.outcomeName(market),
    marketName = market.marketName,
    date = event?.date,
    odd = formattedOdd,
    score = event?.score,
    arrow = arrow,
    specialOffer = event?.type,
    sportCode = sportCode,
    note = event?.note,
    subItems = persistentListOf(),
)

/**
 * Prefers the long name and falls back to the short name only when the long name is empty.
 */
internal fun Selection.outcomeName(
    market: Market
): StringDesc = if (nameLong.isEmpty()) name.replaceDraw(market)
    else nameLong.replaceDraw(market)

// "x" marks the draw outcome, whose label depends on the market
private fun String.replaceDraw(market: Market): StringDesc = when {
    equals("x", ignoreCase = true) -> market.getDrawName()
    else -> RawStringDesc(this)
}
/**
 * Only a market named "mecz", in any case, gets the draw text; every other market gets the nobody
 * text.
 */
private fun Market.getDrawName(): StringDesc = when {
    name.equals("mecz", ignoreCase = true) -> SharedRes.strings.betslip_item_draw.desc()
    else -> SharedRes.strings.betslip_item_nobody.desc()
}

/**
 * Branch order matters. An inactive item with invalid text gets the combined state carrying both
 * texts, and invalid text alone outranks inactivity.
 */
private fun CouponItem.getBetslipItemState(invalidText: StringDesc?): BetslipItemState = when {
    isActive.not() && invalidText != null -> BetslipItemState.InactiveAndInvalid(getInactiveText(), invalidText)
    invalidText != null -> BetslipItemState.Invalid.Impl(invalidText)
    isActive.not() -> BetslipItemState.Inactive.Impl(getInactiveText())
    else -> BetslipItemState.Active
}
private fun CouponItem.getInactiveText(): StringResource {
    // A finished event wins; with no event, or an active one, suspended needs an active market,
    // else unavailable.
    return event?.run {
        // Returning null for an active event is what lets the elvis reach the market check below.
        if (isActive.not()) SharedRes.strings.betslip_item_state_finished else null
    } ?: run {
        if (market.isActive) SharedRes.strings.betslip_item_state_suspended
        else SharedRes.strings.betslip_item_state_unavailable
    }
}

/**
 * True if any sorting is special; an empty list gives false.
 */
internal fun List<MaxicombiSorting>.hasSpecial(): Boolean = any { sorting -> sorting.isSpecial }

/**
 * Items use the default arguments apart from checkable, so they are not live and carry no arrow or
 * invalid text. The total odd is shown with two decimals.
 */
internal fun MaxicombiSorting.toBetslipSortingData(
    tags: List<MaxicombiSorting.Tag>
) = BetslipSortingData(
    odd = totalOdd.formatWith2Decimals(),
    tags = tags.toImmutableList(),
    selectedTag = tag,
    items = items.map { item ->
        item.toBetslipItemData(checkable = false)
    }.toImmutableList()
)

/**
 * Only the number of combinations is kept, not the combinations themselves.
 */
internal fun MaxicombiCombinationGroup.toBetslipCombinationGroup(): BetslipCombinationGroup {
    return BetslipCombinationGroup(
        width = width,
        groupStake = groupStake.toFormattedInputValue(),
        combinationStake = combinationStake.toFormattedInputValue(),
        combinationsSize = combinations.size
    )
}

/**
 * The count becomes plain text, while both win bounds use the default money format.
 */
internal fun MaxicombiMistakes.toBetslipMistakes(): BetslipMistakes {
    return BetslipMistakes(
        count = count.toString(),
        winFrom = winFrom.formatMoneyDefault(),
        winTo = winTo.formatMoneyDefault(),
    )
}

// Falls back to the contestants when the market name is empty or only carries the handicap
internal val CouponItem.competitionName: String
    get() = market.name.let { marketName ->
        when {
            // The handicap is matched through its string form. For example, if it renders as "1.5"
            // and the market name contains "1.5", the contestants are shown. Otherwise virtual
            // items use the market's long name.
            marketName.isEmpty() || marketName.contains(market.handicap.toString()) -> contestantsName
            else -> if (isVirtual()) market.longName else market.name
        }
    }

/**
 * Joins both contestant names with " - ", e.g. "A - B".
 */
internal val CouponItem.contestantsName: String
    get() = "${contestant1Name} - ${contestant2Name}"
