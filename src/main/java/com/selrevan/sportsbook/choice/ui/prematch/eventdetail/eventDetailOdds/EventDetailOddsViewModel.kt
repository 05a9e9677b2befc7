/*
 * Drives the prematch odds screen for one event. It loads the match, then derives bet-builder
 * eligibility, favourite markets and betbooster insights from that result, while separately
 * observing market-info availability and the prematch betslip. All screen state is one immutable
 * view state inside a MutableValue. Every update reads the latest value and writes back a modified
 * copy. Screen actions either change that state or send one-off events for links and scrolling,
 * and the odd and favourite toggles do nothing until a match is loaded.
 */
package com.selrevan.sportsbook.choice.ui.prematch.eventdetail.eventDetailOdds

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.value.MutableValue
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateEmpty
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.contentOrNull
import com.selrevan.core.domain.extensions.e
import com.selrevan.core.domain.tools.haptic.HapticTool
import com.selrevan.core.ui.architecture.SharedViewModel
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.betting.integration.domain.usecase.ObserveItemsUseCase
import com.selrevan.sportsbook.betting.integration.domain.usecase.ToggleItemArgs
import com.selrevan.sportsbook.betting.integration.domain.usecase.ToggleItemUseCase
import com.selrevan.sportsbook.choice.domain.usecase.AddRemoveFavoriteMarketArgs
import com.selrevan.sportsbook.choice.domain.usecase.AddRemoveFavoriteMarketUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetBetBuilderRegulationsLinkUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetBetboosterInsightsArgs
import com.selrevan.sportsbook.choice.domain.usecase.GetBetboosterInsightsUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetEventDetailUseCaseImpl
import com.selrevan.sportsbook.choice.domain.usecase.GetObservableMarketInfoIdsUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetObservableMarketInfoUseCase
import com.selrevan.sportsbook.choice.domain.usecase.IsBetboosterEnabledUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveFavoriteMarketsUseCase
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.integration.domain.mapping.toPrematchCouponItem
import com.selrevan.sportsbook.choice.integration.domain.useCase.GetEventDetailUseCaseArgs
import com.selrevan.sportsbook.choice.ui.BetBoosterViewState
import com.selrevan.sportsbook.choice.ui.OpptyBundleViewItem
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

/**
 * Implements the screen's Actions, so user input arrives here and results flow out only through
 * viewState and sendEvent.
 */
class EventDetailOddsViewModel(
    val args: EventDetailOddsArgs,
    private val getEventDetailUseCase: GetEventDetailUseCaseImpl,
    private val addRemoveFavoriteMarketUseCase: AddRemoveFavoriteMarketUseCase,
    private val observeFavoriteMarketsUseCase: ObserveFavoriteMarketsUseCase,
    private val getBetboosterInsightsUseCase: GetBetboosterInsightsUseCase,
    private val isBetboosterEnabledUseCase: IsBetboosterEnabledUseCase,
    private val marketInfoIdsUseCase: GetObservableMarketInfoIdsUseCase,
    private val marketInfoUseCase: GetObservableMarketInfoUseCase,
    private val betBuilderRegulationsLink: GetBetBuilderRegulationsLinkUseCase,
    private val toggleItemsUseCase: ToggleItemUseCase,
    private val observeBetslipItemsUseCase: ObserveItemsUseCase,
    private val hapticTool: HapticTool
) : SharedViewModel<EventDetailOddsViewState, EventDetailOddsEvent>(), EventDetailOddsScreen.Actions {

    override val viewState = MutableValue(EventDetailOddsViewState())

    /**
     * Starts three independent streams; favourites and betbooster are not started here because
     * they need the loaded match's sport code.
     */
    init {
        loadMatchDetail()
        observeMarketInfo()
        observeBetslip()
    }

    /**
     * Called from init and from refresh; onStart resets match to StateLoading on each call.
     */
    private fun loadMatchDetail() {
        viewModelScope.launch {
            execute(
                useCase = getEventDetailUseCase,
                param = GetEventDetailUseCaseArgs(args.matchId, false)
            ) {
                onStart { viewState.value = viewState.value.copy(match = StateLoading) }
                onError { viewState.value = viewState.value.copy(match = StateError(it)) }
                onSuccess { data ->
                    data.first.let {
                        viewState.value = viewState.value.copy(
                            match = StateContent(it),
                            betBuilderAvailable = it.customBetAvailable,
                            betBuilderViableOddIds = it.oppties
                                .asSequence()
                                .filter { it.customBetMarketAvailable }
                                .map { it.odds.map { it.id } }
                                .flatten()
                                .toList()
                        )
                        // Favourites are keyed by sport code, with an empty string when the match
                        // has no sport.
                        observeFavoriteMarkets(it.sport?.code.orEmpty())
                        // Each successful match load triggers this check again, so insights follow
                        // the latest match data.
                        isBetboosterEnabled(it)
                    }
                }
            }
        }
    }

    private fun observeBetslip() {
        viewModelScope.launch {
            // Each betslip emission replaces the whole set of selected odd ids, which lets the
            // screen check whether an odd is selected with a set lookup.
            execute(observeBetslipItemsUseCase, CouponType.PREMATCH) {
                onNext { items ->
                    viewState.value = viewState.value.copy(
                        selectedOdds = items.map { it.id }.toHashSet()
                    )
                }
            }
        }
    }

    /**
     * A disabled betbooster yields StateEmpty, which is distinct from loading or error.
     */
    private fun isBetboosterEnabled(match: Match) {
        execute(isBetboosterEnabledUseCase, match.sport?.code.orEmpty()) {
            onSuccess { isEnabled ->
                if (isEnabled) {
                    loadBetbooster(match)
                } else {
                    viewState.value = viewState.value.copy(betboosterInsights = StateEmpty)
                }
            }
        }
    }

    private fun loadBetbooster(match: Match) {
        // Set synchronously, before launching the request, so the loading state is visible at
        // once.
        viewState.value = viewState.value.copy(betboosterInsights = StateLoading)

        viewModelScope.launch {

            execute(
                getBetboosterInsightsUseCase,
                GetBetboosterInsightsArgs(
                    isLive = false,
                    home = match.name.homeTeamName,
                    away = match.name.awayTeamName,
                    date = match.dateStart ?: Clock.System.now(),
                    sportCode = match.sport?.code ?: "",
                    league = match.league?.name.orEmpty()
                )
            ) {
                onError { viewState.value = viewState.value.copy(betboosterInsights = StateError(it)) }
                onSuccess { insights ->
                    viewState.value = viewState.value.copy(
                        betboosterInsights = BetBoosterViewState.pairTipId(
                            match.oppties,
                            insights,
                            match
                        ).let { if (it.isEmpty()) StateEmpty else StateContent(it) }
                    )
                }
            }

        }

    }

    private fun observeMarketInfo() {
        // Each emission replaces marketInfoAvailable as a whole.
        execute(marketInfoIdsUseCase) {
            onNext {
                viewState.value = viewState.value.copy(marketInfoAvailable = it)
            }
        }
    }

    private fun observeFavoriteMarkets(sportCode: String) {
        viewModelScope.launch {
            execute(observeFavoriteMarketsUseCase, sportCode) {
                onNext { markets ->
                    viewState.value = viewState.value.copy(
                        favoriteMarkets = StateContent(markets)
                    )
                }
            }
        }
    }

    override fun toggleMarketFavorite(marketTypeId: Long) {
        // Requires loaded match content; before that, the call is ignored.
        val matchContent = viewState.value.match.contentOrNull() ?: return
        val sportCode = matchContent.sport?.code.orEmpty()
        // Favourites are stored by sport code and market name, so the market type id is resolved
        // to the first market with that idOpptyType; an unknown id returns silently.
        val marketName = matchContent.oppties?.firstOrNull { it.idOpptyType == marketTypeId }?.opptyName ?: return
        // The view state is not updated here; the change is expected to come back through the
        // favourite-markets stream.
        viewModelScope.launch {
            execute(
                useCase = addRemoveFavoriteMarketUseCase,
                param = AddRemoveFavoriteMarketArgs(sportCode, marketName)
            )
        }
    }

    /**
     * The fetched info is kept in expandedMarketInfo until closeMarketInfo sets it back to null.
     */
    override fun openMarketInfo(id: Long) {
        viewModelScope.launch {
            execute(marketInfoUseCase, id) {
                onSuccess {
                    viewState.value = viewState.value.copy(expandedMarketInfo = it)
                }
            }
        }
    }

    override fun closeMarketInfo() {
        viewState.value = viewState.value.copy(expandedMarketInfo = null)
    }

    override fun openWebLink(url: String) {
        sendEvent(EventDetailOddsEvent.OpenWebLink(url))
    }

    override fun toggleOddSelection(odd: Odd) {
        // Both lookups must succeed, or the tap is dropped without feedback.
        val match = viewState.value.match.contentOrNull() ?: return
        // The market is the first one whose odds list contains an equal Odd, because the coupon
        // item needs both the match and its market.
        val market = match.oppties.firstOrNull { it.odds.contains(odd) } ?: return
        execute(
            useCase = toggleItemsUseCase,
            param = ToggleItemArgs(
                item = odd.toPrematchCouponItem(match, market),
                destination = CouponType.PREMATCH
            )
        ) {
            onError { Logger.e(it) }
            // Haptic feedback fires only on success, and failures are only logged. The selected
            // state itself updates later through observeBetslip.
            onSuccess { hapticTool.performHaptic(HapticTool.Companion.BetAddOrRemove) }
        }
    }

    override fun toggleMarketCollapse(marketId: Long) {
        viewState.value.run {
            // Works on a new list, so the previous state's list is never mutated. Example: [5]
            // toggled with 5 gives [], and toggled with 7 gives [5, 7].
            val newValue = collapsedMarkets.toMutableList()
            if (newValue.contains(marketId))
                newValue.remove(marketId)
            else
                newValue.add(marketId)
            // Writes a fresh copy of the state; the list was built from the collapsedMarkets read
            // at the start of run.
            viewState.value = viewState.value.copy(collapsedMarkets = newValue)
        }
    }

    override fun toggleBundle(item: OpptyBundleViewItem) {
        // Changing the bundle also scrolls the list back to the top.
        viewState.value = viewState.value.copy(selectedBundleItem = item)
        sendEvent(EventDetailOddsEvent.ScrollToTop)
    }

    override fun showBetBuilderInfo() {
        viewState.value = viewState.value.copy(showBetBuilderInfo = true)
    }

    override fun hideBetBuilderInfo() {
        viewState.value = viewState.value.copy(showBetBuilderInfo = false)
    }

    override fun openBetBuilderRegulations() {
        // The regulations link is delivered as a PDF event, not as a generic web link.
        execute(betBuilderRegulationsLink) {
            onSuccess {
                sendEvent(EventDetailOddsEvent.OpenPdfLink(it))
            }
        }
    }

    /**
     * Only the match is reloaded; the betslip and market-info streams keep running from init.
     */
    override fun refresh() {
        loadMatchDetail()
    }

}
