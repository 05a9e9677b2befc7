/*
 * Holds a count with min and max bounds and counts as valid only when all three are positive.
 */
package com.selrevan.sportsbook.postbetting.integration.domain.entity

data class BetError(var count: Int = 0, var min: Double = 0.0, var max: Double = 0.0) {
    fun isValid(): Boolean {
        return count > 0 && min > 0 && max > 0
    }

    override fun toString(): String {
        return "$count { $min | $max }"
    }
}
