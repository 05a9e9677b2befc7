/*
 * Shows the calendar sport selector as a full-size sheet page. It subscribes to the screen's view
 * state and builds a selector list from the sport filter definition. When a sport is picked, the
 * choice goes to the screen's actions and then the host is asked to collapse the sheet. Test tags
 * mark both the container and its content for UI tests.
 */
package com.selrevan.sportsbook.choice.gui.live.dashboard.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.gui.filter.SelectorFilterDialogContent
import com.selrevan.sportsbook.choice.ui.prematch.calendarsportselector.CalendarSportSelectorScreen

@Composable
internal fun CalendarSportSelectorSheetPage(
    screen: CalendarSportSelectorScreen,
    onCollapseRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val state by screen.viewState.subscribeAsState()
    // Keyed on screen, so the actions are read once per screen instance and read again only when a
    // different screen is passed in.
    val actions = remember(screen) {
        screen.actions
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .stsTestTag("calendar_selector_dialog")
    ) {
        val sportFilterDefinition = state.sportFilterDefinition
        SelectorFilterDialogContent(
            selectorItems = sportFilterDefinition.available,
            modifier = Modifier.stsTestTag("calendar_selector_dialog_content"),
            // Falls back to the first available sport when nothing is selected
            selectedItem = sportFilterDefinition.selected
                ?: sportFilterDefinition.available.getOrNull(0),
            onClick = { selected ->
                actions.selectSportFilterItem(selected)
                onCollapseRequest()
            }
        )
    }
}
