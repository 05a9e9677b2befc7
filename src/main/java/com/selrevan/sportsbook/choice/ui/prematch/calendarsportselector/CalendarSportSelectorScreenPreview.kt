/*
 * Implements the screen contract for previews with a fixed state, so the UI can render without a
 * view model or Koin.
 */
package com.selrevan.sportsbook.choice.ui.prematch.calendarsportselector

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.sportsbook.choice.domain.entity.SelectorItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class CalendarSportSelectorScreenPreview(uiState: CalendarSportSelectorViewState) :
    CalendarSportSelectorScreen {

    /**
     * Wrapped once and never updated, so the preview always shows the state it was built with.
     */
    override val viewState: Value<CalendarSportSelectorViewState> = MutableValue(uiState)
    override val events: Flow<CalendarSportSelectorEvent> = emptyFlow()
    /**
     * Selections are ignored, so tapping items in a preview changes nothing.
     */
    override val actions: CalendarSportSelectorScreen.Actions = object : CalendarSportSelectorScreen.Actions {
        override fun selectSportFilterItem(selectorItem: SelectorItem) {
            //NO-OP
        }
    }
}
