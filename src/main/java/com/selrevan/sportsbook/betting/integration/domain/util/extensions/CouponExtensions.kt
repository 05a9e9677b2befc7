package com.selrevan.sportsbook.betting.integration.domain.util.extensions

import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.Coupon

/**
 * Performs a cast operation
 * of generic coupon type.
 */
inline fun <reified T : Coupon> Coupon.cast(): T {
    // A wrong subtype fails fast with an IllegalStateException naming the coupon and the expected
    // class.
    return this as? T ?: throw IllegalStateException("Cannot cast $this to ${T::class}")
}

/**
 * Performs a nullable cast operation
 * of generic coupon type.
 */
inline fun <reified T : Coupon> Coupon?.castOrNull(): T? {
    // A null receiver returns null. Only a non-null coupon of the wrong subtype throws.
    return this?.let { coupon ->
        coupon as? T ?: throw IllegalStateException("Cannot cast $this to ${T::class}")
    }
}
