/*
 * A second shared do-nothing callback for a TimeFilterType argument, usable as default.
 */
package com.selrevan.gui.filter

object NoOpTimeFilterRowCallback : (TimeFilterType) -> Unit {
    override fun invoke(
        type: TimeFilterType
    ) = Unit
}
