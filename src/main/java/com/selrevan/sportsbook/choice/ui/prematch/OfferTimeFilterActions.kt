/*
 * Time filter callbacks: picking a day given as an epoch day, or choosing a TimeFilter.
 */
package com.selrevan.sportsbook.choice.ui.prematch

import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter

interface OfferTimeFilterActions {
    fun onTimeFilterDateSelector(epochDay: Long)
    fun onTimeFilterSelect(filter: TimeFilter)
}
