/*
 * A shared do-nothing callback for a TimeFilter, usable as a default handler.
 */
package com.selrevan.gui.filter

import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter

object NoOpTimeFilterCallback : (TimeFilter) -> Unit {
    override fun invoke(
        timeFilter: TimeFilter
    ) = Unit
}
