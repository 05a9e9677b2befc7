/*
 * Declares an operation that sets a new prematch TimeFilter value and returns nothing.
 */
package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter

interface SetPrematchTimeFilterOperation {
    fun setTimeFilter(newValue: TimeFilter)
}
