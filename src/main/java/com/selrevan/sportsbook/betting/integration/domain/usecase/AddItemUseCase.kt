/*
 * Adds a selection to the coupon of the requested type and writes that coupon back to the betslip
 * cache. It reads the destination coupon, or creates an empty one at the last used stake, and
 * stops if the item id is already present. A different item from the same market is replaced. It
 * then stores the coupon, makes the destination active when needed, and triggers haptic feedback.
 */
package com.selrevan.sportsbook.betting.integration.domain.usecase

import com.selrevan.core.domain.SynchronousUseCase
import com.selrevan.core.domain.tools.haptic.HapticTool
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.Coupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.betting.integration.domain.persistence.BetslipCache
import com.selrevan.sportsbook.betting.integration.domain.persistence.SettingsCache
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.fetchActive
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.fetchCoupon
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.updateCoupon

class AddItemUseCase(
    private val betslipCache: BetslipCache,
    private val settingsCache: SettingsCache,
    private val hapticTool: HapticTool,
) : SynchronousUseCase<AddItemArgs, Unit>() {

    override fun build(args: AddItemArgs) {
        val coupon: Coupon = betslipCache.fetchCoupon(args.destination) ?:
            Coupon.createEmpty(args.destination, settingsCache.fetchLastStake())

        // If the item is already on the coupon, the method returns before anything is written, so
        // the cache, the active type and the haptic feedback are left untouched.
        if (coupon.items.containsId(args.item.id)) return

        if (args.destination == CouponType.BETGAMES) {
            // A betgames coupon holds only the newly added item, so every earlier item is removed
            // here, before the market check.
            coupon.removeAllItems()
        }

        // Only one item per market (opportunity): a different selection from the same market
        // replaces the earlier one.
        val foundMarketItem = coupon.items.find {
            it.selection.marketId == args.item.selection.marketId
        }

        if (foundMarketItem != null) {
            coupon.removeItem(foundMarketItem.id)
        }

        coupon.addItem(args.item)
        betslipCache.updateCoupon(coupon)
        changeActiveTypeIfNeeded(betslipCache, args.destination)
        hapticTool.performHaptic(HapticTool.Companion.BetAddOrRemove)
    }

    /**
     * Returns true when both strings have '1' at the same index. zip stops at the end of the
     * shorter string, so "0110" and "011" give true at index 1, while "10" and "01" give false.
     */
    private fun checkCombination(combi1: String, combi2: String): Boolean {
        if (combi1.isEmpty() || combi2.isEmpty()) {
            return false
        }

        return (combi1.zip(combi2)).any { combiChar -> combiChar.first == '1' && combiChar.second == '1' }
    }

    /**
     * Makes the destination the active type when no type is active yet,
     * or when another type is active but has no active coupon.
     */
    private fun changeActiveTypeIfNeeded(cache: BetslipCache, destination: CouponType) {
        val type = cache.fetchActiveType()

        if (
            type == null ||

            (type != destination && betslipCache.fetchActive() == null)
        ) {
            cache.updateActiveType(destination)
        }
    }
}
