/*
 * Immutable view state for the calendar sport selector, holding one sport filter definition that
 * starts with a null value and no entries.
 */
package com.selrevan.sportsbook.choice.ui.prematch.calendarsportselector

import com.selrevan.core.ui.architecture.ViewState
import com.selrevan.sportsbook.choice.ui.prematch.SelectorDefinition

data class CalendarSportSelectorViewState(
    val sportFilterDefinition: SelectorDefinition = SelectorDefinition(
        null,
        emptyList()
    )
): ViewState
