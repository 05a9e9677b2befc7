/*
 * Drives the live dashboard tab menu: it keeps a view state holding the menu, the selected item
 * and that item's index, and turns child-section events into dashboard events. Menu updates arrive
 * from the use case only between resume and pause. Each update re-resolves the selection: the
 * start destination picks the first selection, and later updates keep the current item if it is
 * still offered. User taps and the Popular section's sport links also change the selection,
 * checked against the menu already held in state.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard

import com.arkivanov.decompose.value.MutableValue
import com.selrevan.app.integration.ui.navigation.live.LiveDashboardContentDestination
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.contentOrNull
import com.selrevan.core.ui.architecture.LifecycleActions
import com.selrevan.core.ui.architecture.SharedViewModel
import com.selrevan.sportsbook.choice.domain.entity.LiveDashboardMenuItem
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveDashboardMenuUseCase
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.calendar.LiveCalendarEvent
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.esport.LiveESportEvent
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.pinned.LivePinnedEvent
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.popular.LivePopularEvent
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.sport.LiveSportEvent
import kotlin.reflect.KClass

class LiveDashboardViewModel(
    private val startDestination: LiveDashboardContentDestination,
    private val observeLiveDashboardMenuUseCase: ObserveLiveDashboardMenuUseCase,
) : SharedViewModel<LiveDashboardViewState, LiveDashboardEvent>(),
    LiveDashboardScreen.Actions {

    /**
     * Every change replaces the whole state through copy, so menu, selection and index are always
     * published together.
     */
    override val viewState: MutableValue<LiveDashboardViewState> = MutableValue(LiveDashboardViewState())

    /**
     * A resume after a pause runs the use case again, but the state survives, so the next menu
     * goes through the keep-or-fallback path rather than the start destination.
     */
    override val lifecycleActions: LifecycleActions = object : LifecycleActions {
        override fun onResume() {
            observeMenuContent()
        }

        override fun onPause() {
            cancelMenuObservation()
        }
    }

    /**
     * These types are left out of type-only matching, so a Sport item does not count as present
     * just because some other Sport code exists.
     */
    private val menuItemClassesWithSportCodes: List<KClass<out LiveDashboardMenuItem>> = listOf(
        LiveDashboardMenuItem.Sport::class,
        LiveDashboardMenuItem.ESport::class
    )

    private fun observeMenuContent() {
        observeLiveDashboardMenuUseCase.execute {
            onNext { newMenu ->
                val value = viewState.value
                // Selection is null before the first successful resolution; if the start
                // destination's type is missing from the menu, it stays null and the next update
                // tries the destination again.
                val selection = if (value.selectedMenuItem == null) {
                    findMenuItemByDestination(startDestination, newMenu)
                } else {
                    // Example: Sport with code A is selected and the new menu lacks A, so the
                    // selection becomes Popular, or the first item if there is no Popular.
                    value.selectedMenuItem.processSelectionInMenu(newMenu)
                }
                viewState.value = value.copy(
                    menu = StateContent(newMenu),
                    selectedMenuItem = selection,
                    indexOfSelectedMenuItem = selection.getIndexOfSelected(newMenu),
                )
            }
        }
    }

    private fun cancelMenuObservation() {
        // The job is nullable; if the use case never ran, nothing is cancelled, and after
        // cancelling no more onNext updates touch the state.
        observeLiveDashboardMenuUseCase.job?.cancel()
    }

    // Keeps the item if the menu still offers it, otherwise falls back to the given item, then Popular, then the first entry.
    private fun LiveDashboardMenuItem?.processSelectionInMenu(viable: List<LiveDashboardMenuItem>?, firstFallback: LiveDashboardMenuItem? = null): LiveDashboardMenuItem? {
        // A menu that is not loaded (null) or an empty selection skips the check and goes straight
        // to the fallbacks, which give null when the menu is null.
        return if (viable != null && this != null && this.processSelectedMenuItemType(viable)) {
            this
        } else {
            firstFallback ?: viable?.find { it is LiveDashboardMenuItem.Popular } ?: viable?.firstOrNull()
        }
    }

    // Sport and ESport items match by sport code, all other items by their type.
    private fun LiveDashboardMenuItem.processSelectedMenuItemType(menu: List<LiveDashboardMenuItem>): Boolean {
        return menu.any {
            when {
                // Sport and ESport are checked separately, so a Sport and an ESport sharing a code
                // never match each other.
                it is LiveDashboardMenuItem.Sport && this is LiveDashboardMenuItem.Sport -> it.sportCode == this.sportCode
                it is LiveDashboardMenuItem.ESport && this is LiveDashboardMenuItem.ESport -> it.sportCode == this.sportCode
                // Example: a selected Popular item matches any Popular item in the menu.
                it::class == this::class && it::class !in menuItemClassesWithSportCodes -> true
                else -> false
            }
        }
    }

    // Index of the exact item, or else of the first item of the same type.
    internal fun LiveDashboardMenuItem?.getIndexOfSelected(viable: List<LiveDashboardMenuItem>?): Int? {
        // Uses equals, so an item is an exact match only if it compares equal to a menu entry.
        val perfectMatch = viable?.indexOf(this)
        return if (perfectMatch == null || perfectMatch == -1) {
            // Example: Sport(code A) is absent and Sport(code B) sits at index 2, so the result is
            // 2. A null receiver matches no class and gives -1, and a null menu gives null.
            viable?.indexOfFirst { it::class == this?.let { clicked -> clicked::class } }
        } else {
            perfectMatch
        }
    }

    /**
     * A tap before the menu has loaded resolves against null, which clears both the selection and
     * the index.
     */
    override fun onMenuItemSelected(item: LiveDashboardMenuItem) {
        val value = viewState.value
        val viable = value.menu.contentOrNull()
        val selection = item.processSelectionInMenu(viable)
        viewState.value = value.copy(selectedMenuItem = selection, indexOfSelectedMenuItem = selection.getIndexOfSelected(viable))
    }

    override fun onScrollToTop() {
        // Only emits an event; the view state is left unchanged.
        sendEvent(LiveDashboardEvent.ScrollToTop)
    }

    fun onPopularEvent(event: LivePopularEvent) {
        // OpenDetail and OpenStream both navigate to the match detail. OpenSport and OpenESport
        // switch to the tab with that sport code, and do nothing if the tab is missing.
        when (event) {
            is LivePopularEvent.OpenDetail -> sendEvent(LiveDashboardEvent.NavigateToDetail(event.matchId))
            is LivePopularEvent.OpenESport -> viewState.value = viewState.value.attemptSelection { it is LiveDashboardMenuItem.ESport && it.sportCode == event.sportCode }
            is LivePopularEvent.OpenSport -> viewState.value = viewState.value.attemptSelection { it is LiveDashboardMenuItem.Sport && it.sportCode == event.sportCode }
            is LivePopularEvent.OpenStream -> sendEvent(LiveDashboardEvent.NavigateToDetail(event.matchId))
            LivePopularEvent.ShowAddPinnedToast -> sendEvent(LiveDashboardEvent.ShowAddPinnedToast)
            LivePopularEvent.ShowRemovePinnedToast -> sendEvent(LiveDashboardEvent.ShowRemovePinnedToast)
        }
    }

    /**
     * Every branch is forwarded as a dashboard event and none changes the view state.
     */
    fun onCalendarEvent(event: LiveCalendarEvent) {
        when (event) {
            is LiveCalendarEvent.OpenDetail -> sendEvent(LiveDashboardEvent.NavigateToDetail(event.matchId))
            is LiveCalendarEvent.OpenStream -> sendEvent(LiveDashboardEvent.NavigateToDetail(event.matchId))
            LiveCalendarEvent.OpenCalendarSportSelector -> sendEvent(LiveDashboardEvent.OpenCalendarSportSelector)
            LiveCalendarEvent.ShowAddPinnedToast -> sendEvent(LiveDashboardEvent.ShowAddPinnedToast)
            LiveCalendarEvent.ShowRemovePinnedToast -> sendEvent(LiveDashboardEvent.ShowRemovePinnedToast)
        }
    }

    /**
     * Pinned detail and stream requests both lead to the same detail navigation.
     */
    fun onPinnedEvent(event: LivePinnedEvent) {
        when (event) {
            is LivePinnedEvent.OpenDetail -> sendEvent(LiveDashboardEvent.NavigateToDetail(event.matchId))
            is LivePinnedEvent.OpenStream -> sendEvent(LiveDashboardEvent.NavigateToDetail(event.matchId))
            LivePinnedEvent.ShowAddPinnedToast -> sendEvent(LiveDashboardEvent.ShowAddPinnedToast)
            LivePinnedEvent.ShowRemovePinnedToast -> sendEvent(LiveDashboardEvent.ShowRemovePinnedToast)
        }
    }

    /**
     * Only match detail and pin toasts are handled for sport content.
     */
    fun onSportEvent(event: LiveSportEvent) {
        when (event) {
            is LiveSportEvent.OpenMatchDetail -> sendEvent(LiveDashboardEvent.NavigateToDetail(event.matchId))
            LiveSportEvent.ShowAddPinnedToast -> sendEvent(LiveDashboardEvent.ShowAddPinnedToast)
            LiveSportEvent.ShowRemovePinnedToast -> sendEvent(LiveDashboardEvent.ShowRemovePinnedToast)
        }
    }

    /**
     * Mirrors the sport handler for e-sport content.
     */
    fun onESportEvent(event: LiveESportEvent) {
        when (event) {
            is LiveESportEvent.OpenMatchDetail -> sendEvent(LiveDashboardEvent.NavigateToDetail(event.matchId))
            LiveESportEvent.ShowAddPinnedToast -> sendEvent(LiveDashboardEvent.ShowAddPinnedToast)
            LiveESportEvent.ShowRemovePinnedToast -> sendEvent(LiveDashboardEvent.ShowRemovePinnedToast)
        }
    }

    private fun LiveDashboardViewState.attemptSelection(selector: (LiveDashboardMenuItem) -> Boolean): LiveDashboardViewState {
        // If the menu is not loaded or nothing matches, the same state instance is returned, so
        // the caller's assignment changes nothing.
        return menu.contentOrNull()?.let { items -> items.find(selector)?.let { copy(selectedMenuItem = it, indexOfSelectedMenuItem = it.getIndexOfSelected(items)) } } ?: this
    }

    /**
     * Picks the first item of the destination's type and ignores any sport code, so a Sport
     * destination selects the first Sport tab.
     */
    internal fun findMenuItemByDestination(destination: LiveDashboardContentDestination, menuItems: List<LiveDashboardMenuItem>?): LiveDashboardMenuItem? {
        return when (destination) {
            is LiveDashboardContentDestination.StsTv -> menuItems?.firstOrNull { it is LiveDashboardMenuItem.StsTv }
            is LiveDashboardContentDestination.Calendar -> menuItems?.firstOrNull { it is LiveDashboardMenuItem.Calendar }
            is LiveDashboardContentDestination.ESport -> menuItems?.firstOrNull { it is LiveDashboardMenuItem.ESport }
            is LiveDashboardContentDestination.Pinned -> menuItems?.firstOrNull { it is LiveDashboardMenuItem.Pinned }
            is LiveDashboardContentDestination.Popular -> menuItems?.firstOrNull { it is LiveDashboardMenuItem.Popular }
            is LiveDashboardContentDestination.Sport -> menuItems?.firstOrNull { it is LiveDashboardMenuItem.Sport }
            // Defers to the current selection; when called on the first menu update that selection
            // is null, so this gives Popular or else the first item.
            LiveDashboardContentDestination.Default -> viewState.value.selectedMenuItem.processSelectionInMenu(menuItems)
        }
    }
}
