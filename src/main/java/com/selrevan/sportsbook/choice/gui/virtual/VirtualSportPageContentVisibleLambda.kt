/*
 * Chooses the main body of the virtual sport page. When the view state reports maintenance, it
 * shows a maintenance placeholder with a refresh action. Otherwise it shows the course content.
 * Every input is captured when the object is built, and invoke only routes them to one of the two
 * branches.
 */
package com.selrevan.sportsbook.choice.gui.virtual

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable

import com.selrevan.app.SharedRes
import com.selrevan.design.components.layout.MaintenanceState
import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportMarketItem
import com.selrevan.sportsbook.choice.ui.virtual.VirtualSportEvent
import com.selrevan.sportsbook.choice.ui.virtual.VirtualSportScreen
import com.selrevan.sportsbook.choice.ui.virtual.VirtualSportViewState
import com.selrevan.sportsbook.choice.ui.virtual.VirtualSportWebViewComponent

private class VirtualSportPageContentVisibleLambda(
    private val viewState: VirtualSportViewState,
    private val actions: VirtualSportScreen.Actions,
    private val streamComponent: VirtualSportWebViewComponent,
    private val scrollState: ScrollState,
    private val chipFilterSheetState: ChipFilterBottomSheetState<VirtualSportMarketItem, VirtualSportMarketItem>,
    private val onOpenStats: () -> Unit,
    private val event: VirtualSportEvent,
) {
    @Composable
    fun invoke(visibilityScope: AnimatedVisibilityScope) {
        // This check alone decides the branch, so none of the course content is composed while
        // maintenance is reported.
        if (viewState.isMaintenanceState()) {
            // The primary action is a reference to onRefresh on the captured actions, so tapping
            // it triggers the same refresh as the screen's other refresh callbacks.
            MaintenanceState(
                primaryAction = actions::onRefresh,
                subTitle = SharedRes.strings.virtual_sports_maintenance_state_desc
            )
        } else {
            // All seven captured values go straight through unchanged, including the event and the
            // stats opener.
            VirtualSportCourses(
                streamComponent = streamComponent,
                scrollState = scrollState,
                viewState = viewState,
                actions = actions,
                chipFilterSheetState = chipFilterSheetState,
                onOpenStats = onOpenStats,
                event = event
            )
        }
    }
}
