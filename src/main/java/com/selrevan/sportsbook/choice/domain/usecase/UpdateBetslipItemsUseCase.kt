/*
 * Applies a batch of new odds to the cached coupon of one type and returns the items it changed.
 * The coupon is read from BetslipCache. Each item with no odd in the batch is marked inactive, and
 * each item with one takes the new value and enabled flag. The coupon is written back only when
 * something changed, and any exception yields an empty list.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.SynchronousUseCase
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItem
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.betting.integration.domain.persistence.BetslipCache
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.updateCoupon

class UpdateBetslipItemsUseCase(
    private val cache: BetslipCache,
) : SynchronousUseCase<UpdateBetslipItemsUseCaseArgs, List<CouponItem>>() {

    override fun build(args: UpdateBetslipItemsUseCaseArgs) = runCatching {
        val result = mutableSetOf<CouponItem>()
        // A null coupon for the type ends the block early with an empty list, and nothing is
        // written.
        val coupon = when (args.couponType) {
            CouponType.LIVE -> cache.fetchLive()
            CouponType.PREMATCH -> cache.fetchPrematch()
            CouponType.BETGAMES -> cache.fetchBetgames()
        } ?: return@runCatching result.toList()

        // Items with no matching odd in the update get hidden
        val invisibleItems =
            coupon.items.filter { coupon -> args.odds.none { it.id == coupon.id } }
        // The two branches never both apply: an item in invisibleItems has no matching odd, so
        // firstOrNull returns null for it.
        coupon.items.forEach { c ->
            if (invisibleItems.contains(c)) {
                c.copy(market = c.market.copy(isActive = false)).also {
                    coupon.updateItem(it)
                    result.add(it)
                }
            }
            // With a disabled list given, the item is enabled only if its id is absent from that
            // list, and the odd's own flags are ignored. Without a list, the item is enabled when
            // the odd is neither disabled nor loading. Example: disabled = [odd 7] turns item 7
            // off even if odd 7 is live.
            args.odds.firstOrNull { it.id == c.id }?.let { newOdd ->
                val enabled = args.disabled?.none { it.id == newOdd.id }
                    ?: (!newOdd.isDisabled && !newOdd.isLoading)
                // The same new value feeds the selection's numeric odd and the market's string
                // value, so the two stay in step.
                val updatedItem = c.copy(
                    selection = c.selection.copy(
                        odd = newOdd.value.value,
                        isActive = enabled,
                    ),
                    market = c.market.copy(value = newOdd.value.value.toString()),
                )
                coupon.updateItem(updatedItem)
                result.add(updatedItem)
            }
        }
        // When no item changed, the cache write is skipped.
        if (result.isNotEmpty()) cache.updateCoupon(coupon)
        result.toList()
    }.getOrDefault(emptyList())

}
