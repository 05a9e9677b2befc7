/*
 * Shows a live dashboard whose one content area is a Decompose child slot, with the shown child
 * chosen by the view model's state. The view model is resolved with the start destination as a
 * Koin parameter. The component passes on the view model's view state, actions and events.
 * NavSource turns each view state into a slot navigation event, and childFactory builds the
 * matching child. Each child's output is wired back into a view-model handler, so control runs
 * from view model to slot to child and back.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.Cancellation
import com.arkivanov.decompose.router.children.NavigationSource
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.operator.map
import com.selrevan.app.integration.ui.navigation.live.LiveDashboardContentDestination
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import com.selrevan.core.ui.architecture.components.viewModel
import com.selrevan.sportsbook.choice.domain.entity.LiveDashboardMenuItem
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.LiveDashboardContent
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.calendar.LiveCalendarComponent
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.default_.LiveDashboardTransitoryComponent
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.esport.LiveESportArgs
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.esport.LiveESportComponent
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.pinned.LivePinnedComponent
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.popular.LivePopularComponent
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.sport.LiveSportArgs
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.sport.LiveSportComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.parameter.parametersOf

class LiveDashboardComponent(
    componentContext: ComponentContext,
    startDestination: LiveDashboardContentDestination = LiveDashboardContentDestination.Default,
    output: (LiveDashboardEvent) -> Unit
) : ViewModelComponent<LiveDashboardViewModel, LiveDashboardEvent>(componentContext),
    LiveDashboardScreen {

    override val output: (LiveDashboardEvent) -> Unit = output

    /**
     * The start destination goes only to the view model. The slot itself always starts at Default,
     * and the tab the view model's state selects replaces it.
     */
    override val viewModel: LiveDashboardViewModel by viewModel {
        parametersOf(startDestination)
    }

    /**
     * Must stay declared above content: NavSource reads viewState while content is being
     * initialized, so moving it below would hand NavSource an uninitialized property.
     */
    override val viewState: Value<LiveDashboardViewState> = viewModel.viewState

    /**
     * The view model itself serves as the Actions implementation, so UI calls go straight to it.
     */
    override val actions: LiveDashboardScreen.Actions = viewModel

    override val events: Flow<LiveDashboardEvent> = viewModel.events

    /**
     * With serializer set to null, Decompose does not keep the slot configuration in saved state.
     * After restoration the slot starts again at Default until the view state emits.
     */
    override val content: Value<ChildSlot<LiveDashboardContentDestination, LiveDashboardContent>> =
        childSlot(
            source = NavSource(),
            serializer = null,
            initialConfiguration = { LiveDashboardContentDestination.Default },
            key = "tabs",
            childFactory = { destination, childComponentContext ->
                when (destination) {
                    // Each child's output is a bound view-model handler, one per destination type,
                    // so child events reach the view model without passing through this component.
                    LiveDashboardContentDestination.Calendar -> LiveCalendarComponent(
                        componentContext = childComponentContext,
                        output = viewModel::onCalendarEvent
                    )

                    is LiveDashboardContentDestination.ESport -> LiveESportComponent(
                        componentContext = childComponentContext,
                        args = LiveESportArgs(sportCode = destination.sportCode),
                        output = viewModel::onESportEvent
                    )

                    LiveDashboardContentDestination.Pinned -> LivePinnedComponent(
                        componentContext = childComponentContext,
                        output = viewModel::onPinnedEvent
                    )

                    LiveDashboardContentDestination.Popular -> LivePopularComponent(
                        componentContext = childComponentContext,
                        output = viewModel::onPopularEvent
                    )

                    is LiveDashboardContentDestination.Sport -> LiveSportComponent(
                        componentContext = childComponentContext,
                        args = LiveSportArgs(sportCode = destination.sportCode),
                        output = viewModel::onSportEvent
                    )

                    LiveDashboardContentDestination.StsTv -> TODO("https://issues.example/browse/TSPB-4141")
                    // Shown whenever no menu item is selected. It is built without the child
                    // context or an output.
                    LiveDashboardContentDestination.Default -> LiveDashboardTransitoryComponent()
                }
            }
        )

    /**
     * Maps one menu item to one destination and carries sportCode across for sport and e-sport
     * items. For example, Sport(code) becomes Sport(code), which the factory turns into
     * LiveSportArgs(code).
     */
    private fun LiveDashboardMenuItem.toDestination(): LiveDashboardContentDestination =
        when (this) {
            is LiveDashboardMenuItem.StsTv -> LiveDashboardContentDestination.StsTv
            is LiveDashboardMenuItem.Calendar -> LiveDashboardContentDestination.Calendar
            is LiveDashboardMenuItem.ESport -> LiveDashboardContentDestination.ESport(sportCode)
            is LiveDashboardMenuItem.Pinned -> LiveDashboardContentDestination.Pinned
            is LiveDashboardMenuItem.Popular -> LiveDashboardContentDestination.Popular
            is LiveDashboardMenuItem.Sport -> LiveDashboardContentDestination.Sport(sportCode)
        }

    // Switches the content slot to the tab of the currently selected menu item.
    private inner class NavSource : NavigationSource<SlotNavigation.Event<LiveDashboardContentDestination>> {

        /**
         * A null selectedMenuItem falls back to Default. Each event's transformer ignores the
         * current configuration and returns the new tab, and its completion callback does nothing.
         * Because Decompose Values deliver their current value on subscribe, the slot moves to the
         * selected tab as soon as it subscribes.
         */
        private val relay = viewState
            .map { state ->
                state.selectedMenuItem?.toDestination()
                    ?: LiveDashboardContentDestination.Default
            }
            .map { newTab ->
                SlotNavigation.Event<LiveDashboardContentDestination>(
                    { newTab },
                    { _, _ -> }
                )
            }

        /**
         * Observers are passed straight to the mapped view state; the returned Cancellation
         * unsubscribes them.
         */
        override fun subscribe(observer: (SlotNavigation.Event<LiveDashboardContentDestination>) -> Unit): Cancellation = relay.subscribe(observer)
    }
}
