/*
 * Hosts the live match detail screen by keeping a LiveDetailViewModel for the match id, passing on
 * its state, actions and events as the screen contract, and showing one tab child in a Decompose
 * slot. The UI does not make slot calls to change the tab. Instead, NavSource turns every view
 * state emission into a slot event, so tab changes have to go through the view model. Statistics
 * and tracker children send their events back into viewModel::onEvent, and the video child's
 * output is dropped.
 */
package com.selrevan.sportsbook.choice.ui.live.detail

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.Cancellation
import com.arkivanov.decompose.router.children.NavigationSource
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.operator.map
import com.selrevan.app.integration.domain.entity.WebViewType
import com.selrevan.core.domain.contentOrNull
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import com.selrevan.sportsbook.choice.ui.live.LiveScreen
import com.selrevan.sportsbook.choice.ui.live.detail.LiveDetailViewState.Companion.Tab
import com.selrevan.sportsbook.choice.ui.live.detail.tab.LiveDetailTab
import com.selrevan.sportsbook.choice.ui.live.detail.tab.LiveDetailTabDestination
import com.selrevan.sportsbook.choice.ui.live.detail.tab.NoItem
import com.selrevan.sportsbook.choice.ui.live.detail.tab.statistics.LiveDetailStatisticsComponent
import com.selrevan.sportsbook.choice.ui.live.detail.tab.tracker.LiveDetailTrackerComponent
import com.selrevan.sportsbook.choice.ui.live.detail.video.LiveDetailVideoArgs
import com.selrevan.sportsbook.choice.ui.live.detail.video.LiveDetailVideoComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools

class LiveDetailComponent(
    componentContext: ComponentContext,
    private val args: LiveDetailArgs,
    override val output: (LiveDetailEvent) -> Unit,
) : ViewModelComponent<LiveDetailViewModel, LiveDetailEvent>(componentContext),
    LiveDetailScreen,
    LiveScreen {
    // Reuses the retained view model, otherwise resolves it from Koin and retains it.
    override val viewModel: LiveDetailViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        // The class itself is the retention key, so this component's instanceKeeper holds at most
        // one LiveDetailViewModel.
        val key = LiveDetailViewModel::class
        // A retained instance skips Koin entirely, so args.matchId only reaches the view model
        // when it is first created.
        instanceKeeper.get(key) as LiveDetailViewModel?
            ?: (this as KoinComponent).let { koinComponent ->
                val scope = if (koinComponent is KoinScopeComponent) {
                    koinComponent.scope
                } else {
                    koinComponent.getKoin().scopeRegistry.rootScope
                }
                // The match id is handed to the view model definition as its parameter, and the
                // new instance is stored so that a later read after recreation finds it.
                scope.get<LiveDetailViewModel>(LiveDetailViewModel::class, null) { parametersOf(args.matchId) }
                    .also { instanceKeeper.put(key, it) }
            }
    }

    /**
     * Reading viewModel here forces the lazy block during construction. This property must be set
     * before tabNavigation, whose NavSource maps viewState as soon as it is built.
     */
    override val viewState = viewModel.viewState
    /**
     * The view model itself serves as the screen's Actions, so UI calls go straight to it.
     */
    override val actions: LiveDetailScreen.Actions = viewModel
    override val events: Flow<LiveDetailEvent> = viewModel.events

    /**
     * The tab comes back from the retained view model on recreation; back presses are left to the parent
     * because tabs are not a back stack.
     */
    override val tabNavigation: Value<ChildSlot<LiveDetailTabDestination, LiveDetailTab>> =
        childSlot(
            source = NavSource(),
            key = "tabs",
            initialConfiguration = {
                LiveDetailViewState.defaultTab.toDestination(matchId = args.matchId)
            },
            serializer = null,
            handleBackButton = false,
        ) { destination, childContext ->
            when (destination) {
                is LiveDetailTabDestination.Chat ->
                    TODO("Chat not yet implemented, blocked by TL-747")

                is LiveDetailTabDestination.Overview ->
                    NoItem

                is LiveDetailTabDestination.Statistics ->
                    LiveDetailStatisticsComponent(
                        componentContext = childContext,
                        type = WebViewType.LiveStatistics(
                            matchId = destination.matchId,
                            statisticsId = destination.statisticsId,
                            autoplay = false,
                        ),
                        output = viewModel::onEvent,
                    )

                is LiveDetailTabDestination.Tracker -> LiveDetailTrackerComponent(
                    componentContext = childContext,
                    matchId = args.matchId,
                    output = viewModel::onEvent,
                )

                is LiveDetailTabDestination.Video -> LiveDetailVideoComponent(
                    componentContext = childContext,
                    args = LiveDetailVideoArgs(matchId = destination.matchId),
                    output = {},
                )
            }
        }

    /**
     * Only STATS uses statisticsId, and every other tab ignores it. Callers here always pass
     * args.matchId, so each destination carries the same match id.
     */
    private fun LiveDetailViewState.Companion.Tab.toDestination(
        matchId: Long,
        statisticsId: String? = null,
    ) = when (this) {
        Tab.OVERVIEW -> LiveDetailTabDestination.Overview(matchId)
        Tab.TRACKER -> LiveDetailTabDestination.Tracker(matchId)
        Tab.VIDEO -> LiveDetailTabDestination.Video(matchId)
        // For example, STATS with a header statisticsId of "42" gives Statistics(matchId, "42").
        // Before the header has content, contentOrNull() gives null and the id stays null.
        Tab.STATS -> LiveDetailTabDestination.Statistics(
            matchId = matchId,
            statisticsId = statisticsId,
        )

        Tab.CHAT -> LiveDetailTabDestination.Chat(matchId)
    }

    private inner class NavSource : NavigationSource<SlotNavigation.Event<LiveDetailTabDestination>> {
        /**
         * Each state emission becomes an event whose transformer ignores the current configuration
         * and returns the derived destination, with an empty completion callback. Emissions that
         * leave the tab unchanged still produce an event, and a changed header statisticsId on
         * STATS gives a new Statistics destination.
         */
        private val relay = viewState.map { state ->
            state.selectedTab.toDestination(
                matchId = args.matchId,
                statisticsId = state.header.contentOrNull()?.statisticsId,
            )
        }.map { newTab ->
            SlotNavigation.Event<LiveDetailTabDestination>(
                { newTab },
                { _, _ -> },
            )
        }

        /**
         * Each observer is subscribed through the mapped chain to the view model's viewState, and
         * the returned Cancellation stops that delivery.
         */
        override fun subscribe(observer: (SlotNavigation.Event<LiveDetailTabDestination>) -> Unit): Cancellation = relay.subscribe(observer)
    }
}
