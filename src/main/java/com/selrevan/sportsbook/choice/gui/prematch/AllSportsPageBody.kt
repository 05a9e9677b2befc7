/*
 * Draws the all-sports prematch page as a Box with the page content at the top start, fed from the
 * current view state and the component's event flow. Each user callback is wrapped in a reference
 * object that forwards to the matching Actions method.
 */
package com.selrevan.sportsbook.choice.gui.prematch

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.selrevan.sportsbook.choice.gui.prematch.components.PrematchProgressIndicator
import com.selrevan.sportsbook.choice.ui.prematch.allsports.PrematchAllSportsComponent
import com.selrevan.sportsbook.choice.ui.prematch.allsports.PrematchAllSportsScreen
import com.selrevan.sportsbook.choice.ui.prematch.allsports.PrematchAllSportsViewState

// SECTION: AllSports Page

internal class AllSportsPageBody(
    private val component: PrematchAllSportsComponent,
    private val actions: PrematchAllSportsScreen.Actions,
    private val inProgress: Boolean,
    private val uiState: State<PrematchAllSportsViewState>,
) {

    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // Both reads of uiState.value happen during composition, so a change in the state
            // redraws this content. The wrapper objects are built anew on each recomposition.
            AllSportsPageContent(
                state = uiState.value.data,
                timeFilterState = uiState.value.timeFilterState,
                events = component.events,
                onSportClick = SportClickReference(actions),
                onFavoriteChange = SportFavoriteToggleReference(actions),
                onPopularLeagueClick = PopularLeagueClickReference(actions),
                onTimeFilterSelect = TimeFilterSelectReference(actions),
                onDateSelect = TimeFilterDateSelectReference(actions),
                onRefresh = RefreshReference(actions),
            )

            // The indicator is drawn after the content, so it sits above it. inProgress is fixed
            // when the body is built.
            if (inProgress) {
                PrematchProgressIndicator()
            }
        }
    }
}
