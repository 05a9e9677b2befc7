/*
 * A serializable coupon whose payout comes from a split: a number of copies, each with its own
 * stake, at the coupon's total odd, so win and fee totals are per-copy figures multiplied by the
 * count. The split is transient and lateinit, so recreateSplit or initializeSplit must run before
 * any calc method, including after deserialization.
 */
package com.selrevan.sportsbook.betting.integration.domain.entity.coupon

import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItems
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponKey
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.MultiwinSplit
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.TrackData
import com.selrevan.sportsbook.betting.integration.domain.util.BetCalc
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.addFee

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class MultiwinCoupon(
    override val type: CouponType,
    override val items: CouponItems,
    override var trackData: TrackData = TrackData(),
    override var stake: Double,
    var copyCount: Int = 1
) : Coupon() {

    /**
     * Not serialized, so it must be rebuilt after decoding; reading it before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    @Transient
    lateinit var split: MultiwinSplit

    override val key = CouponKey.MULTIWIN

    override val collisions: MutableSet<Pair<Long, Long>> = linkedSetOf()

    fun recreateSplit() {
        split = createSplit()
    }

    /**
     * Builds a provisional split from the current fields, feeds its fee-free win into
     * createInitialSplit, then writes the resulting count and stake back to copyCount and stake so
     * the serialized fields match the stored split.
     */
    fun initializeSplit() {
        MultiwinSplit.createInitialSplit(
            createSplit().totalWinWithoutExtraFee,
            stake,
            calcTotalOdd()
        ).also {
            copyCount = it.count
            stake = it.stake
        }.also { split = it }
    }

    private fun createSplit()= MultiwinSplit(copyCount, stake, calcTotalOdd())

    override fun calcTotalWin() = split.count * split.totalWin

    override fun calcTotalWinWithoutExtraFee() = split.count * split.totalWinWithoutExtraFee

    override fun calcTotalWinUnchecked() = split.count * BetCalc.calcTotalWin(
        split.stake,
        calcTotalOddIncludingUnchecked()
    )

    /**
     * Uses the coupon's own stake with the fee added, not split.stake, and then multiplies by the
     * split count.
     */
    override fun calcRequiredExtraFee() = split.count * BetCalc.calcRequiredExtraFee(stake.addFee(), calcTotalOdd())

    override fun canBetAsECoupon() = type == CouponType.PREMATCH
}
