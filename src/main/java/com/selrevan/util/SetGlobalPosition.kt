package com.selrevan.util

/**
 * A function interface taking an id, a vertical position and a ripple-start callback, so a lambda
 * can implement it.
 */
fun interface SetGlobalPosition {
    operator fun invoke(id: Long, positionY: Float, startRipple: () -> Unit)
}
