/*
 * Models a betting coupon as a sealed class: subclasses supply the stake, items, type, key and
 * collision pairs, and the base class derives odds, winnings and fees from them. The total odd is
 * the product of the odds of the checked items, and each win or fee method passes that odd with
 * the stake to BetCalc. Item edits are delegated to CouponItems, and removals also bump a counter
 * in trackData. createEmpty chooses the concrete subclass from the coupon type.
 */
package com.selrevan.sportsbook.betting.integration.domain.entity.coupon

import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.safebet.SafeBetValidation
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItem
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItems
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponKey
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.TrackData
import com.selrevan.sportsbook.betting.integration.domain.util.BetCalc
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.addFee
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.productOf
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.round2
import com.selrevan.sportsbook.betting.integration.domain.valueObject.OddChangeType

import kotlinx.serialization.Serializable

@Serializable
sealed class Coupon {

    abstract var stake: Double
    abstract val items: CouponItems
    abstract val type: CouponType
    abstract val key: CouponKey
    abstract val collisions: Set<Pair<Long, Long>>
    abstract val trackData: TrackData

    open fun calcTotalOdd(): Double {
        // Returns 0.0 only when there are no items at all; if items exist but none are checked,
        // the result is whatever productOf gives for an empty list.
        if (items.isEmpty()) {
            return 0.0
        }
        val checkedItems = items.filter { it.isChecked }
        // Unchecked items are skipped, so checked odds 1.5 and 2.0 give a product of 3.0 before
        // round2 is applied.
        return checkedItems.productOf { it.selection.odd }.round2()
    }

    /**
     * Same as calcTotalOdd, but every item counts, checked or not.
     */
    open fun calcTotalOddIncludingUnchecked(): Double {
        if (items.isEmpty()) {
            return 0.0
        }
        return items.productOf { it.selection.odd }.round2()
    }

    open fun calcTotalWin(): Double = BetCalc.calcTotalWin(stake, calcTotalOdd())
    open fun calcTotalWinWithoutExtraFee(): Double = BetCalc.calcTotalWinWithoutExtraFee(stake, calcTotalOdd())
    open fun calcTotalWinUnchecked(): Double = BetCalc.calcTotalWin(stake, calcTotalOddIncludingUnchecked())
    open fun calcFee(): Double = BetCalc.calcFee(stake, calcTotalOdd())
    /**
     * Extra fee and required extra fee pass the stake after addFee, while calcTotalWin and calcFee
     * use the raw stake.
     */
    open fun calcExtraFee(): Double = BetCalc.calcExtraFee(stake.addFee(), calcTotalOdd())
    open fun calcRequiredExtraFee(): Double = BetCalc.calcRequiredExtraFee(stake.addFee(), calcTotalOdd())

    open fun addItem(item: CouponItem): Boolean {
        return items.add(item)
    }

    open fun updateItem(item: CouponItem): Boolean {
        return items.update(item)
    }

    open fun removeItem(id: Long): Boolean {
        // The counter goes up before the removal, so it also grows when removeById finds no item
        // and returns false.
        trackData.removedItemsCount++
        return items.removeById(id)
    }

    open fun removeAllItems() = items.clear()
    fun isLiveOrBetGames() = isLive() || isBetGames()
    fun isLive() = type == CouponType.LIVE
    fun isBetGames() = type == CouponType.BETGAMES
    fun isMultiwin() = key == CouponKey.MULTIWIN
    fun isSingle(): Boolean = items.size == 1
    fun isEmpty(): Boolean = items.isEmpty()
    /**
     * True only when two or more items are of a special type.
     */
    fun isSpecialItemsCollision(): Boolean = items.count { it.isSpecialType } > 1

    fun isSafeBetValid() = SafeBetValidation.getSafeBetValidation(this).isValid()
    open fun bet() {}
    open fun canBetAsECoupon(): Boolean = false

    /**
     * Keeps only pairs whose ids are both checked, then maps each id to every id it clashes with;
     * pairs (1,2) and (2,3) with only items 1 and 2 checked give {1={2}, 2={1}}.
     */
    fun findActualCollisions(): Map<Long, Set<Long>> {
        val checkedIds = items.filter { it.isChecked }.map { it.id }.toSet()
        val actualCollisions = collisions
            .filter { (a, b) -> (a in checkedIds) && (b in checkedIds) }
        return buildMap {
            for ((a, b) in actualCollisions) {
                // Make the graph bi-directional
                addCollision(a, b)
                addCollision(b, a)
            }
        }
    }

    private fun MutableMap<Long, Set<Long>>.addCollision(
        key: Long,
        value: Long
    ) {
        // Extends the id's existing set or starts a new one, so a repeated pair adds nothing new.
        this[key] = this[key]?.plus(value) ?: setOf(value)
    }

    /**
     * Returns true only when the map already held an item with the same id.
     */
    private fun MutableMap<Long, CouponItem>.put(item: CouponItem) =
        this.put(item.id, item) != null

    data class CouponState(
        val arrow: OddChangeType? = null
    )

    companion object {
        /**
         * BETGAMES yields a BetgamesCoupon; any other type yields an AkoCoupon with that type.
         * Both start with empty CouponItems and a default stake of 2.0.
         */
        fun createEmpty(type: CouponType, stake: Double = 2.0): Coupon =
            if (type == CouponType.BETGAMES) BetgamesCoupon(CouponItems(), stake = stake)
            else AkoCoupon(type, CouponItems(), stake = stake)
    }
}
