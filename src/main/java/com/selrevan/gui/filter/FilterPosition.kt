/*
 * Holds a horizontal span as a left edge and a width in Dp. right is derived from them, so equals
 * and hashCode compare only left and width.
 */
package com.selrevan.gui.filter

import androidx.compose.ui.unit.Dp

class FilterPosition(
    val left: Dp,
    val width: Dp
) {

    /**
     * Adds raw values: left 16dp and width 80dp give right 96dp.
     */
    val right: Dp get() = Dp(left.value + width.value)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterPosition) return false
        if (left != other.left) return false
        if (width != other.width) return false

        return true
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + width.hashCode()
        return result
    }

    override fun toString(): String {
        return "FilterPosition(left=$left, right=$right, width=$width)"
    }
}
