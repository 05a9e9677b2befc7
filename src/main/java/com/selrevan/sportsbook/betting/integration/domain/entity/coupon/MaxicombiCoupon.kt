/*
 * A coupon whose items are arranged in tagged sortings: the regular sortings are expanded into
 * combinations, which are grouped by width into combination groups, and each group carries the
 * special sorting's total odd. Groups and mistakes are derived and not serialized, so init
 * rebuilds them from the sortings and the stored per-width stakes. Every item edit rewrites the
 * sortings first, then refreshes tags, groups and mistakes in that order, because groups are built
 * from sortings and mistakes from groups. Stake edits only rewrite groups, so they refresh
 * mistakes alone.
 */
package com.selrevan.sportsbook.betting.integration.domain.entity.coupon

import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItem
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItems
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponKey
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.MaxicombiCombinationGroup
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.MaxicombiMistakes
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.MaxicombiSorting
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.TrackData
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.calcTotalWin
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.calcTotalWinWithoutExtraFee
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.createCombinations
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.createGroups
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.createMistakes
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.createSortings
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.splitBySpecial
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.toCombinationStake
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.floor2
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.orDefaultOdd
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.product
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.round2

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class MaxicombiCoupon(
    override val type: CouponType,
    override val items: CouponItems,
    override var trackData: TrackData = TrackData(),
) : Coupon() {
    override val key = CouponKey.MAXICOMBI

    override val collisions = mutableSetOf<Pair<Long, Long>>()

    /**
     * The getter sums every group's stake and rounds to 2 decimals, so it can differ from the
     * value last set.
     */
    override var stake: Double
        get() = groups.sumOf { it.groupStake }.round2()
        // Spreads the stake evenly over all combinations, at least 0.01 per combination
        set(newStake) {
            val combinationsCount = groups.sumOf { it.combinations.size }
            // Example: 10.0 over 3 combinations gives 3.333…, floored to 3.33, so the getter then
            // returns 9.99; 0.02 over 5 gives 0.004, raised to 0.01, so the total becomes 0.05.
            val newCombinationStake = (newStake / combinationsCount).let {
                when {
                    it > 0 && it < 0.01 -> 0.01
                    it > 0 -> it.floor2()
                    else -> it.floor2()
                }
            }
            // Every group gets the same per-combination stake, whatever its width; mistakes depend
            // on group stakes, so they are rebuilt next.
            groups = groups.map { it.copy(combinationStake = newCombinationStake) }
            refreshMistakes()
        }

    var sortings: List<MaxicombiSorting> = emptyList()
        private set

    /**
     * Each regular sorting's tag is taken from its index in the whole list, special sortings
     * included, so removals and moves leave no gaps in the tags.
     */
    fun refreshTags() {
        sortings = sortings.mapIndexed { index, sorting ->
            if (!sorting.isSpecial) {
                sorting.copy(tag = MaxicombiSorting.Tag.fromIndex(index))
            } else sorting
        }
    }

    fun refreshGroups() {
        val (special, regular) = sortings.splitBySpecial()
        // Combinations keyed by how many sortings they span
        val combinationsMap = regular.createCombinations().groupBy { it.tag.size }
        // Groups whose width still has combinations keep their place and stake and take the new
        // combinations; groups whose width has none are dropped.
        groups = groups.mapNotNull { group ->
            combinationsMap[group.width]?.let { newCombinations ->
                group.updateWith(newCombinations, special?.totalOdd.orDefaultOdd())
            }
        }
        // Only widths above the last kept group's width are appended, starting at stake 0.0; with
        // kept widths 1 and 2 and new widths 1 to 3, only width 3 is added.
        groups = groups + combinationsMap.filterKeys {
            it > (groups.lastOrNull()?.width ?: 0)
        }.map { (width, combinations) ->
            MaxicombiCombinationGroup(width, combinations, 0.0, special?.totalOdd.orDefaultOdd())
        }
    }

    fun refreshMistakes() {
        val (special, regular) = sortings.splitBySpecial()
        mistakes = regular.createMistakes(groups, special?.totalOdd.orDefaultOdd())
    }

    // Stored in place of the transient groups: each group's combination stake by its width.
    private var combinationStakes: Map<Int, Double> = emptyMap()

    @Transient
    var groups: List<MaxicombiCombinationGroup> = emptyList()
        /**
         * Keeping combinationStakes in step here means the serialized form always holds the
         * current per-width stakes.
         */
        private set(value) { field = value; combinationStakes = value.associate { it.width to it.combinationStake } }

    @Transient
    var mistakes: List<MaxicombiMistakes> = emptyList()
        private set

    /**
     * The transient groups and mistakes are not serialized, so they are rebuilt here from the
     * sortings (made from items unless stored) with the stored combination stakes. This includes
     * after deserialization.
     */
    init {
        // Stored sortings are empty for a new coupon, so they are built from the items.
        val newSortings = sortings.ifEmpty { items.createSortings() }
        val (specialSorting, regularSortings) = newSortings.splitBySpecial()
        sortings = newSortings
        groups = regularSortings.createCombinations().createGroups(
            specialSorting?.totalOdd.orDefaultOdd()
        ).map { it.copy(combinationStake = combinationStakes[it.width] ?: it.combinationStake) }
        mistakes = regularSortings.createMistakes(
            groups,
            specialSorting?.totalOdd.orDefaultOdd()
        )
    }


    /**
     * The primary constructor and init run first, so the groups exist when the stake setter
     * spreads the stake over them.
     */
    constructor(
        type: CouponType, items: CouponItems,
        trackData: TrackData = TrackData(), stake: Double
    ) : this(type, items, trackData) {
        this.stake = stake
    }

    // Receiver is the group width
    fun Int.updateCombinationStake(stake: Double) {
        // Only the group whose width equals the receiver changes.
        groups = groups.map { group ->
            if (group.width == this) group.copy(combinationStake = stake) else group
        }
        refreshMistakes()
    }

    /**
     * The group stake is turned into a per-combination stake over combinationsSize before it is
     * applied.
     */
    fun Int.updateGroupStake(stake: Double, combinationsSize: Int) =
        updateCombinationStake(stake.toCombinationStake(combinationsSize))

    /**
     * The new sorting takes the tag after the last regular sorting's tag, or A when there is none.
     */
    private fun CouponItem.toSorting() = MaxicombiSorting(
        tag = sortings.lastOrNull { !it.isSpecial }?.tag?.next() ?: MaxicombiSorting.Tag.A,
        items = listOf(this)
    )

    fun CouponItem.move(
        from: MaxicombiSorting.Tag,
        to: MaxicombiSorting.Tag
    ) {
        val updatedSortings = sortings.map { sorting ->
            when (sorting.tag) {
                // When from equals to, the sorting is left as it is and the item is not added
                // twice.
                from -> if (from == to) sorting else sorting.copy(items = sorting.items.let { it - this@move })
                to -> sorting.copy(items = sorting.items.let { it + this@move })
                else -> sorting
            }
        }
        // A sorting emptied by the move is dropped.
        sortings = updatedSortings.filter { it.items.isNotEmpty() }
        // A target tag with no sorting gets a new one holding just this item; refreshTags may then
        // give it a different tag.
        if (sortings.none { it.tag == to }) {
            sortings = sortings + MaxicombiSorting(to, listOf(this))
        }
        refreshTags()
        refreshGroups()
        refreshMistakes()
    }

    override fun calcTotalOdd() = calcTotalOddIncludingUnchecked()

    /**
     * The total odd is the product of the odds of every group's odd list, flattened together.
     */
    override fun calcTotalOddIncludingUnchecked() = groups
        .flatMap { it.createOddList() }
        .product()

    override fun calcTotalWin() = groups.calcTotalWin()

    override fun calcTotalWinWithoutExtraFee() = groups.calcTotalWinWithoutExtraFee()

    override fun updateItem(item: CouponItem): Boolean {
        // The item with the same id is replaced in every sorting that holds it.
        sortings = sortings.map {
            it.copy(items = it.items.map { current ->
                if (current.id == item.id) item else current
            })
        }
        refreshTags()
        refreshGroups()
        refreshMistakes()
        return super.updateItem(item)
    }

    override fun addItem(item: CouponItem): Boolean {
        // Grouping by tag merges the new sorting into an existing one with the same tag; tags are
        // not renumbered here.
        sortings = (sortings + item.toSorting())
            .groupBy { it.tag }
            .map {
                it.value.reduce { acc, next ->
                    acc.copy(items = acc.items + next.items)
                }
            }
        refreshGroups()
        refreshMistakes()
        return super.addItem(item)
    }

    override fun removeItem(id: Long): Boolean {
        // Sortings left empty after the item is removed are dropped, and refreshTags then
        // renumbers the rest.
        sortings = sortings
            .map { it.copy(items = it.items.filter { current -> current.id != id }) }
            .filter { it.items.isNotEmpty() }
        refreshTags()
        refreshGroups()
        refreshMistakes()
        return super.removeItem(id)
    }
}
