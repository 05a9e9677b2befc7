package com.selrevan.sportsbook.betting.infrastructure.persistence

import com.selrevan.sportsbook.betting.integration.domain.entity.BetslipCoupons
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.BetgamesCoupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.Coupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.betting.integration.domain.persistence.BetslipStore
import kotlinx.serialization.json.Json

/**
 * Keeps the coupons as JSON in the one betslip row; a missing coupon reads as an empty one of its
 * type. Only the three coupon columns are stored.
 */
internal class BetslipStoreImpl(private val queries: BetslipQueries) : BetslipStore {

    override var prematch: Coupon
        get() = decode(queries.getPrematch().executeAsOneOrNull()?.prematch) ?: Coupon.createEmpty(CouponType.PREMATCH)
        set(value) = write { queries.setPrematch(encode(value)) }

    override var live: Coupon
        get() = decode(queries.getLive().executeAsOneOrNull()?.live) ?: Coupon.createEmpty(CouponType.LIVE)
        set(value) = write { queries.setLive(encode(value)) }

    override var betgames: BetgamesCoupon
        get() = decode(queries.getBetgames().executeAsOneOrNull()?.betgames) as BetgamesCoupon?
            ?: Coupon.createEmpty(CouponType.BETGAMES) as BetgamesCoupon
        set(value) = write { queries.setBetgames(encode(value)) }

    override var all: BetslipCoupons
        get() = queries.getAll().executeAsOneOrNull().let { row ->
            BetslipCoupons(
                betgames = decode(row?.betgames) as BetgamesCoupon?,
                live = decode(row?.live),
                prematch = decode(row?.prematch)
            )
        }
        set(value) = write { queries.setAll(encode(value.betgames), encode(value.live), encode(value.prematch)) }

    /** The row is created on the first write. */
    private fun write(update: () -> Unit) = queries.transaction {
        if (!queries.exists().executeAsOne()) queries.create()
        update()
    }

    /** Coupons have a `type` property, so the class name is written under another key. */
    private val json = Json { classDiscriminator = "#class" }

    private fun encode(coupon: Coupon?): String? = coupon?.let { json.encodeToString(Coupon.serializer(), it) }

    private fun decode(data: String?): Coupon? = data?.let { json.decodeFromString(Coupon.serializer(), it) }
}
