/*
 * A shared do-nothing callback for a Long argument, usable as a default.
 */
package com.selrevan.gui.filter

object NoOpLongCallback : (Long) -> Unit {
    override fun invoke(
        performedAt: Long
    ) = Unit
}
