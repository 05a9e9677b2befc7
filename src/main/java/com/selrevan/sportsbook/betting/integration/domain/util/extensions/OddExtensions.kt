/*
 * Compares odds with ODD_VALUE_MIN (1.14); exactly 1.14 meets the minimum.
 */
package com.selrevan.sportsbook.betting.integration.domain.util.extensions

import com.selrevan.sportsbook.betting.integration.domain.util.CouponValues.ODD_VALUE_MIN

internal fun Double.isAboveMinOdd() = this >= ODD_VALUE_MIN

internal fun Double.isBelowMinOdd() = this < ODD_VALUE_MIN
