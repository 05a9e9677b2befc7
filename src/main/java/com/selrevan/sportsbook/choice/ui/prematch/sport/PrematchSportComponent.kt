/*
 * Builds the prematch sport screen component: it exposes a retained view model's state, actions
 * and events, and hosts one child slot that shows either a regions tab or an events tab. The view
 * model is resolved lazily from Koin with the screen args and kept in instanceKeeper, so it
 * outlives this component's recreation. The slot is driven by viewState. Each selected tab is
 * mapped to a destination carrying the sport id, and the slot is switched to it. Each child's
 * output is wired to a handler on the view model.
 */
package com.selrevan.sportsbook.choice.ui.prematch.sport

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.Cancellation
import com.arkivanov.decompose.router.children.NavigationSource
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.operator.map
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import com.selrevan.sportsbook.choice.ui.prematch.sport.sportEvents.PrematchSportEventsArgs
import com.selrevan.sportsbook.choice.ui.prematch.sport.sportEvents.PrematchSportSportEventsComponent
import com.selrevan.sportsbook.choice.ui.prematch.sport.sportRegions.PrematchSportRegionsArgs
import com.selrevan.sportsbook.choice.ui.prematch.sport.sportRegions.PrematchSportSportRegionsComponent
import com.selrevan.sportsbook.choice.ui.prematch.sport.tab.PrematchSportTab
import com.selrevan.sportsbook.choice.ui.prematch.sport.tab.PrematchTabDestination
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools

class PrematchSportComponent(
    componentContext: ComponentContext,
    private val args: PrematchSportArgs,
    override val output: (PrematchSportEvent) -> Unit,
) : ViewModelComponent<PrematchSportViewModel, PrematchSportEvent>(componentContext),
    PrematchSportScreen {

    override val viewModel: PrematchSportViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        // Reuse the retained instance, otherwise resolve a new one from Koin and retain it
        val key = PrematchSportViewModel::class
        // instanceKeeper holds the view model under its class key. A miss returns null, and only
        // then is a new instance resolved.
        instanceKeeper.get(key) as PrematchSportViewModel? ?: run {
            val koinComponent = this as KoinComponent
            // The component's own Koin scope is used when it has one; otherwise the definition is
            // looked up in the root scope.
            val scope = if (koinComponent is KoinScopeComponent) {
                koinComponent.scope
            } else {
                koinComponent.getKoin().scopeRegistry.rootScope
            }
            // The screen args are passed as definition parameters. The result is stored under the
            // same key so that later lookups reuse it.
            scope.get<PrematchSportViewModel>(key, null) { parametersOf(args) }
                .also { instanceKeeper.put(key, it) }
        }
    }

    /**
     * This is the first read of viewModel, so the lazy resolution runs here, during construction,
     * before the slot below subscribes to viewState.
     */
    override val viewState: Value<PrematchSportViewState> = viewModel.viewState

    /**
     * The view model itself implements the Actions interface, so UI calls go straight to it.
     */
    override val actions: PrematchSportScreen.Actions = viewModel

    override val events: Flow<PrematchSportEvent> = viewModel.events

    /**
     * Must be declared after viewState, because NavSource reads viewState while this initializer
     * runs. The selected tab comes back from the retained view model; back presses are left to the
     * parent.
     */
    override val tabNavigation: Value<ChildSlot<PrematchTabDestination, PrematchSportTab>> = childSlot(
        source = NavSource(),
        key = "tabs",
        initialConfiguration = { PrematchSportViewState.defaultTab.toDestination(args.sportId) },
        serializer = null,
        handleBackButton = false,
    ) { configuration, componentContext ->
        when (configuration) {
            is PrematchTabDestination.Regions -> {
                // The args on the right still mean the screen's property, because a local is not
                // in scope inside its own initializer.
                val args = PrematchSportRegionsArgs(
                    sportId = args.sportId,
                    sportCode = args.sportCode,
                )
                // Region events from this tab are handed to the view model rather than to this
                // screen's output.
                PrematchSportSportRegionsComponent(
                    componentContext = componentContext,
                    args = args,
                    output = viewModel::onPrematchSportRegionEvent,
                )
            }

            is PrematchTabDestination.Events -> {
                val args = PrematchSportEventsArgs(
                    sportId = args.sportId,
                )
                PrematchSportSportEventsComponent(
                    componentContext = componentContext,
                    args = args,
                    output = viewModel::onPrematchSportEventsEvent,
                )
            }
        }
    }

    /**
     * This adapts viewState into the slot's navigation source, so tab changes happen only through
     * view-model state.
     */
    private inner class NavSource : NavigationSource<SlotNavigation.Event<PrematchTabDestination>> {

        // Switches the slot to the destination of the currently selected tab
        private val relay = viewState.map {
            // For example, with selectedTab REGIONS and sportId 5, this yields Regions(5).
            it.selectedTab.toDestination(args.sportId)
        }.map {
            // The transformer ignores the current slot configuration and always returns the mapped
            // destination. Completion needs no follow-up.
            SlotNavigation.Event<PrematchTabDestination>(
                transformer = { _ -> it },
                onComplete = { _, _ -> },
            )
        }

        /**
         * Each observer subscribes to the mapped Value directly; the returned Cancellation ends
         * that subscription.
         */
        override fun subscribe(observer: (SlotNavigation.Event<PrematchTabDestination>) -> Unit): Cancellation = relay.subscribe(observer)
    }

    /**
     * Both tab values are covered, so the when is exhaustive, and each destination carries the
     * given sport id.
     */
    private fun PrematchSportViewState.Companion.Tab.toDestination(sportId: Long): PrematchTabDestination = when (this) {
        PrematchSportViewState.Companion.Tab.EVENTS -> PrematchTabDestination.Events(sportId)
        PrematchSportViewState.Companion.Tab.REGIONS -> PrematchTabDestination.Regions(sportId)
    }
}
