package com.selrevan.sportsbook.betting.integration.domain.util.extensions

import com.selrevan.sportsbook.betting.integration.domain.util.CouponValues.ODD_DEFAULT
import kotlin.math.roundToLong

private const val DECIMAL_DIGIT_LIMIT = 11

/**
 * This nudges values up before truncating. For example, 0.29 * 100 is 28.999… and would floor to
 * 0.28, but with the nudge it floors to 0.29.
 */
val DECIMAL_OP_CORRECTION = "5e-$DECIMAL_DIGIT_LIMIT".toDouble()

/**
 * Floors the numeric value to 2 decimal value.
 */
fun Double.floor2() = ((this + DECIMAL_OP_CORRECTION) * 100).toLong() / 100.0

/**
 * Rounds the numeric value to 2 decimal value.
 */
fun Double.round2() = ((this + DECIMAL_OP_CORRECTION) * 100).roundToLong() / 100.0

/**
 * Rounds the numeric value to 0 decimal value.
 */
fun Double.round0() = roundToLong().toDouble()

/**
 * An empty iterable yields 1.0, the neutral product, which equals ODD_DEFAULT.
 */
fun <T> Iterable<T>.productOf(selector: (T) -> Double): Double {
    var product = 1.0
    for (element in this) {
        product *= selector(element)
    }
    return product
}

fun Iterable<Double>.product() = productOf { it }

fun Double?.orDefaultOdd() = this ?: ODD_DEFAULT
