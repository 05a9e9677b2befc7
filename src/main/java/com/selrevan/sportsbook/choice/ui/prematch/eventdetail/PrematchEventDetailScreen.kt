/*
 * Declares what a prematch event detail component exposes to its UI: observable view state, a flow
 * of one-off events, an actions object for user input, and a slot holding the current tab child.
 * The three show overrides only delegate to the PrematchScreen defaults.
 */
package com.selrevan.sportsbook.choice.ui.prematch.eventdetail

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent
import com.selrevan.sportsbook.choice.ui.prematch.BreadcrumbActions
import com.selrevan.sportsbook.choice.ui.prematch.PrematchScreen
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.tab.EventDetailTab
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.tab.EventDetailTabDestination
import kotlinx.coroutines.flow.Flow

/**
 * Component managing the detail screen of an event of type PREMATCH
 * **/
interface PrematchEventDetailScreen : AnticorruptionComponent, PrematchScreen {

    val viewState: Value<PrematchEventDetailViewState>
    val events: Flow<PrematchEventDetailEvent>
    val actions: Actions
    /**
     * Holds at most one tab child, keyed by its destination; an empty ChildSlot means no tab is
     * shown.
     */
    val tabNavigation: Value<ChildSlot<EventDetailTabDestination, EventDetailTab>>

    interface Actions: BreadcrumbActions{
        // These three actions have empty default bodies, so an implementer overrides only the ones
        // it handles.
        fun onTabClick(tab: PrematchEventDetailViewState.Companion.Tab) {}
        fun onNavigateBackClick() {}
        fun setHeaderColor(color: String) {}
    }

    override fun showBetslip(): Value<Boolean>
        = super.showBetslip()

    override fun showHeader(): Value<Boolean>
        = super.showHeader()

    override fun showBottomMenu(): Value<Boolean>
        = super.showBottomMenu()
}

/**
 * Builds a preview around a default-constructed view state.
 */
internal fun PrematchEventDetailScreenPreviewDefault(): PrematchEventDetailScreenPreview = PrematchEventDetailScreenPreview(
    uiState = PrematchEventDetailViewState()
)
