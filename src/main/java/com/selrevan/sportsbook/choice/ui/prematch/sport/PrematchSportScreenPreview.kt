/*
 * Implements PrematchSportScreen with fixed values, so the screen can be rendered from a given
 * PrematchSportViewState without navigation or logic behind it.
 */
package com.selrevan.sportsbook.choice.ui.prematch.sport

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter
import com.selrevan.sportsbook.choice.ui.prematch.sport.tab.PrematchSportTab
import com.selrevan.sportsbook.choice.ui.prematch.sport.tab.PrematchTabDestination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Preview implementation of [PrematchSportScreen] with a fixed view state, no events,
 * no active tab and no-op actions.
 */
@Suppress("ForbiddenComment")
class PrematchSportScreenPreview(uiState: PrematchSportViewState) : PrematchSportScreen {

    /**
     * The state is wrapped once and never updated, so observers only ever see the constructor's
     * value.
     */
    override val viewState: Value<PrematchSportViewState> = MutableValue(uiState)

    /**
     * emptyFlow completes at once without emitting, so collectors of events finish immediately.
     */
    override val events: Flow<PrematchSportEvent> = emptyFlow()

    /**
     * A ChildSlot with a null child has no active tab destination, and nothing here ever changes
     * it.
     */
    override val tabNavigation: Value<ChildSlot<PrematchTabDestination, PrematchSportTab>> =
        MutableValue(ChildSlot(child = null))

    /**
     * Both handlers ignore their input, so selecting a filter or date leaves viewState unchanged.
     */
    override val actions: PrematchSportScreen.Actions =
        object : PrematchSportScreen.Actions {
            override fun onTimeFilterSelect(filter: TimeFilter) {
            }

            override fun onTimeFilterDateSelector(epochDay: Long) {
            }
        }
}
