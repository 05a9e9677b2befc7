/*
 * Renders the live calendar screen as a Compose lazy list. LiveCalendarPage subscribes to the
 * screen's view state and passes it, with the screen's actions, to CalendarPageContent.
 * CalendarPageContent chooses its rows from the state of the match tile list: a loading indicator,
 * an error view with refresh, or a sport filter button followed by one tile per match. A 16dp top
 * spacer comes first in every case.
 */
package com.selrevan.sportsbook.choice.gui.live.dashboard.content

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.app.SharedRes
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.contentOrNull
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.gui.filter.SelectorFilterButton
import com.selrevan.sportsbook.choice.gui.live.components.GeneralErrorView
import com.selrevan.sportsbook.choice.gui.live.components.matchtile.LiveMatchtile
import com.selrevan.sportsbook.choice.gui.prematch.components.PrematchProgressIndicator
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.calendar.LiveCalendarScreen
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.calendar.LiveCalendarViewState

@Composable
fun LiveCalendarPage(
    screen: LiveCalendarScreen,
    modifier: Modifier = Modifier,
) {
    // Delegated read of the subscribed state, so each new view state emitted by the screen
    // recomposes this page.
    val viewState by screen.viewState.subscribeAsState()
    // Keyed on screen, so the same actions object is reused across recompositions and is read
    // again only when a different screen is passed in.
    val actions = remember(screen) { screen.actions }
    CalendarPageContent(
        viewState = viewState,
        actions   = actions,
        modifier  = modifier.stsTestTag("live_calendar_screen"),
    )
}

@Composable
fun CalendarPageContent(
    viewState: LiveCalendarViewState,
    actions: LiveCalendarScreen.Actions,
    modifier: Modifier = Modifier,
) {
    LazyColumn(modifier.stsTestTag("live_calendar_list")) {
        item {
            Spacer(Modifier.height(16.dp))
        }

        // Loading and error each show a single row in place of the filter and tiles; any other
        // state falls to the else branch.
        when (viewState.matchtiles) {
            is StateLoading -> {
                // Fixed string keys keep the loading and error rows distinct from match tile keys
                // when the state switches.
                item(key = "loading") {
                    LiveCalendarLoading()
                }
            }

            is StateError -> {
                item(key = "error") {
                    GeneralErrorView(
                        modifier                  = Modifier.stsTestTag("live_calendar_error"),
                        onRefresh = actions::refresh,
                    )
                }
            }

            else -> {
                // With no sport filter selected, the button label falls back to the shared "all
                // sports" string.
                item {
                    SelectorFilterButton(
                        modifier     = Modifier
                            .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                            .stsTestTag("live_calendar_selector_filter"),
                        selectedFilterName = viewState.selectedSportFilter?.name
                            ?: sharedString(SharedRes.strings.live_calendar_all_sports),
                        onClick      = actions::openCalendarSportSelector,
                    )
                }

                // If contentOrNull yields null, only the spacer and filter button appear. Each
                // matchId must be unique within the list, since lazy list item keys may not
                // repeat.
                viewState.matchtiles.contentOrNull()?.let { matchtiles ->
                    items(
                        items = matchtiles,
                        key   = { matchtile -> "matchtile_${matchtile.matchId}" },
                    ) { matchtile ->
                        LiveMatchtile(
                            matchtile  = matchtile,
                            actions    = actions,
                            selectedOdds = hashSetOf(),
                            null,
                            modifier   = Modifier
                                .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
                                .stsTestTag("live_calendar_match_tile"),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Applies the caller's modifier first, then a 40dp top offset and a test tag, to the progress
 * indicator.
 */
@Composable
internal fun LiveCalendarLoading(modifier: Modifier = Modifier) {
    PrematchProgressIndicator(
        modifier = modifier
            .padding(top = 40.dp)
            .stsTestTag("live_calendar_loading"),
    )
}
