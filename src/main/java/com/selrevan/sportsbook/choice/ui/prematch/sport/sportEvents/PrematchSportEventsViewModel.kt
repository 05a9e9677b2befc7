/*
 * Drives the prematch events screen for one sport, keeping all output in a single MutableValue of
 * PrematchSportEventsViewState. On resume it starts three observers (time filter, selected market
 * type, prematch betslip) and loads featured events and links. On pause it cancels those three
 * observers. A new time filter reloads the market filters, which choose a market and store it
 * through setSelectedMarketTypeUseCase. Each non-null market type the observer emits then reloads
 * the grouped offer. UI actions either send navigation events or toggle odds in the prematch
 * coupon.
 */
package com.selrevan.sportsbook.choice.ui.prematch.sport.sportEvents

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
import com.selrevan.sportsbook.choice.domain.usecase.ObserveSelectedMarketTypeUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SetPrematchTimeFilterUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SetSelectedMarketTypeUseCase
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.integration.domain.mapping.toPrematchCouponItem
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter
import com.selrevan.sportsbook.choice.ui.prematch.MarketsDefinition
import kotlinx.coroutines.launch

/**
 * Offer and market-filter requests are scoped to args.sportId, so one instance serves exactly one
 * sport.
 */
@Suppress("LongParameterList")
class PrematchSportEventsViewModel(
    private val args: PrematchSportEventsArgs,
    private val marketFiltersUseCase: GetPrematchMarketFiltersUseCase,
    private val observableTimeFilterUseCase: GetObservablePrematchTimeFilterUseCase,
    private val currentTimeFilterUseCase: GetPrematchTimeFilterUseCase,
    private val offerUseCase: GetPrematchOfferByMarketTypeUseCase,
    private val setTimeFilterUseCase: SetPrematchTimeFilterUseCase,
    private val observeSelectedMarkerTypeUseCase: ObserveSelectedMarketTypeUseCase,
    private val setSelectedMarketTypeUseCase: SetSelectedMarketTypeUseCase,
    private val getFeaturedEventsUseCase: GetFeaturedEventsUseCase,
    private val toggleItemsUseCase: ToggleItemUseCase,
    private val observeBetslipItemsUseCase: ObserveItemsUseCase,
    private val getLinksUseCase: GetLinksUseCase,
    private val hapticTool: HapticTool,
) : SharedViewModel<PrematchSportEventsViewState, PrematchSportEventsEvent>(), PrematchSportEventsScreen.Actions {

    /**
     * Every update copies the current state, so fields a handler does not touch keep their last
     * value.
     */
    override val viewState = MutableValue(PrematchSportEventsViewState())

    override val lifecycleActions = object : LifecycleActions {
        // Featured events and links are one-shot loads, so they are fetched again on every resume,
        // while the observers run until onPause.
        override fun onResume() {
            observeTimeFilter()
            observeSelectedMarketType()
            observeBetslip()
            getFeaturedEvents()
            getLinks()
        }

        override fun onPause() = cancelDataObservation()
    }

    /**
     * Only the observer jobs are cancelled here; one-shot loads and offer requests already in
     * flight are left alone.
     */
    private fun cancelDataObservation() {
        observableTimeFilterUseCase.job?.cancel()
        observeSelectedMarkerTypeUseCase.job?.cancel()
        observeBetslipItemsUseCase.job?.cancel()
    }

    private fun observeTimeFilter() = execute(observableTimeFilterUseCase) {
        // The filter is stored first, so refreshMarketFilters and a later refresh() both read the
        // same value.
        onNext { timeFilter ->
            viewState.update { state -> state.copy(timeFilter = timeFilter) }
            refreshMarketFilters(timeFilter)
        }
    }

    private fun observeSelectedMarketType() = execute(observeSelectedMarkerTypeUseCase) {
        // A null market type is ignored and leaves both the selection and the offer unchanged.
        onNext { marketType ->
            marketType ?: return@onNext
            viewState.update { state ->
                val market = state.market
                // The selection is only patched into existing content. If market is StateLoading
                // or StateError, the state is left as is, but the offer is still reloaded below.
                if (market is StateContent) {
                    state.copy(market = StateContent(market.item.copy(selected = marketType)))
                } else {
                    state
                }
            }
            refreshOffer(marketType)
        }
    }

    private fun observeBetslip() {
        viewModelScope.launch {
            executeMapped(observeBetslipItemsUseCase, CouponType.PREMATCH) {
                // Only coupon item ids are kept, in a HashSet, so the UI can check whether an odd
                // is selected by a set lookup.
                onMap { list -> list.map { it.id }.toHashSet() }
                onNext { selectedOddIds ->
                    viewState.update { state -> state.copy(selectedOdds = selectedOddIds) }
                }
            }
        }
    }

    private fun getFeaturedEvents() {
        viewModelScope.launch {
            execute(getFeaturedEventsUseCase) {
                // Featured events move through loading, error and content independently of the
                // market and offer fields.
                onStart { viewState.update { state -> state.copy(featuredEvents = StateLoading) } }
                onError { error -> viewState.update { state -> state.copy(featuredEvents = StateError(error)) } }
                onSuccess { featuredEvents ->
                    viewState.update { state -> state.copy(featuredEvents = StateContent(featuredEvents)) }
                }
            }
        }
    }

    private fun getLinks() {
        viewModelScope.launch {
            execute(getLinksUseCase) {
                // Only success is handled, so a failed links request leaves linksConfig as it was.
                onSuccess { links -> viewState.update { state -> state.copy(linksConfig = StateContent(links)) } }
            }
        }
    }

    internal fun refreshMarketFilters(timeFilter: TimeFilter) =
        execute(marketFiltersUseCase, GetPrematchMarketFiltersArgs(timeFilter, args.sportId)) {
            // This is captured inside onStart, before market is replaced with StateLoading,
            // because after that the previous selection can no longer be read from state.
            var selectedMarket: MarketType? = null
            onStart {
                selectedMarket = viewState.value.market.contentOrNull()?.selected
                viewState.update { state -> state.copy(market = StateLoading) }
            }
            // The offer depends on the market, so a market-filter error marks both fields as
            // failed.
            onError { error ->
                viewState.update { state ->
                    state.copy(market = StateError(error), groupedOffer = StateError(error))
                }
            }
            onSuccess { availableMarkets ->
                // Keep the previously selected market if it is still offered.
                val marketType = availableMarkets.firstOrNull { market ->
                    market.idsMatch(selectedMarket)
                } ?: availableMarkets.firstOrNull()

                viewState.update { state ->
                    state.copy(
                        market = when (marketType) {
                            // This happens only when availableMarkets is empty.
                            null -> StateEmpty
                            else -> StateContent(MarketsDefinition(marketType, availableMarkets.toList()))
                        },
                    )
                }
                // The chosen market is not loaded directly. It is stored through the use case, and
                // the offer is reloaded when the market-type observer emits. With no market there
                // is nothing to load, so the offer is set to empty.
                marketType?.let {
                    viewModelScope.launch { execute(setSelectedMarketTypeUseCase, it) }
                } ?: viewState.update { state -> state.copy(groupedOffer = StateEmpty) }
            }
        }

    override fun openMarketSelector() = sendEvent(PrematchSportEventsEvent.OpenMarketSelector)

    override fun openMatchDetail(match: Match) =
        sendEvent(PrematchSportEventsEvent.OpenMatchDetail(match))

    override fun openMatchStatistics(match: Match) =
        sendEvent(PrematchSportEventsEvent.OpenStatistics(match))

    override fun toggleOddSelection(match: Match, odd: Odd) {
        // The odd must belong to one of the match's oppties to build a coupon item. If none
        // contains it, the tap is ignored.
        val oppty = match.oppties.find { it.odds.contains(odd) } ?: return

        execute(
            toggleItemsUseCase,
            ToggleItemArgs(odd.toPrematchCouponItem(match, oppty), CouponType.PREMATCH),
        ) {
            // A failed toggle is only logged, and haptic feedback is given only on success.
            onError(Logger.Companion::e)
            onSuccess { hapticTool.performHaptic(HapticTool.Companion.BetAddOrRemove) }
        }
    }

    override fun refresh() {
        // The offer shows loading immediately, before the market filters finish and the new
        // selection triggers the actual offer request.
        viewState.update { state ->
            state.copy(
                groupedOffer = StateLoading,
            )
        }
        // This reuses the time filter last stored by the observer. Links are not reloaded by
        // refresh.
        refreshMarketFilters(viewState.value.timeFilter)
        getFeaturedEvents()
    }

    override fun onClearFilter() {
        viewModelScope.launch {
            // Both steps run in one coroutine, so the market is only set after the time filter
            // call returns.
            execute(setTimeFilterUseCase, TimeFilter.All)
            // The first market is taken from whatever market content is in state at that moment.
            // Without content, only the time filter is reset.
            viewState.value.market.contentOrNull()?.available?.firstOrNull()?.let { firstMarket ->
                execute(setSelectedMarketTypeUseCase, firstMarket)
            }
        }
    }

    internal fun refreshOffer(marketType: MarketType) =
        execute(currentTimeFilterUseCase) {
            onStart { viewState.update { state -> state.copy(groupedOffer = StateLoading) } }
            onError { error -> viewState.update { state -> state.copy(groupedOffer = StateError(error)) } }
            onSuccess { timeFilter -> refreshOffer(marketType, timeFilter) }
        }

    internal fun refreshOffer(
        marketType: MarketType,
        timeFilter: TimeFilter,
    ) = execute(
        offerUseCase,
        GetPrematchOfferByMarketTypeUseCaseArgs(
            timeFilter,
            args.sportId,
            marketIds = marketType.marketIds,
        ),
    ) {
        onStart { viewState.update { state -> state.copy(groupedOffer = StateLoading) } }
        onError { error -> viewState.update { state -> state.copy(groupedOffer = StateError(error)) } }
        onSuccess { offer ->
            viewState.update { state -> state.copy(groupedOffer = if (offer.isNotEmpty()) StateContent(offer) else StateEmpty) }
        }
    }
}
