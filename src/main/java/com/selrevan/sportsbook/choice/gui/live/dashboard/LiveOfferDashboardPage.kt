/*
 * Draws the live dashboard: a tab menu built from the component's menu state, and below it the
 * page for whichever child component is active in the content stack, all inside a toast host. View
 * state and the child stack are Decompose values read as Compose state, and menu taps go back
 * through the component's actions. A separate collector listens to the component's event flow and
 * shows add-pinned or remove-pinned toasts on a ToastState shared with the host. The add toast's
 * button selects the Pinned menu item through the same action the menu uses. The menu and page
 * appear only once both the menu content and the selected index are present.
 */
package com.selrevan.sportsbook.choice.gui.live.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.app.SharedRes
import com.selrevan.core.domain.contentOrNull
import com.selrevan.design.components.controls.ProductMenu
import com.selrevan.design.components.controls.ProductMenuButton
import com.selrevan.design.components.layout.ToastBox
import com.selrevan.design.components.layout.ToastData
import com.selrevan.design.components.layout.ToastState
import com.selrevan.design.components.tooling.translate
import com.selrevan.design.ext.toAnnotatedString
import com.selrevan.design.theme.StsTheme
import com.selrevan.sportsbook.choice.domain.entity.LiveDashboardMenuItem
import com.selrevan.sportsbook.choice.gui.live.dashboard.content.LiveCalendarPage
import com.selrevan.sportsbook.choice.gui.live.dashboard.content.LiveESportPage
import com.selrevan.sportsbook.choice.gui.live.dashboard.content.LivePinnedPage
import com.selrevan.sportsbook.choice.gui.live.dashboard.content.LivePopularPage
import com.selrevan.sportsbook.choice.gui.live.dashboard.content.LiveSportPage
import com.selrevan.sportsbook.choice.ui.live.dashboard.LiveDashboardComponent
import com.selrevan.sportsbook.choice.ui.live.dashboard.LiveDashboardEvent
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.calendar.LiveCalendarComponent
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.default_.LiveDashboardTransitoryComponent
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.esport.LiveESportComponent
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.pinned.LivePinnedComponent
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.popular.LivePopularComponent
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.sport.LiveSportComponent
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import java.util.UUID

@Composable
fun LiveOfferDashboardPage(
    component: LiveDashboardComponent,
    modifier: Modifier = Modifier,
) {
    val viewState by component.viewState.subscribeAsState()
    // Actions are cached per component, so the menu buttons and the toast callback keep the same
    // reference across recompositions until the component itself changes.
    val actions = remember(component) { component.actions }
    val contentStack by component.content.subscribeAsState()
    // Kept without keys so it survives recomposition; the same instance must reach both
    // HandleToastEvents and ToastBox, or the toasts that are shown would never be drawn.
    val toastState = remember { ToastState() }
    // viewState is read when the toast button is clicked, not when this lambda is built. If the
    // menu holds no content or has no Pinned item, the click selects nothing.
    HandleToastEvents(component.events, toastState) {
        viewState.menu.contentOrNull()?.find { it is LiveDashboardMenuItem.Pinned }
            ?.also { actions.onMenuItemSelected(it) }
    }
    // Re-keyed on the active child, so every switch to a Popular child gets a fresh LazyListState,
    // starting at the top. For any other child, LivePinnedComponent included, it is null, and that
    // null is what LivePinnedPage receives.
    val lazyListState by remember(contentStack.child?.instance) {
        derivedStateOf {
            if (contentStack.child?.instance is LivePopularComponent) LazyListState() else null
        }
    }
    ToastBox(toastState) {
        StsTheme {
            Surface(
                modifier = modifier.fillMaxSize(),
                color = StsTheme.colors.background,
            ) {
                // Recomputed only when the menu value changes; a null result hides the whole
                // column.
                val menu = remember(viewState.menu) { viewState.menu.contentOrNull() }
                val indexOfSelectedMenuItem = viewState.indexOfSelectedMenuItem
                // A loaded menu with a null index still leaves only the empty Surface on screen.
                if (menu != null && indexOfSelectedMenuItem != null) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The tab indicator and each button's selected flag use the same index, so
                        // an index of 2 highlights the third button.
                        ProductMenu(selectedTabIndex = indexOfSelectedMenuItem) {
                            // Only Pinned items carry a badge; a tap on any item just reports it
                            // to actions and relies on new state for the redraw.
                            menu.forEachIndexed { index, item ->
                                ProductMenuButton(
                                    label = item.name.translate(),
                                    iconUrl = item.iconUrl,
                                    selected = indexOfSelectedMenuItem == index,
                                    iconContentDescription = item.name.translate(),
                                    badge = (item as? LiveDashboardMenuItem.Pinned)?.badge,
                                    onClick = {
                                        actions.onMenuItemSelected(item)
                                    },
                                )
                            }
                        }
                        // Picks the page from the active child's type. A transitory child or an
                        // unknown type leaves the area under the menu empty.
                        when (val screen = contentStack.child?.instance) {
                            is LiveDashboardTransitoryComponent -> Unit
                            is LiveSportComponent -> LiveSportPage(screen = screen)
                            is LiveESportComponent -> LiveESportPage(screen = screen)
                            is LivePopularComponent -> LivePopularPage(
                                screen = screen,
                                state = lazyListState
                            )

                            is LivePinnedComponent -> LivePinnedPage(
                                screen = screen,
                                state = lazyListState
                            )

                            is LiveCalendarComponent -> LiveCalendarPage(screen = screen)
                            else -> Unit
                        }
                    }
                }
            }
        }
    }
}

/**
 * Turns one-shot dashboard events into toasts. Event types other than the two checked below are
 * ignored.
 */
@Composable
private fun HandleToastEvents(
    flow: Flow<LiveDashboardEvent>,
    state: ToastState,
    onGoToPinned: () -> Unit,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Collection restarts only when a different flow object is passed, and it stops when this
    // composable leaves the composition. The onGoToPinned captured here is the one from the
    // composition that started it.
    LaunchedEffect(flow) {
        flow.collect {
            if (it is LiveDashboardEvent.ShowAddPinnedToast) {
                // A fresh random id lets the button close exactly this toast, even when several
                // add toasts are stacked.
                val id = UUID.randomUUID().toString()
                state.showToast(
                    ToastData(
                        id = id,
                        message = SharedRes.strings.live_dashboard_add_pinned_toast_message.translate(context)
                            .toAnnotatedString(),
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp),
                        showCloseButton = false,
                        buttonText = SharedRes.strings.live_dashboard_add_pinned_toast_action.translate(context),
                        onButtonClick = {
                            onGoToPinned()
                            coroutineScope.launch {
                                // onButtonClick is a plain callback, so closing goes through the
                                // composition-bound scope, which is cancelled once this composable
                                // leaves the composition.
                                state.closeToast(id)
                            }
                        },
                    )
                )
            }
            // This toast gets no id and no button, so nothing here closes it; how long it stays is
            // up to ToastState. Both toast texts are resolved with the context captured at
            // composition, at the moment the event arrives.
            if (it is LiveDashboardEvent.ShowRemovePinnedToast) {
                state.showToast(
                    ToastData(
                        message = SharedRes.strings.live_dashboard_remove_pinned_toast_message.translate(context)
                            .toAnnotatedString(),
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp),
                        showCloseButton = false,
                    )
                )
            }
        }
    }
}
