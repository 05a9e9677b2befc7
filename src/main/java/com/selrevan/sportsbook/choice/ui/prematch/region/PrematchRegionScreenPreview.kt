/*
 * Implements the region screen with fixed data for previews. The view state stays at the given
 * state, every action does nothing, and the event flow ends without emitting anything.
 */
package com.selrevan.sportsbook.choice.ui.prematch.region

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter
import com.selrevan.sportsbook.choice.ui.prematch.Breadcrumb
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class PrematchRegionScreenPreview(
    uiState: PrematchRegionViewState
): PrematchRegionScreen {

    /**
     * Nothing ever writes to this MutableValue, so observers see only the state passed in.
     */
    override val viewState: Value<PrematchRegionViewState> = MutableValue(uiState)

    /**
     * Every member of Actions and its four parent interfaces needs a stub here. Adding a method to
     * any of them means adding a no-op here too.
     */
    override val actions: PrematchRegionScreen.Actions = object : PrematchRegionScreen.Actions {
        override fun onNavigateBackClick() {}
        override fun onTimeFilterSelect(filter: TimeFilter) {}
        override fun onTimeFilterDateSelector(epochDay: Long) {}
        override fun onClearFilter() {}
        override fun openMarketSelector() {}
        override fun refresh() {}
        override fun toggleOddSelection(match: Match, odd: Odd) {}
        override fun onBreadcrumb(target: Breadcrumb) {}
        override fun openMatchStatistics(match: Match) {}
        override fun openMatchDetail(match: Match) {}
    }
    /**
     * emptyFlow completes at once, so collectors get no navigation events.
     */
    override val events: Flow<PrematchRegionEvent> = emptyFlow()

}
