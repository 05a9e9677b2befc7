/*
 * A shared do-nothing callback for a TimeFilterType, usable as a default.
 */
package com.selrevan.gui.filter

object NoOpTimeFilterItemCallback : (TimeFilterType) -> Unit {
    override fun invoke(
        timeFilterType: TimeFilterType
    ) = Unit
}
