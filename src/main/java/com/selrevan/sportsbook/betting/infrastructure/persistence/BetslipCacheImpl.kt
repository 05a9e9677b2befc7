/*
 * Keeps the current betslip coupons in memory as a state flow and mirrors every change to a
 * BetslipStore. The constructor loads from the store. Each per-slot setter replaces the state with
 * a copy stamped with the current time, then writes the whole value back through save. The fetch
 * methods read only the in-memory value and never touch the store. The live and prematch setters
 * reject coupons of the wrong kind and call recreateSplit on a MultiwinCoupon before storing it.
 */
package com.selrevan.sportsbook.betting.infrastructure.persistence

import co.touchlab.kermit.Logger
import com.selrevan.sportsbook.betting.integration.domain.entity.BetslipCoupons
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.BetgamesCoupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.Coupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.MultiwinCoupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.betting.integration.domain.persistence.BetslipCache
import com.selrevan.sportsbook.betting.integration.domain.persistence.BetslipStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.SerializationException

internal class BetslipCacheImpl(private val store: BetslipStore): BetslipCache {
    /**
     * Starts as an empty BetslipCoupons until load replaces it.
     */
    private val _coupons: MutableStateFlow<BetslipCoupons> = MutableStateFlow(BetslipCoupons())
    /**
     * Exposes the same state flow read-only; collectors see the latest value and then each later
     * distinct replacement.
     */
    override val coupons: Flow<BetslipCoupons> = _coupons

    override val lastCoupon: BetslipCoupons
        get() = _coupons.value

    init {
        // Must stay below the _coupons initializer, because initializers and init blocks run in
        // declaration order; otherwise load would write to an uninitialized field at runtime.
        load()
    }

    /**
     * Stores the given value as is, without stamping lastUpdated, then persists it.
     */
    override fun update(coupons: BetslipCoupons) {
        _coupons.value = coupons
        save()
    }

    /**
     * Resets every slot and the active type by replacing the state with a default BetslipCoupons,
     * then persists it.
     */
    override fun clear() {
        _coupons.value = BetslipCoupons()
        save()
    }

    /**
     * Unlike the live and prematch setters, this one never calls recreateSplit.
     */
    override fun updateBetgames(coupon: Coupon?) {
        if (coupon != null) {
            if (coupon !is BetgamesCoupon)
                throw IllegalArgumentException("Coupon must be betgames")
        }
        // The check above ensures a BetgamesCoupon; a null coupon clears the betgames slot.
        _coupons.value = _coupons.value.copy(
            betgames = coupon,
            lastUpdated = lastUpdated
        )
        save()
    }

    override fun updateLive(coupon: Coupon?) {
        // A null coupon skips both checks and clears the live slot.
        if (coupon != null)
            if (!coupon.isLive())
                throw IllegalArgumentException("Coupon must be live")

        if (coupon != null)
            if (coupon is MultiwinCoupon)
                // recreateSplit runs on the same instance that is then stored, so the caller's
                // object is changed too.
                coupon.recreateSplit()


        _coupons.value = _coupons.value.copy(
            live = coupon,
            lastUpdated = lastUpdated
        )
        save()
    }

    override fun updatePrematch(coupon: Coupon?) {
        // A null coupon skips the live check and clears the prematch slot.
        if (coupon != null)
            if (coupon.isLive())
                throw IllegalArgumentException("Coupon must be prematch")
        println("Betting: Updating prematch ${coupon?.stake}")
        if (coupon != null)
            if (coupon is MultiwinCoupon)
                coupon.recreateSplit()
        _coupons.value = _coupons.value.copy(
            prematch = coupon,
            lastUpdated = lastUpdated
        )
        save()
    }

    override fun updateActiveType(coupon: CouponType?) {
        _coupons.value = _coupons.value.copy(
            activeType = coupon,
            lastUpdated = lastUpdated
        )
        save()
    }

    override fun fetchBetgames(): Coupon? {
        return _coupons.value.betgames
    }

    override fun fetchLive(): Coupon? {
        return _coupons.value.live
    }

    override fun fetchPrematch(): Coupon? {
        return _coupons.value.prematch
    }

    override fun fetchActiveType(): CouponType? {
        return _coupons.value.activeType
    }

    /**
     * Writes the entire current value through the store's all setter, not just the slot that
     * changed.
     */
    override fun save() {
        store.all = _coupons.value
    }

    override fun load() {
        try {
            // Only a SerializationException is caught; any other failure from the store propagates
            // out of the constructor.
            _coupons.value = store.all
        } catch (e: SerializationException) {
            Logger.withTag("Betting").e(e) { "Error serializing cache: $e" }
            // Overwrites the unreadable stored data with an empty value. The in-memory state is
            // still its initial empty value, so memory and store end up matching.
            store.all = BetslipCoupons()
        }
    }

    /**
     * Computed on every read, so each setter gets a fresh timestamp at the moment it builds its
     * copy.
     */
    private val lastUpdated: Instant
        get() {
            println("Betting: Updating cache")
            return Clock.System.now()
        }
}
