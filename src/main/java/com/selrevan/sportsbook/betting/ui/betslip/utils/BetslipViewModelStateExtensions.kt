/*
 * Builds the bet slip view state from the view model state for three coupon kinds: maxicombi,
 * multiwin and basic. Kotlin picks the overload by the declared type of the coupon argument. Each
 * overload copies the shared UI fields (secondary, dialog, keyboard, input, user) and builds the
 * button state from the given enable flag plus the betting progress. They differ in the extra data
 * each coupon adds. Item rows get an odd-change arrow and a collision message from a private
 * mapper.
 */
package com.selrevan.sportsbook.betting.ui.betslip.utils

import com.selrevan.app.SharedRes
import com.selrevan.sportsbook.betting.domain.entity.BetButtonState
import com.selrevan.sportsbook.betting.domain.entity.Notification
import com.selrevan.sportsbook.betting.domain.entity.User
import com.selrevan.sportsbook.betting.integration.domain.entity.BetslipSettings
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.Coupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.MaxicombiCoupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.MultiwinCoupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItems
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.MaxicombiSorting
import com.selrevan.sportsbook.betting.integration.domain.valueObject.OddChangeType
import com.selrevan.sportsbook.betting.domain.extension.contestantsName
import com.selrevan.sportsbook.betting.domain.extension.toBetslipCombinationGroup
import com.selrevan.sportsbook.betting.domain.extension.toBetslipItemData
import com.selrevan.sportsbook.betting.domain.extension.toBetslipMistakes
import com.selrevan.sportsbook.betting.domain.extension.toBetslipSortingData
import com.selrevan.sportsbook.betting.ui.betslip.BetslipViewModel
import com.selrevan.sportsbook.betting.ui.betslip.BetslipViewState
import com.selrevan.sportsbook.betting.ui.betslip.handler.OddChangeHandler
import com.selrevan.sportsbook.betting.ui.betslip.toCouponCommonData

import dev.icerock.moko.resources.format

import kotlinx.collections.immutable.toImmutableList

fun BetslipViewModel.BetslipViewModelState.toBetslipViewState(
    user: User?,
    coupon: MaxicombiCoupon,
    totalOddChange: OddChangeType?,
    notifications: List<Notification>,
    enableBetButton: Boolean,
    showTotalWin: Boolean,
): BetslipViewState.Data.MaxicombiBetslipViewState {
    // Non-special sortings supply the group tags that the tag choices below are built from.
    val groupItems = coupon.sortings.filterNot { it.isSpecial }
    val tags = groupItems.map { it.tag }

    // For tags [t1, t2] this gives [t1, t2, t2.next(), P]. It throws if the coupon has no
    // non-special sorting, because `lastOrNull` is then null.
    val specialSorting = tags + (
            tags.lastOrNull()?.next() ?: error("No next tag found")
            ) + MaxicombiSorting.Tag.P
    val groupsAll = tags + MaxicombiSorting.Tag.P

    // Counts items outside the last special sorting. Example: 5 items with 2 in that sorting gives
    // 3, so the coupon is not simple.
    val size = coupon.items.size - (coupon.sortings.lastOrNull { it.isSpecial }?.items?.size ?: 0)
    val simpleCoupon = size == 1

    return BetslipViewState.Data.MaxicombiBetslipViewState(
        secondary = secondary,
        common = coupon.toCouponCommonData(settings, totalOddChange, showTotalWin, false),
        buttonState = BetButtonState(enableBetButton, bettingState.isBetting()),
        sortings = coupon.sortings
            .map { sorting ->
                sorting.toBetslipSortingData(
                    when {
                        // Order matters here. On a simple coupon a non-special sorting may only
                        // keep its own tag, a single-item non-special sorting may pick any group
                        // or P, and special or multi-item sortings also get the next free tag.
                        simpleCoupon && !sorting.isSpecial -> listOf(sorting.tag)
                        sorting.items.size == 1 && !sorting.isSpecial -> groupsAll
                        else -> specialSorting
                    }
                )
            }.toImmutableList(),
        groups = coupon.groups
            .map { it.toBetslipCombinationGroup() }
            .toImmutableList(),
        mistakes = coupon.mistakes
            .map { it.toBetslipMistakes() }
            .toImmutableList(),
        selectedInputValue = selectedInputValue,
        dialog = dialog,
        notifications = notifications.toImmutableList(),
        keyboardConfig = keyboard,
        user = user,
    )
}

fun BetslipViewModel.BetslipViewModelState.toBetslipViewState(
    user: User?,
    coupon: MultiwinCoupon,
    totalOddChange: OddChangeType?,
    notifications: List<Notification>,
    enableBetButton: Boolean,
    showTotalWin: Boolean,
    actualCollisions: Map<Long, Set<Long>>,
): BetslipViewState.Data.MultiwinBetslipViewState {
    // Unlike maxicombi, which always passes false, multiwin passes the state's recommendation flag
    // through.
    return BetslipViewState.Data.MultiwinBetslipViewState(
        secondary = secondary,
        common = coupon.toCouponCommonData(settings, totalOddChange, showTotalWin, allowRecommendations),
        buttonState = BetButtonState(enableBetButton, bettingState.isBetting()),
        split = coupon.split,
        copyCount = coupon.copyCount,
        items = coupon.items.toBetslipItemData(oddChanges, actualCollisions).toImmutableList(),
        selectedInputValue = selectedInputValue,
        dialog = dialog,
        notifications = notifications.toImmutableList(),
        keyboardConfig = keyboard,
        user = user,
    )
}

fun BetslipViewModel.BetslipViewModelState.toBetslipViewState(
    user: User?,
    coupon: Coupon,
    totalOddChange: OddChangeType?,
    notifications: List<Notification>,
    enableBetButton: Boolean,
    showTotalWin: Boolean,
    actualCollisions: Map<Long, Set<Long>>,
): BetslipViewState.Data.BasicBetslipViewState {
    // Recommendations are switched off for BetGames coupons even when the state allows them.
    return BetslipViewState.Data.BasicBetslipViewState(
        secondary = secondary,
        common = coupon.toCouponCommonData(
            settings,
            totalOddChange,
            showTotalWin,
            allowRecommendations && !coupon.isBetGames()
        ),
        buttonState = BetButtonState(enableBetButton, bettingState.isBetting()),
        items = coupon.itemsOrEmptyIfFastBet(settings).toBetslipItemData(oddChanges, actualCollisions).toImmutableList(),
        selectedInputValue = selectedInputValue,
        dialog = dialog,
        notifications = notifications.toImmutableList(),
        keyboardConfig = keyboard,
        user = user,
    )
}

/**
 * A BetGames coupon with fast bet enabled shows no item rows, although its real items stay in the
 * coupon.
 */
private fun Coupon.itemsOrEmptyIfFastBet(settings: BetslipSettings): CouponItems = if (isBetGames() && settings.allowFastbet) {
    CouponItems()
} else {
    items
}

/**
 * Each item takes the change type of the first odd change with the same id, or no arrow if there
 * is none.
 */
private fun CouponItems.toBetslipItemData(
    oddChanges: List<OddChangeHandler.OddChangeData>,
    actualCollisionsIds: Map<Long, Set<Long>>,
) = map { item ->
    item.toBetslipItemData(
        arrow = oddChanges.find { it.id == item.id }?.changeType,
        invalidText = actualCollisionsIds[item.id]
            ?.firstOrNull()
            ?.let { collisionId -> this[collisionId] }
            ?.let { collision ->
                SharedRes.strings.betslip_item_state_invalid_combination.format(
                    collision.market.longName.ifEmpty { collision.contestantsName }, collision.market.name
                )
            },
    )
}

/**
 * User data counts as loaded once a balance is present, whatever its value.
 */
fun BetslipViewModel.BetslipViewModelState.hasUserData() = balance != null
