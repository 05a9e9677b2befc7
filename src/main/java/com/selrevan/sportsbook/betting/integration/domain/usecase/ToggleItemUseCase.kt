/*
 * Flips an item's presence in a coupon type's coupon by its id. It delegates to RemoveItemUseCase
 * when the id is already there and to AddItemUseCase otherwise.
 */
package com.selrevan.sportsbook.betting.integration.domain.usecase

import com.selrevan.core.domain.SynchronousUseCase
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.Coupon
import com.selrevan.sportsbook.betting.integration.domain.persistence.BetslipCache
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.fetchCoupon

class ToggleItemUseCase(
    private val cache: BetslipCache,
    private val addItemUseCase: AddItemUseCase,
    private val removeItemUseCase: RemoveItemUseCase
) : SynchronousUseCase<ToggleItemArgs, Unit>() {

    override fun build(args: ToggleItemArgs) {
        // A missing coupon is treated as an empty one, so the id check fails and the item is
        // added.
        val coupon = cache.fetchCoupon(args.destination) ?: Coupon.createEmpty(args.destination)
        if (coupon.items.containsId(args.item.id)) {
            removeItemUseCase.build(
                RemoveItemArgs(
                    id = args.item.id,
                    source = args.destination
                )
            )
        } else {
            addItemUseCase.build(
                AddItemArgs(
                    item = args.item,
                    destination = args.destination
                )
            )
        }
    }
}
