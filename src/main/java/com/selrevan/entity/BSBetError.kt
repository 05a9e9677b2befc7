/*
 * Holds a count with min and max bounds, valid only when all three are positive.
 */
package com.selrevan.entity

data class BSBetError(
    var count: Int = 0,
    var min: Double = 0.0,
    var max: Double = 0.0
) {
    fun isValid(): Boolean =
        count > 0 && min > 0.0 && max > 0.0

    override fun toString(): String {
        return "$count { $min | $max }"
    }
}
