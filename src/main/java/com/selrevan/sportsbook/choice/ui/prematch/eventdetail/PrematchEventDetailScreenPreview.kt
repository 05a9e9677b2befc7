/*
 * Provides a fixed PrematchEventDetailScreen for previews: the given state never changes, events
 * never emit, no tab child is present, and the actions do nothing.
 */
package com.selrevan.sportsbook.choice.ui.prematch.eventdetail

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.sportsbook.choice.ui.prematch.Breadcrumb
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.tab.EventDetailTab
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.tab.EventDetailTabDestination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

internal class PrematchEventDetailScreenPreview(uiState: PrematchEventDetailViewState) : PrematchEventDetailScreen {
    /**
     * Wrapped in MutableValue to fit the Value type, but nothing here ever sets a new value.
     */
    override val viewState: Value<PrematchEventDetailViewState> = MutableValue(uiState)
    override val events: Flow<PrematchEventDetailEvent> = emptyFlow()
    override val tabNavigation: Value<ChildSlot<EventDetailTabDestination, EventDetailTab>> = MutableValue(ChildSlot())

    override val actions: PrematchEventDetailScreen.Actions = object: PrematchEventDetailScreen.Actions {
        // Left empty, so tapping a breadcrumb in a preview has no effect.
        override fun onBreadcrumb(target: Breadcrumb) {
        }

    }

}
