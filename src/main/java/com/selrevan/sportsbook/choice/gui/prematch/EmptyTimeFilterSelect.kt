/*
 * A singleton TimeFilter callback whose invoke discards the filter and returns Unit.
 */
package com.selrevan.sportsbook.choice.gui.prematch

import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter

internal object EmptyTimeFilterSelect : (TimeFilter) -> Unit {
    override fun invoke(it: TimeFilter) = Unit
}
