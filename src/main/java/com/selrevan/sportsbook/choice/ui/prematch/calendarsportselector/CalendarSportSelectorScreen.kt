/*
 * Defines the calendar sport selector contract shown as a bottom sheet. It exposes observable
 * state, one-off events and a single sport-selection action. The sheet settings are fixed: full
 * screen, gestures enabled, not light, and half expansion not skipped.
 */
package com.selrevan.sportsbook.choice.ui.prematch.calendarsportselector

import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.BottomSheetChild
import com.selrevan.sportsbook.choice.domain.entity.SelectorItem
import kotlinx.coroutines.flow.Flow

interface CalendarSportSelectorScreen: BottomSheetChild {

    val viewState: com.arkivanov.decompose.value.Value<CalendarSportSelectorViewState>

    val events: Flow<CalendarSportSelectorEvent>

    val actions: Actions

    override val isFullScreen: Boolean
        get() = true

    override val isGestureEnabled: Boolean
        get() = true

    override val isLight: Boolean
        get() = false

    override val skipHalfExpand: Boolean
        get() = false

    interface Actions {
        fun selectSportFilterItem(selectorItem: SelectorItem)
    }
}

/**
 * Builds a preview backed by a default view state, with no events and ignored actions.
 */
fun CalendarSportSelectorScreenPreviewDefault(): CalendarSportSelectorScreenPreview =
    CalendarSportSelectorScreenPreview(CalendarSportSelectorViewState())
