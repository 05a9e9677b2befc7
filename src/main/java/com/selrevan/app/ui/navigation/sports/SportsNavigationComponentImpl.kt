/*
 * Hosts the pre-match sports browsing flow as one Decompose child stack and turns each screen's
 * output events into stack changes or host callbacks. The stack always starts from
 * `initDestination`, and `childFactory` builds one screen component per destination, wiring each
 * to its own event handler. The init block watches the active child and mirrors its bottom-bar,
 * header and betslip flags into this component's values, and it clears the header colour for
 * screens that don't set their own. The "navigate up" helpers cut the stack back to a matching
 * ancestor and then push the target in a second navigation.
 */
package com.selrevan.app.ui.navigation.sports

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.router.stack.backStack
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.domain.entity.WebViewType
import com.selrevan.app.integration.ui.components.webview.WebViewEvent
import com.selrevan.app.integration.ui.navigation.SportsNavigationDestination
import com.selrevan.core.domain.extensions.asFlow
import com.selrevan.core.domain.extensions.componentCoroutineScope
import com.selrevan.sportsbook.choice.integration.domain.entity.League
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.Region
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport
import com.selrevan.sportsbook.choice.ui.CustomColorHeaderComponent
import com.selrevan.sportsbook.choice.ui.prematch.PrematchScreen
import com.selrevan.sportsbook.choice.ui.prematch.allsports.PrematchAllSportsComponent
import com.selrevan.sportsbook.choice.ui.prematch.allsports.PrematchAllSportsEvent
import com.selrevan.sportsbook.choice.ui.prematch.allsports.PrematchAllSportsScreen
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.PrematchEventDetailArgs
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.PrematchEventDetailComponent
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.PrematchEventDetailEvent
import com.selrevan.sportsbook.choice.ui.prematch.league.PrematchLeagueArgs
import com.selrevan.sportsbook.choice.ui.prematch.league.PrematchLeagueComponent
import com.selrevan.sportsbook.choice.ui.prematch.league.PrematchLeagueEvent
import com.selrevan.sportsbook.choice.ui.prematch.region.PrematchRegionArgs
import com.selrevan.sportsbook.choice.ui.prematch.region.PrematchRegionComponent
import com.selrevan.sportsbook.choice.ui.prematch.region.PrematchRegionEvent
import com.selrevan.sportsbook.choice.ui.prematch.sport.PrematchSportArgs
import com.selrevan.sportsbook.choice.ui.prematch.sport.PrematchSportComponent
import com.selrevan.sportsbook.choice.ui.prematch.sport.PrematchSportEvent
import com.selrevan.sportsbook.choice.ui.prematch.statistics.PrematchStatisticsComponent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The host passes callbacks for opening the market selector (sport id, optional region id,
 * optional league id), opening a PDF URL, setting the header colour (null resets it), and
 * forwarding deep links through `output`.
 */
class SportsNavigationComponentImpl(
    componentContext: ComponentContext,
    initDestination: SportsNavigationDestination = SportsNavigationDestination.SportsList,
    private val openMarketSelector: (
        Long, Long?, Long?
    ) -> Unit,
    private val openPdfLink: (String) -> Unit,
    private val setHeaderColor: (String?) -> Unit,
    private val output: (SportsNavigationEvent) -> Unit
) : SportsNavigationComponent, ComponentContext by componentContext {

    /**
     * This is the single source of stack changes for `stack`; every push, pop and rewrite in this
     * class goes through it.
     */
    private val navigator = StackNavigation<SportsNavigationDestination>()

    /**
     * No serializer is given, so the stack is not saved as state and is rebuilt from
     * `initialStack` when recreated. Because `handleBackButton` is true, system back pops the
     * stack while the back stack is non-empty.
     */
    override val stack: Value<ChildStack<SportsNavigationDestination, PrematchScreen>> = childStack(
        source = navigator,
        serializer = null,
        initialStack = { listOf(initDestination) },
        key = "DefaultChildStack",
        handleBackButton = true,
        childFactory = { destination, componentContext ->
            when (destination) {
                is SportsNavigationDestination.SportsList -> {
                    // The list screen is the root that the navigate-up helpers and
                    // `clearBackStack` cut back to.
                    PrematchAllSportsComponent(
                        componentContext = componentContext,
                        output = ::onPrematchAllSportsEvent
                    )
                }

                is SportsNavigationDestination.SportDetail -> {
                    PrematchSportComponent(
                        componentContext = componentContext,
                        args = PrematchSportArgs(
                            sportId = destination.sportId,
                            sportCode = destination.sportCode
                        ),
                        output = ::onSportDetailEvent
                    )
                }

                is SportsNavigationDestination.Region -> {
                    PrematchRegionComponent(
                        componentContext = componentContext,
                        args = PrematchRegionArgs(
                            sportId = destination.sportId,
                            regionId = destination.regionId
                        ),
                        output = ::onRegionEvent
                    )
                }

                is SportsNavigationDestination.League -> {
                    PrematchLeagueComponent(
                        componentContext = componentContext,
                        args = PrematchLeagueArgs(
                            sportId = destination.sportId,
                            regionId = destination.regionId,
                            leagueId = destination.leagueId
                        ),
                        output = ::onLeagueEvent
                    )
                }

                is SportsNavigationDestination.EventDetail -> {
                    PrematchEventDetailComponent(
                        componentContext = componentContext,
                        args = PrematchEventDetailArgs(
                            matchId = destination.matchId
                        ),
                        output = ::onEventDetailEvent
                    )
                }

                is SportsNavigationDestination.Statistics -> {
                    // The statistics web view always shows a back icon, and its `Close` event pops
                    // this entry.
                    PrematchStatisticsComponent(
                        componentContext = componentContext,
                        type = WebViewType.PrematchStatistics(
                            matchId = destination.matchId,
                            betradarId = destination.betradarId,
                            isBackIconNeeded = true
                        ),
                        output = ::onWebEvent
                    )
                }
            }
        }
    )

    /**
     * The three flags start as true and keep their last value until the new active child's flows
     * emit.
     */
    private val privateShowBottomBar = MutableValue(true)
    override val showBottomBar: Value<Boolean> = privateShowBottomBar

    private val privateShowHeader = MutableValue(true)
    override val showHeader: Value<Boolean> = privateShowHeader

    private val privateShowBetslip = MutableValue(true)
    override val showBetslip: Value<Boolean> = privateShowBetslip

    init {
        // Both collectors live in the component's coroutine scope, so they stop when this
        // component is destroyed.
        componentCoroutineScope().launch {
            // Resets the header colour unless the active screen sets its own
            launch {
                // This runs on every stack change, so an earlier colour set through
                // `SetHeaderColor` is cleared once a screen without its own header colour becomes
                // active.
                stack.asFlow().collect { childStack ->
                    if (childStack.active.instance !is CustomColorHeaderComponent) {
                        setHeaderColor(null)
                    }
                }
            }

            // Reads stack.active on every stack change, including the initial one and system
            // back's pops (which bypass the navigator), so the flags follow the active screen.
            var flagsJob: Job? = null
            // The previous screen's collectors must be cancelled first; otherwise a screen that is
            // no longer active could keep overwriting the flags after a push or pop.
            stack.subscribe {
                flagsJob?.cancel()
                flagsJob = componentCoroutineScope().launch {
                    launch {
                        stack.active.instance.showBottomMenu().asFlow().collect {
                            privateShowBottomBar.value = it
                        }
                    }
                    launch {
                        stack.active.instance.showHeader().asFlow().collect {
                            privateShowHeader.value = it
                        }
                    }
                    launch {
                        stack.active.instance.showBetslip().asFlow().collect {
                            privateShowBetslip.value = it
                        }
                    }
                }
            }
        }
    }

    /**
     * On an empty back stack the pop has nothing to remove; the stack never drops below its root.
     */
    override fun navigateBack() {
        navigator.pop()
    }

    /**
     * Pressing the tab again on the root scrolls the all-sports list to the top if that list is
     * the root; on any other root it does nothing. Otherwise the stack is cut to its first entry,
     * e.g. [SportsList, SportDetail, League] becomes [SportsList].
     */
    override fun clearBackStack() {
        if (stack.backStack.isEmpty()) {
            val instance = stack.active.instance as? PrematchAllSportsScreen
            instance?.actions?.onScrollToTop()
        } else {
            navigator.navigate(
                onComplete = { _, _ -> },
                transformer = { stack ->
                    stack.take(1)
                },
            )
        }
    }

    /**
     * `Close` pops the statistics screen, and deep links go up to the host together with the login
     * flag.
     */
    private fun onWebEvent(event: WebViewEvent) {
        when (event) {
            WebViewEvent.Close -> {
                navigateBack()
            }

            is WebViewEvent.OpenDeepLink -> {
                output(SportsNavigationEvent.DeepLink(event.deepLink, event.isLoggedIn))
            }

            // A redirect home is ignored here, so the stack stays as it is.
            WebViewEvent.RedirectToHome -> {}
            // The page scrolls itself on this event.
            WebViewEvent.ScrollToTop -> Unit
        }
    }

    /**
     * Both pushes keep the current stack below the new screen, so back returns to the list.
     */
    private fun onPrematchAllSportsEvent(event: PrematchAllSportsEvent) {
        when (event) {
            is PrematchAllSportsEvent.NavigateToLeagueDetail -> {
                navigator.push(
                    SportsNavigationDestination.League(
                        sportId = event.league.sportId,
                        leagueId = event.league.id,
                        regionId = event.league.regionId
                    )
                )
            }

            is PrematchAllSportsEvent.NavigateToSportDetail -> {
                navigator.push(
                    SportsNavigationDestination.SportDetail(
                        sportId = event.sport.id,
                        sportCode = event.sport.code
                    )
                )
            }

            PrematchAllSportsEvent.PopBackStack -> navigateBack()
            // Here the list screen handles its own scroll, so the event needs no navigation.
            PrematchAllSportsEvent.ScrollToTop -> {}
        }
    }

    /**
     * Each `Open…` push adds a screen on top of the sport detail. Market selection is scoped to
     * the sport only, so the region and league ids are null.
     */
    private fun onSportDetailEvent(event: PrematchSportEvent) {
        when (event) {
            PrematchSportEvent.PopBackStack -> navigateBack()
            is PrematchSportEvent.OpenLeague -> {
                navigator.push(
                    SportsNavigationDestination.League(
                        sportId = event.league.sportId,
                        leagueId = event.league.id,
                        regionId = event.league.regionId
                    )
                )
            }

            is PrematchSportEvent.OpenMatchDetail -> {
                navigator.push(
                    SportsNavigationDestination.EventDetail(
                        matchId = event.match.id
                    )
                )
            }

            is PrematchSportEvent.OpenMarketSelector -> {
                openMarketSelector(event.sportId, null, null)
            }

            is PrematchSportEvent.OpenRegion -> {
                navigator.push(
                    SportsNavigationDestination.Region(
                        sportId = event.region.sportId,
                        regionId = event.region.id
                    )
                )
            }

            is PrematchSportEvent.OpenStatistics -> {
                // When the match has no betradar id, nothing happens, so the tap has no visible
                // effect.
                navigateToStatisticsIfAvailable(event.match)
            }
        }
    }

    /**
     * Region and sport links from a league rewrite the stack through the navigate-up helpers
     * instead of pushing, so the same screens don't pile up.
     */
    private fun onLeagueEvent(event: PrematchLeagueEvent) {
        when (event) {
            is PrematchLeagueEvent.OpenMatchDetail -> {
                navigator.push(SportsNavigationDestination.EventDetail(event.match.id))
            }

            is PrematchLeagueEvent.OpenStatistics -> {
                navigateToStatisticsIfAvailable(event.match)
            }

            PrematchLeagueEvent.PopBackStack -> navigateBack()
            is PrematchLeagueEvent.OpenRegion -> {
                navigateUpToRegion(event.region)
            }

            is PrematchLeagueEvent.OpenSport -> {
                navigateUpToSport(event.sport)
            }

            is PrematchLeagueEvent.OpenMarketSelector -> {
                // The league screen passes all three ids, so the market selector is scoped down to
                // the league.
                openMarketSelector(event.sportId, event.regionId, event.leagueId)
            }
        }
    }

    private fun onRegionEvent(event: PrematchRegionEvent) {
        when (event) {
            PrematchRegionEvent.PopBackStack -> {
                navigateBack()
            }

            is PrematchRegionEvent.OpenMatchDetail -> {
                navigator.push(SportsNavigationDestination.EventDetail(event.match.id))
            }

            is PrematchRegionEvent.OpenStatistics -> {
                navigateToStatisticsIfAvailable(event.match)
            }

            is PrematchRegionEvent.OpenSport -> {
                navigateUpToSport(event.sport)
            }

            is PrematchRegionEvent.OpenMarketSelector -> {
                // Region scope: the league id is null.
                openMarketSelector(event.sportId, event.regionId, null)
            }
        }
    }

    /**
     * Statistics need both ids, so a match whose `betradarId` is null is skipped.
     */
    private fun navigateToStatisticsIfAvailable(match: Match) {
        match.betradarId.let { betradarId ->
            if (betradarId != null) {
                navigator.push(
                    SportsNavigationDestination.Statistics(
                        matchId = match.id,
                        betradarId = betradarId
                    )
                )
            }
        }
    }

    /**
     * Breadcrumb links from the event detail (league, region, sport) go through the navigate-up
     * helpers; web links are ignored; PDFs, header colour and deep links go to the host callbacks.
     */
    private fun onEventDetailEvent(event: PrematchEventDetailEvent) {
        when (event) {
            PrematchEventDetailEvent.PopBackStack -> navigateBack()
            is PrematchEventDetailEvent.OpenLeague -> {
                navigateUpToLeague(event.league)
            }

            is PrematchEventDetailEvent.OpenRegion -> {
                navigateUpToRegion(event.region)
            }

            is PrematchEventDetailEvent.OpenSport -> {
                navigateUpToSport(event.sport)
            }

            is PrematchEventDetailEvent.OpenWebLink -> {}
            is PrematchEventDetailEvent.OpenPdfLink -> {
                openPdfLink.invoke(event.url)
            }

            is PrematchEventDetailEvent.SetHeaderColor -> {
                setHeaderColor.invoke(event.color)
            }

            is PrematchEventDetailEvent.OpenDeepLink -> {
                output(SportsNavigationEvent.DeepLink(event.deepLink, event.isLoggedIn))
            }
        }
    }

    /**
     * Matches a sport-detail entry only by sport id; the sport code is not compared.
     */
    private fun SportsNavigationDestination.isSportDetail(sportId: Long): Boolean {
        return this is SportsNavigationDestination.SportDetail && this.sportId == sportId
    }

    /**
     * Matches on region id alone; the region's sport id is not compared.
     */
    private fun SportsNavigationDestination.isRegionDetail(regionId: Long): Boolean {
        return this is SportsNavigationDestination.Region && this.regionId == regionId
    }

    // Pops back to the sports list, then pushes the sport detail
    private fun navigateUpToSport(sport: Sport) {
        // The push in `onComplete` runs as a second navigation after the cut-down stack has been
        // applied, so the two changes reach subscribers one after the other.
        navigator.navigate(
            onComplete = { _, _ ->
                navigator.push(
                    SportsNavigationDestination.SportDetail(
                        sportId = sport.id,
                        sportCode = sport.code
                    )
                )
            },
            transformer = { stack ->
                if (stack.isNotEmpty()) {
                    // This walks backward from the top to find the newest list entry. With
                    // [SportsList, SportDetail(1), League, EventDetail], `previous()` reaches
                    // index 0, `nextIndex()` is 0, and `take(1)` leaves [SportsList]. The sport
                    // detail is then pushed on top of it.
                    val iterator = stack.listIterator(stack.size)
                    while (iterator.hasPrevious()) {
                        if (iterator.previous() is SportsNavigationDestination.SportsList) {
                            // After `previous()`, `nextIndex()` is the index of the entry just
                            // returned, so +1 keeps that entry as the new top.
                            return@navigate stack.take(iterator.nextIndex() + 1)
                        }
                    }
                }
                listOf(SportsNavigationDestination.SportsList)
            }
        )
    }

    // Pops back to the sports list or the region's sport, then pushes the region
    private fun navigateUpToRegion(region: Region) {
        // The stack is cut back to the nearest list or detail of the same sport, so the region
        // lands under its own sport where that sport is already open.
        navigator.navigate(
            onComplete = { _, _ ->
                navigator.push(
                    SportsNavigationDestination.Region(
                        sportId = region.sportId,
                        regionId = region.id
                    )
                )
            },
            transformer = { stack ->
                if (stack.isNotEmpty()) {
                    val iterator = stack.listIterator(stack.size)
                    while (iterator.hasPrevious()) {
                        val destination = iterator.previous()
                        // The list or a detail of the region's sport ends the search, whichever is
                        // nearer the top. With [SportsList, SportDetail(5), League(5,7,8)] and
                        // region sport 5, the cut gives [SportsList, SportDetail(5)], and the
                        // region is pushed on top.
                        if (destination is SportsNavigationDestination.SportsList ||
                            destination.isSportDetail(sportId = region.sportId)
                        ) {
                            return@navigate stack.take(iterator.nextIndex() + 1)
                        }
                    }
                }
                listOf(SportsNavigationDestination.SportsList)
            }
        )
    }

    // Pops back to the sports list, the league's sport or its region, then pushes the league
    private fun navigateUpToLeague(league: League) {
        // If neither the list nor a matching ancestor is found, the stack is replaced with
        // [SportsList] before the league is pushed.
        navigator.navigate(
            onComplete = { _, _ ->
                navigator.push(
                    SportsNavigationDestination.League(
                        sportId = league.sportId,
                        leagueId = league.id,
                        regionId = league.regionId
                    )
                )
            },
            transformer = { stack ->
                if (stack.isNotEmpty()) {
                    val iterator = stack.listIterator(stack.size)
                    while (iterator.hasPrevious()) {
                        // The nearest of the list, the league's sport detail or its region detail
                        // wins. With [SportsList, Region(regionId 7), EventDetail] and league
                        // region 7, the cut keeps [SportsList, Region], and the league is pushed
                        // above it.
                        when (val destination = iterator.previous()) {
                            is SportsNavigationDestination.SportsList -> {
                                return@navigate stack.take(iterator.nextIndex() + 1)
                            }

                            else -> {
                                if (destination.isSportDetail(sportId = league.sportId) ||
                                    destination.isRegionDetail(regionId = league.regionId)
                                ) {
                                    return@navigate stack.take(iterator.nextIndex() + 1)
                                }
                            }
                        }
                    }
                }
                listOf(SportsNavigationDestination.SportsList)
            }
        )
    }
}
