/*
 * Drives the prematch screen for one sport and region, keeping every section in a single viewState
 * as loading, content, empty or error values and sending navigation out as PrematchRegionEvent
 * values. On resume it starts observers for sport, region, time filter, selected market type and
 * betslip items, and fetches featured events and links; on pause it cancels the observer jobs.
 * Data moves through a chain: each time filter emission reloads the market filters, whose result
 * picks a market type and stores it through a use case, and the selected-type observer then
 * reloads the offer. User actions mostly write filters through use cases and leave the observers
 * to update state.
 */
package com.selrevan.sportsbook.choice.ui.prematch.region

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.update
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateEmpty
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.contentOrNull
import com.selrevan.core.domain.extensions.e
import com.selrevan.core.domain.tools.haptic.HapticTool
import com.selrevan.core.ui.architecture.LifecycleActions
import com.selrevan.core.ui.architecture.SharedViewModel
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.betting.integration.domain.usecase.ObserveItemsUseCase
import com.selrevan.sportsbook.betting.integration.domain.usecase.ToggleItemArgs
import com.selrevan.sportsbook.betting.integration.domain.usecase.ToggleItemUseCase
import com.selrevan.sportsbook.choice.domain.entity.MarketType
import com.selrevan.sportsbook.choice.domain.usecase.GetFeaturedEventsUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetLinksUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetObservablePrematchTimeFilterUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetPrematchMarketFiltersArgs
import com.selrevan.sportsbook.choice.domain.usecase.GetPrematchMarketFiltersUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetPrematchOfferByMarketTypeUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetPrematchOfferByMarketTypeUseCaseArgs
import com.selrevan.sportsbook.choice.domain.usecase.GetPrematchTimeFilterUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveRegionUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveSelectedMarketTypeUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveSportUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SetPrematchTimeFilterUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SetSelectedMarketTypeUseCase
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.integration.domain.mapping.toPrematchCouponItem
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter
import com.selrevan.sportsbook.choice.integration.domain.valueObject.update
import com.selrevan.sportsbook.choice.ui.prematch.Breadcrumb
import com.selrevan.sportsbook.choice.ui.prematch.MarketsDefinition

import kotlinx.coroutines.launch

/**
 * args supplies the sportId and regionId that scope the sport, region, market filter and offer
 * queries and the market selector event.
 */
@Suppress("LongParameterList")
class PrematchRegionViewModel(
    private val args: PrematchRegionArgs,
    private val observeSportUseCase: ObserveSportUseCase,
    private val observeRegionUseCase: ObserveRegionUseCase,
    private val observableTimeFilterUseCase: GetObservablePrematchTimeFilterUseCase,
    private val currentTimeFilterUseCase: GetPrematchTimeFilterUseCase,
    private val marketFiltersUseCase: GetPrematchMarketFiltersUseCase,
    private val offerUseCase: GetPrematchOfferByMarketTypeUseCase,
    private val setTimeFilterUseCase: SetPrematchTimeFilterUseCase,
    private val observeSelectedMarkerTypeUseCase: ObserveSelectedMarketTypeUseCase,
    private val setSelectedMarketTypeUseCase: SetSelectedMarketTypeUseCase,
    private val getFeaturedEventsUseCase: GetFeaturedEventsUseCase,
    private val toggleItemsUseCase: ToggleItemUseCase,
    private val observeBetslipItemsUseCase: ObserveItemsUseCase,
    private val getLinksUseCase: GetLinksUseCase,
    private val hapticTool: HapticTool,
) : SharedViewModel<PrematchRegionViewState, PrematchRegionEvent>(), PrematchRegionScreen.Actions {

    /**
     * Each handler below replaces only its own fields via copy, so sections load and fail
     * independently of each other.
     */
    override val viewState: MutableValue<PrematchRegionViewState> = MutableValue(PrematchRegionViewState())

    override val lifecycleActions: LifecycleActions = object : LifecycleActions {
        // Runs on every resume, so observers are restarted and featured events and links are
        // fetched again each time the screen comes back.
        override fun onResume() {
            observeSport()
            observeRegion()
            observeTimeFilter()
            observeSelectedMarketType()
            observeBetslip()
            getFeaturedEvents()
            getLinks()
        }

        // Only the observer jobs are stopped; the one-shot fetches launched in viewModelScope keep
        // running.
        override fun onPause() {
            cancelDataObservation()
        }
    }

    /**
     * Cancels through the job each observing use case exposes; a null job, meaning nothing was
     * started, is skipped by the safe call.
     */
    private fun cancelDataObservation() {
        observeSportUseCase.job?.cancel()
        observeRegionUseCase.job?.cancel()
        observableTimeFilterUseCase.job?.cancel()
        observeSelectedMarkerTypeUseCase.job?.cancel()
        observeBetslipItemsUseCase.job?.cancel()
    }

    private fun observeTimeFilter() {
        execute(observableTimeFilterUseCase) {
            // A new filter first updates the filter chip state and then reloads the market
            // filters, which begins the chain that ends in a new offer.
            onNext { timeFilter ->
                viewState.update { it.copy(timeFilterState = it.timeFilterState.update(timeFilter)) }
                refreshMarketFilters(timeFilter)
            }
        }
    }

    private fun observeSelectedMarketType() {
        execute(observeSelectedMarkerTypeUseCase) {
            // Null market types are ignored; any other value is marked as selected only when
            // markets are already loaded.
            onNext { marketType ->
                marketType ?: return@onNext
                viewState.update {
                    val market = it.market
                    if (market is StateContent) {
                        it.copy(
                            market = StateContent(market.item.copy(selected = marketType)),
                        )
                    } else {
                        // For example, while market is StateLoading the state is kept as is, but
                        // the offer below is still refreshed for the new type.
                        it
                    }
                }

                refreshOffer(marketType)
            }
        }
    }

    private fun observeBetslip() {
        viewModelScope.launch {
            executeMapped(observeBetslipItemsUseCase, param = CouponType.PREMATCH) {
                // Keeps only item ids in a HashSet so the view can check each odd against the
                // PREMATCH betslip with a fast lookup.
                onMap { items -> items.map { it.id }.toHashSet() }
                onNext { ids ->
                    viewState.update {
                        it.copy(selectedOdds = ids)
                    }
                }
            }
        }
    }

    private fun getFeaturedEvents() {
        viewModelScope.launch {
            execute(getFeaturedEventsUseCase) {
                // An empty list becomes StateEmpty; failures are not handled here, so
                // featuredEvents keeps its previous value.
                onSuccess { events ->
                    viewState.update {
                        it.copy(
                            featuredEvents = if (events.isEmpty()) StateEmpty else StateContent(events),
                        )
                    }
                }
            }
        }
    }

    private fun getLinks() {
        viewModelScope.launch {
            execute(getLinksUseCase) {
                onSuccess { links ->
                    viewState.update {
                        // Errors are not handled, so linksConfig keeps its previous value when the
                        // fetch fails.
                        it.copy(linksConfig = StateContent(links))
                    }
                }
            }
        }
    }

    private fun refreshMarketFilters(timeFilter: TimeFilter) {
        val params = GetPrematchMarketFiltersArgs(
            timeFilter = timeFilter,
            sportId = args.sportId,
            regionId = args.regionId,
        )

        // Captured in onStart, before market is replaced by StateLoading; read afterwards,
        // contentOrNull would give null and the previous choice would be lost.
        var currentlySelected: MarketType? = null
        execute(marketFiltersUseCase, params) {
            onStart {
                currentlySelected = viewState.value.market.contentOrNull()?.selected
                viewState.update { it.copy(market = StateLoading) }
            }

            // The offer depends on a market type, so a failed market load also marks the offer as
            // failed.
            onError { error ->
                viewState.update {
                    it.copy(
                        market = StateError(error),
                        groupedOffer = StateError(error),
                    )
                }
            }

            // With previous choice X, markets [A, X] keep X, markets [A, B] fall back to A, and an
            // empty list gives null, so market becomes StateEmpty.
            onSuccess { markets ->
                // Keep the previously selected market type if it is still offered
                val selected = markets.firstOrNull { it.idsMatch(currentlySelected) } ?: markets.firstOrNull()
                viewState.update {
                    it.copy(
                        market = selected?.let { StateContent(MarketsDefinition(selected, markets.toList())) } ?: StateEmpty,
                    )
                }

                // Storing the type makes the selected-type observer reload the offer; null instead
                // sets the offer to empty directly.
                selectMarketType(selected)
            }
        }
    }

    private fun observeSport() {
        execute(observeSportUseCase, param = args.sportId) {
            // A missing sport leaves the screen through the same back navigation as a missing
            // region.
            onNext { sport ->
                sport?.let { viewState.update { it.copy(sport = StateContent(sport)) } }
                    ?: onSportNotFound()
            }
        }
    }

    private fun observeRegion() {
        execute(observeRegionUseCase, param = args.regionId) {
            // A null region pops the back stack.
            onNext { region ->
                region?.let { viewState.update { it.copy(region = StateContent(region)) } }
                    ?: onRegionNotFound()
            }
        }
    }

    private fun onSportNotFound() {
        onRegionNotFound()
    }

    private fun onRegionNotFound() {
        sendEvent(PrematchRegionEvent.PopBackStack)
    }

    override fun onNavigateBackClick() {
        sendEvent(PrematchRegionEvent.PopBackStack)
    }

    override fun onTimeFilterSelect(filter: TimeFilter) {
        // Only stores the filter; the time filter observer does the reloading.
        execute(setTimeFilterUseCase, param = filter) {}
    }

    override fun onTimeFilterDateSelector(epochDay: Long) {
        // The chosen day is wrapped as a DateSelector filter and goes through the same path as
        // other filters.
        execute(setTimeFilterUseCase, param = TimeFilter.DateSelector(epochDay)) {}
    }

    override fun openMarketSelector() {
        sendEvent(PrematchRegionEvent.OpenMarketSelector(args.sportId, args.regionId))
    }

    private fun selectMarketType(marketType: MarketType?) {
        // Without any market type there is no offer to show
        if (marketType == null) {
            viewState.update { it.copy(groupedOffer = StateEmpty) }
            return
        }

        viewModelScope.launch {
            // The stored type comes back through the selected-type observer, which marks it and
            // reloads the offer.
            execute(setSelectedMarketTypeUseCase, param = marketType)
        }
    }

    private fun refreshOffer(marketType: MarketType) {
        // The selected-type observer only supplies the market type, so the current time filter is
        // read first; loading is shown from this step on.
        execute(currentTimeFilterUseCase) {
            onStart {
                viewState.update { it.copy(groupedOffer = StateLoading) }
            }

            onError { error ->
                viewState.update { it.copy(groupedOffer = StateError(error)) }
            }

            onSuccess { timeFilter ->
                refreshOffer(marketType, timeFilter)
            }
        }
    }

    /**
     * Queries the offer for the type's marketIds within the time filter and region; an empty
     * result becomes StateEmpty rather than content.
     */
    private fun refreshOffer(marketType: MarketType, timeFilter: TimeFilter) {
        val params = GetPrematchOfferByMarketTypeUseCaseArgs(
            timeFilter = timeFilter,
            sportId = args.sportId,
            regionId = args.regionId,
            marketIds = marketType.marketIds,
        )

        execute(offerUseCase, params) {
            onStart {
                viewState.update { it.copy(groupedOffer = StateLoading) }
            }

            onError { error ->
                viewState.update { it.copy(groupedOffer = StateError(error)) }
            }

            onSuccess { offers ->
                viewState.update { it.copy(groupedOffer = if (offers.isEmpty()) StateEmpty else StateContent(offers)) }
            }
        }
    }

    override fun onClearFilter() {
        viewModelScope.launch {
            // Resets the time filter to All, which reloads the market filters through the
            // observer.
            execute(setTimeFilterUseCase, param = TimeFilter.All)

            // Reads the markets held in state right now, which may be replaced when the list for
            // the new filter arrives; with no loaded markets nothing is selected.
            viewState.value.market.contentOrNull()?.available?.firstOrNull()?.let { type ->
                execute(setSelectedMarketTypeUseCase, param = type)
            }
        }
    }

    override fun openMatchDetail(match: Match) {
        sendEvent(PrematchRegionEvent.OpenMatchDetail(match))
    }

    override fun openMatchStatistics(match: Match) {
        sendEvent(PrematchRegionEvent.OpenStatistics(match))
    }

    override fun toggleOddSelection(match: Match, odd: Odd) {
        // The coupon item needs the oppty that owns the odd; if no oppty of the match contains it,
        // the tap is ignored.
        val oppty = match.oppties.firstOrNull { it.odds.contains(odd) } ?: return
        execute(toggleItemsUseCase, param = ToggleItemArgs(odd.toPrematchCouponItem(match, oppty), CouponType.PREMATCH)) {
            // Failures are only logged and a haptic confirms success; selectedOdds changes through
            // the betslip observer, not here.
            onError { error -> Logger.e(error) }
            onSuccess { hapticTool.performHaptic(HapticTool.Companion.BetAddOrRemove) }
        }
    }

    override fun refresh() {
        // Offers show loading at once, and the market section shows loading when the market
        // filters reload starts. Sport, region and links are not reloaded by refresh.
        viewState.update {
            it.copy(groupedOffer = StateLoading)
        }

        // Uses the filter already held in state instead of reading it through the use case again.
        refreshMarketFilters(viewState.value.timeFilterState.selected)
        getFeaturedEvents()
    }

    override fun onBreadcrumb(target: Breadcrumb) {
        // Only the sport breadcrumb navigates; region and league breadcrumbs are no-ops on this
        // screen.
        when (target) {
            is Breadcrumb.SportBreadcrumb -> {
                sendEvent(PrematchRegionEvent.OpenSport(target.reference))
            }
            is Breadcrumb.RegionBreadcrumb,
            is Breadcrumb.LeagueBreadcrumb,
            -> Unit
        }
    }
}
