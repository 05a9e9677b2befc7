/*
 * View model for the prematch screen of one league. Every data source writes into a single
 * MutableValue view state by copying it, so each callback swaps the whole state at once. onResume
 * starts observations for the league, favourite flag, betslip, links and featured events. Sport,
 * region, time filter and selected market type are observed only when args holds both a region and
 * a sport id. onPause cancels the jobs held by the observation use cases. User actions either
 * write through setter use cases or send PrematchLeagueEvent navigation events.
 */
package com.selrevan.sportsbook.choice.ui.prematch.league

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.value.MutableValue
import com.selrevan.core.domain.StateContent
import com.selrevan.sportsbook.choice.ui.prematch.MarketsDefinition
import com.selrevan.core.domain.StateEmpty
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.contentOrNull
import com.selrevan.core.domain.tools.haptic.HapticTool
import com.selrevan.core.ui.architecture.LifecycleActions
import com.selrevan.core.ui.architecture.SharedViewModel
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.betting.integration.domain.usecase.ObserveItemsUseCase
import com.selrevan.sportsbook.betting.integration.domain.usecase.ToggleItemArgs
import com.selrevan.sportsbook.betting.integration.domain.usecase.ToggleItemUseCase
import com.selrevan.sportsbook.choice.domain.entity.MarketType
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemoveFavoriteLeagueUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetFeaturedEventsUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetLinksUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetObservablePrematchTimeFilterUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetPrematchMarketFiltersArgs
import com.selrevan.sportsbook.choice.domain.usecase.GetPrematchMarketFiltersUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetPrematchOfferByMarketTypeUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetPrematchOfferByMarketTypeUseCaseArgs
import com.selrevan.sportsbook.choice.domain.usecase.GetPrematchTimeFilterUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLeagueFavouriteStateUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLeagueUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveRegionUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveSelectedMarketTypeUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveSportUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SetPrematchTimeFilterUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SetSelectedMarketTypeUseCase
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.integration.domain.mapping.toPrematchCouponItem
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter
import com.selrevan.sportsbook.choice.ui.prematch.Breadcrumb

import kotlinx.coroutines.launch

class PrematchLeagueViewModel(
    internal val args: PrematchLeagueArgs,
    private val observeSportUseCase: ObserveSportUseCase,
    private val observeLeagueUseCase: ObserveLeagueUseCase,
    private val addOrRemoveFavoriteLeagueUseCase: AddOrRemoveFavoriteLeagueUseCase,
    private val observableTimeFilterUseCase: GetObservablePrematchTimeFilterUseCase,
    private val currentTimeFilterUseCase: GetPrematchTimeFilterUseCase,
    private val marketFiltersUseCase: GetPrematchMarketFiltersUseCase,
    private val observeRegionUseCase: ObserveRegionUseCase,
    private val offerUseCase: GetPrematchOfferByMarketTypeUseCase,
    private val setTimeFilterUseCase: SetPrematchTimeFilterUseCase,
    private val observeLeagueFavouriteStateUseCase: ObserveLeagueFavouriteStateUseCase,
    private val observeSelectedMarkerTypeUseCase: ObserveSelectedMarketTypeUseCase,
    private val setSelectedMarketTypeUseCase: SetSelectedMarketTypeUseCase,
    private val getFeaturedEventsUseCase: GetFeaturedEventsUseCase,
    private val toggleItemsUseCase: ToggleItemUseCase,
    private val observeBetslipItemsUseCase: ObserveItemsUseCase,
    private val getLinksUseCase: GetLinksUseCase,
    internal val hapticTool: HapticTool,
) : SharedViewModel<PrematchLeagueViewState, PrematchLeagueEvent>(), PrematchLeagueScreen.Actions {

    /**
     * Holds the whole screen state. Each update reads the current value and replaces it with a
     * copy, so the last writer wins for any field it sets.
     */
    override val viewState = MutableValue(PrematchLeagueViewState())

    // Market selected just before refresh set the market state to loading.
    private var marketBeforeLoading: MarketType? = null

    /**
     * Lifecycle hooks for the screen. Observations are restarted on every resume because onPause
     * cancels them.
     */
    override val lifecycleActions = object : LifecycleActions {
        override fun onResume() {
            observeLeague()
            getLinks()
            observeBetslip()
            getFeaturedEvents()
            val regionId = args.regionId
            val sportId = args.sportId
            // Both ids must be present. If either is null, none of these four observations start,
            // and the sport, region, time filter and market stay at their defaults.
            if (regionId != null && sportId != null) {
                observeSport(sportId)
                observeRegion(regionId)
                observeTimeFilter(sportId)
                observeSelectedMarketType(sportId)
            }
        }

        override fun onPause() {
            cancelDataObservation()
        }
    }

    /**
     * A use case whose job was never started has a null job, and the safe call skips it.
     */
    private fun cancelDataObservation() {
        observeSportUseCase.job?.cancel()
        observeLeagueUseCase.job?.cancel()
        observableTimeFilterUseCase.job?.cancel()
        observeRegionUseCase.job?.cancel()
        observeLeagueFavouriteStateUseCase.job?.cancel()
        observeSelectedMarkerTypeUseCase.job?.cancel()
        observeSelectedMarkerTypeUseCase.job?.cancel()
    }

    /**
     * Each emitted time filter goes to a TimeFilterSelected handler that is built with this view
     * model and the sport id.
     */
    internal fun observeTimeFilter(sportId: Long) {
        execute(observableTimeFilterUseCase) {
            onNext(TimeFilterSelected(this@PrematchLeagueViewModel, sportId))
        }
    }

    internal fun observeSelectedMarketType(sportId: Long) {
        execute(observeSelectedMarkerTypeUseCase) {
            onNext(SelectedMarketTypeHandler(this@PrematchLeagueViewModel, sportId))
        }
    }

    /**
     * Reduces the prematch betslip to a hash set of odd ids so the screen can check each shown odd
     * quickly. An empty betslip gives an empty set.
     */
    private fun observeBetslip() = viewModelScope.launch {
        execute(observeBetslipItemsUseCase, CouponType.PREMATCH) {
            onNext { items -> viewState.value = viewState.value.copy(selectedOdds = items.map { it.id }.toHashSet()) }
        }
    }

    /**
     * A null region is shown as StateEmpty rather than as an error. observeSport and observeLeague
     * map null the same way.
     */
    internal fun observeRegion(regionId: Long) {
        execute(observeRegionUseCase, regionId) {
            onNext { region -> viewState.value = viewState.value.copy(region = region?.let { StateContent(it) } ?: StateEmpty) }
        }
    }

    /**
     * Only success is handled. A failed load leaves featuredEvents as it was, for example the
     * StateLoading set by refresh.
     */
    private fun getFeaturedEvents() = viewModelScope.launch {
        execute(getFeaturedEventsUseCase) {
            onSuccess { events -> viewState.value = viewState.value.copy(featuredEvents = StateContent(events)) }
        }
    }

    private fun getLinks() = viewModelScope.launch {
        execute(getLinksUseCase) {
            onSuccess { links -> viewState.value = viewState.value.copy(linksConfig = StateContent(links)) }
        }
    }

    /**
     * The filters are scoped to the league: the region is passed as null and args.leagueId is
     * used.
     */
    internal fun refreshMarketFilters(timeFilter: TimeFilter, sportId: Long) {
        execute(
            marketFiltersUseCase, GetPrematchMarketFiltersArgs(timeFilter, sportId, null, args.leagueId)
        ) {
            // Remembers the market selected before the reload so it can be kept if still available.
            var previous: MarketType? = null
            // If refresh has already replaced the market with StateLoading, there is no content to
            // read, so the market saved in marketBeforeLoading is used instead.
            onStart { previous = viewState.value.market.contentOrNull()?.selected ?: marketBeforeLoading }
            // A load failure clears the market to StateEmpty and stores nothing.
            onError { selectMarketType(null) }
            // Keeps the previously selected market if the new list still contains it, otherwise
            // falls back to the first one; the loaded markets are shown with it. An empty list
            // gives null, which clears the market to StateEmpty.
            onSuccess { markets ->
                val selected = markets.firstOrNull { it == previous } ?: markets.firstOrNull()
                // For example, if the previous market was B, a new list [A, B, C] keeps B, while a
                // new list [A, C] selects A. The state is written before the choice is persisted
                // below.
                viewState.value = viewState.value.copy(market = selected?.let { StateContent(MarketsDefinition(it, markets.toList())) } ?: StateEmpty)
                selectMarketType(selected)
            }
        }
    }

    internal fun observeSport(sportId: Long) {
        execute(observeSportUseCase, sportId) {
            onNext { sport -> viewState.value = viewState.value.copy(sport = sport?.let { StateContent(it) } ?: StateEmpty) }
        }
    }

    /**
     * Two independent streams share the league id. The favourite flag is always wrapped in
     * StateContent, so it has no empty case.
     */
    private fun observeLeague() {
        execute(observeLeagueUseCase, args.leagueId) {
            onNext { league -> viewState.value = viewState.value.copy(league = league?.let { StateContent(it) } ?: StateEmpty) }
        }
        execute(observeLeagueFavouriteStateUseCase, args.leagueId) {
            onNext { favourite -> viewState.value = viewState.value.copy(leagueFavourite = StateContent(favourite)) }
        }
    }

    /**
     * All three not-found cases end the same way, by popping the back stack.
     */
    internal fun onRegionNotFound() = onLeagueNotFound()
    internal fun onSportNotFound() = onLeagueNotFound()
    internal fun onLeagueNotFound() {
        sendEvent(PrematchLeagueEvent.PopBackStack)
    }

    override fun onNavigateBackClick() {
        sendEvent(PrematchLeagueEvent.PopBackStack)
    }

    /**
     * The callback block is empty: the setter's result is not written into the view state here.
     */
    override fun onTimeFilterSelect(filter: TimeFilter) {
        execute(setTimeFilterUseCase, filter) {}
    }

    override fun onTimeFilterDateSelector(epochDay: Long) {
        execute(setTimeFilterUseCase, TimeFilter.DateSelector(epochDay)) {}
    }

    /**
     * The sport id is checked first, so if both ids are missing the sport branch is taken. Either
     * way the screen pops back.
     */
    override fun openMarketSelector() {
        val sportId = args.sportId ?: return onSportNotFound()
        val regionId = args.regionId ?: return onRegionNotFound()
        sendEvent(PrematchLeagueEvent.OpenMarketSelector(sportId, regionId, args.leagueId))
    }

    /**
     * A null market only clears the local state and is not persisted. A non-null market is only
     * persisted, and viewState.market is left as it is.
     */
    internal fun selectMarketType(marketType: MarketType?) {
        if (marketType == null) {
            viewState.value = viewState.value.copy(market = StateEmpty)
        } else viewModelScope.launch {
            execute(setSelectedMarketTypeUseCase, marketType)
        }
    }

    /**
     * Runs in two steps: it reads the current time filter, then calls the overload below with it.
     * Both steps set StateLoading at start and StateEmpty on failure.
     */
    internal fun refreshOffer(marketType: MarketType, sportId: Long) = execute(currentTimeFilterUseCase) {
        onStart { viewState.value = viewState.value.copy(groupedOffer = StateLoading) }
        onError { viewState.value = viewState.value.copy(groupedOffer = StateEmpty) }
        onSuccess { timeFilter -> refreshOffer(marketType, timeFilter, sportId) }
    }

    /**
     * Fetches the league's offer for the market type's market ids, with the region passed as null.
     */
    internal fun refreshOffer(marketType: MarketType, timeFilter: TimeFilter, sportId: Long) {
        execute(
            offerUseCase,
            GetPrematchOfferByMarketTypeUseCaseArgs(
                timeFilter = timeFilter,
                sportId = sportId,
                regionId = null,
                leagueId = args.leagueId,
                marketIds = marketType.marketIds,
            ),
        ) {
            onStart { viewState.value = viewState.value.copy(groupedOffer = StateLoading) }
            onError { viewState.value = viewState.value.copy(groupedOffer = StateEmpty) }
            // An empty offer is shown as StateEmpty, the same as a failed request.
            onSuccess { offer ->
                viewState.value = viewState.value.copy(groupedOffer = if (offer.isEmpty()) StateEmpty else StateContent(offer))
            }
        }
    }

    /**
     * Both steps run in order inside one coroutine. The first available market is chosen only when
     * market currently has content. While it is loading or empty, only the time filter is reset to
     * All.
     */
    override fun onClearFilter() {
        viewModelScope.launch {
            execute(setTimeFilterUseCase, TimeFilter.All)
            viewState.value.market.contentOrNull()?.available?.firstOrNull()?.also {
                execute(setSelectedMarketTypeUseCase, it)
            }
        }
    }

    /**
     * Passes only the league id to the use case. The displayed flag comes from the leagueFavourite
     * observation started in observeLeague.
     */
    override fun toggleLeagueFavourite(favourite: Boolean) {
        viewModelScope.launch {
            execute(addOrRemoveFavoriteLeagueUseCase, args.leagueId) {}
        }
    }

    override fun openMatchDetail(match: Match) {
        sendEvent(PrematchLeagueEvent.OpenMatchDetail(match))
    }

    override fun openMatchStatistics(match: Match) {
        sendEvent(PrematchLeagueEvent.OpenStatistics(match))
    }

    override fun toggleOddSelection(match: Match, odd: Odd) {
        // Finds the opportunity that contains this odd. If no opportunity of the match contains
        // it, the tap does nothing.
        val oppty = match.oppties.firstOrNull { it.odds.contains(odd) } ?: return
        // Builds a prematch coupon item from the odd, match and opportunity. Failures are only
        // logged, and selectedOdds is updated through observeBetslip.
        execute(toggleItemsUseCase, ToggleItemArgs(odd.toPrematchCouponItem(match, oppty), CouponType.PREMATCH)) {
            onError { Logger.e(it) { it.message.orEmpty() } }
        }
    }

    /**
     * The order matters here. The selected market is saved before market is set to StateLoading,
     * because otherwise refreshMarketFilters could not find the previous selection. A missing
     * sport id pops back before anything changes.
     */
    override fun refresh() {
        val sportId = args.sportId ?: return onSportNotFound()
        marketBeforeLoading = viewState.value.market.contentOrNull()?.selected
        viewState.value = viewState.value.copy(market = StateLoading, featuredEvents = StateLoading)
        // Reloads with the time filter currently held in the view state.
        refreshMarketFilters(viewState.value.timeFilterState.selected, sportId)
        getFeaturedEvents()
    }

    /**
     * Region and sport breadcrumbs open their targets. The league breadcrumb is ignored.
     */
    override fun onBreadcrumb(target: Breadcrumb) {
        when (target) {
            is Breadcrumb.RegionBreadcrumb -> sendEvent(PrematchLeagueEvent.OpenRegion(target.reference))
            is Breadcrumb.SportBreadcrumb -> sendEvent(PrematchLeagueEvent.OpenSport(target.reference))
            is Breadcrumb.LeagueBreadcrumb -> {}
        }
    }
}
