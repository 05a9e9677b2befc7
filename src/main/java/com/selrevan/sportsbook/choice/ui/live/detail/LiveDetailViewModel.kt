/*
 * Drives the live match detail screen by holding one immutable LiveDetailViewState in a
 * MutableValue and replacing it with copy on each update. Each resume runs an initial refresh of
 * the match, then starts the streams for match data, bet booster insights, market info ids and
 * favorite markets, and also observes the live betslip and reloads the login flag. On pause, the
 * jobs held by four of the observe use cases are cancelled and the server-side live updates for
 * the match are unsubscribed. UI callbacks from LiveDetailScreen.Actions either edit local state,
 * such as tabs, collapsed markets and market info, or run a use case, and one-shot navigation goes
 * out through sendEvent.
 */
package com.selrevan.sportsbook.choice.ui.live.detail

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.value.MutableValue
import com.selrevan.acquisition.client.integration.domain.usecase.IsUserLoggedUseCase
import com.selrevan.app.integration.ui.components.webview.WebViewEvent
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateEmpty
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.contentOrNull
import com.selrevan.core.domain.extensions.e
import com.selrevan.core.domain.model.configuration.valueObject.LinksConfig
import com.selrevan.core.domain.tools.getHoursMinutesFormat
import com.selrevan.core.domain.tools.haptic.HapticTool
import com.selrevan.core.ui.architecture.LifecycleActions
import com.selrevan.core.ui.architecture.SharedViewModel
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.betting.integration.domain.usecase.ObserveItemsUseCase
import com.selrevan.sportsbook.betting.integration.domain.usecase.ToggleItemArgs
import com.selrevan.sportsbook.betting.integration.domain.usecase.ToggleItemUseCase
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemovePinMatchUseCase
import com.selrevan.sportsbook.choice.domain.usecase.AddRemoveFavoriteMarketArgs
import com.selrevan.sportsbook.choice.domain.usecase.AddRemoveFavoriteMarketUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetObservableMarketInfoIdsUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetObservableMarketInfoUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveFavoriteMarketsByMatchIdUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveBetboosterUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveDetailUseCase
import com.selrevan.sportsbook.choice.domain.usecase.RefreshLiveMatchUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SubscribeLiveDetailUpdatesUseCase
import com.selrevan.sportsbook.choice.domain.usecase.UnsubscribeLiveDetailUpdatesUseCase
import com.selrevan.sportsbook.choice.domain.util.backgroundHexaColor
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.integration.domain.mapping.toLiveCouponItem
import com.selrevan.sportsbook.choice.integration.domain.valueObject.SportBackground
import com.selrevan.sportsbook.choice.integration.domain.valueObject.format
import com.selrevan.sportsbook.choice.ui.OpptyBundleViewItem
import com.selrevan.sportsbook.choice.ui.live.common.Scoreboard
import com.selrevan.sportsbook.choice.ui.live.detail.tab.tracker.LiveTrackerEvent
import com.selrevan.sportsbook.choice.ui.prematch.MarketViewState
import dev.icerock.moko.resources.desc.desc
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Suppress("UnusedPrivateProperty")
class LiveDetailViewModel(
    private val matchId: Long,
    private val dataObserveUseCase: ObserveLiveDetailUseCase,
    private val togglePinMatchUseCase: AddOrRemovePinMatchUseCase,
    private val refreshLiveMatchUseCase: RefreshLiveMatchUseCase,
    val hapticTool: HapticTool,
    private val marketInfoUseCase: GetObservableMarketInfoUseCase,
    private val betboosterObserveUseCase: ObserveLiveBetboosterUseCase,
    private val addRemoveFavoriteMarketUseCase: AddRemoveFavoriteMarketUseCase,
    private val observeFavoriteMarketsUseCase: ObserveFavoriteMarketsByMatchIdUseCase,
    private val marketInfoIdsUseCase: GetObservableMarketInfoIdsUseCase,
    private val subscribeLiveDetailUpdatesUseCase: SubscribeLiveDetailUpdatesUseCase,
    private val unsubscribeLiveDetailUpdatesUseCase: UnsubscribeLiveDetailUpdatesUseCase,
    private val toggleItemsUseCase: ToggleItemUseCase,
    private val observeBetslipItemsUseCase: ObserveItemsUseCase,
    private val isUserLoggedUseCase: IsUserLoggedUseCase,
) : SharedViewModel<LiveDetailViewState, LiveDetailEvent>(),
    LiveDetailScreen.Actions {

    /**
     * Single source of truth for the screen; every writer reads viewState.value and writes back a
     * copy, so updates replace the whole state object.
     */
    override val viewState: MutableValue<LiveDetailViewState> = MutableValue(LiveDetailViewState())

    /**
     * On resume, refresh starts the sync-then-observe chain, observeBetslip keeps selectedOdds in
     * step with the coupon, and refreshLoginStatus updates isLoggedIn before deep links read it.
     */
    override val lifecycleActions: LifecycleActions = object : LifecycleActions {
        override fun onResume() {
            this@LiveDetailViewModel.refresh()
            this@LiveDetailViewModel.observeBetslip()
            this@LiveDetailViewModel.refreshLoginStatus()
        }

        override fun onPause() {
            this@LiveDetailViewModel.cancelDataObservation()
        }
    }

    /**
     * Cancels the jobs that the observe use cases store on themselves, so streams stop emitting
     * while paused. Unsubscribing is a suspending call, so it runs in its own coroutine.
     */
    private fun cancelDataObservation() {
        dataObserveUseCase.job?.cancel()
        betboosterObserveUseCase.job?.cancel()
        observeFavoriteMarketsUseCase.job?.cancel()
        marketInfoIdsUseCase.job?.cancel()
        viewModelScope.launch {
            execute(unsubscribeLiveDetailUpdatesUseCase, matchId)
        }
    }

    /**
     * Close pops the screen, and a deep link is forwarded with the login flag currently in state.
     * Home redirects and scroll requests are ignored here.
     */
    internal fun onEvent(event: WebViewEvent) {
        when (event) {
            WebViewEvent.Close -> sendEvent(LiveDetailEvent.PopBackStack)
            is WebViewEvent.OpenDeepLink -> sendEvent(
                LiveDetailEvent.OpenDeepLink(deepLink = event.deepLink, isLoggedIn = viewState.value.isLoggedIn),
            )
            WebViewEvent.RedirectToHome -> { } // nothing to do here
            WebViewEvent.ScrollToTop -> { }
        }
    }

    /**
     * Writes the result into isLoggedIn; a failure is only logged and leaves the previous flag in
     * place.
     */
    private fun refreshLoginStatus() {
        execute(isUserLoggedUseCase) {
            onSuccess { isLoggedIn ->
                viewState.value = viewState.value.copy(isLoggedIn = isLoggedIn)
            }
            onError { Logger.e(it) }
        }
    }

    /**
     * onDone runs on both success and error, so observation starts even when the refresh fails. On
     * error the header shows StateError and the error is handed to onDone, where it later decides
     * matchData and whether to subscribe.
     */
    private fun initialDataSync(onDone: (Throwable?) -> Unit): Job = viewModelScope.launch {
        execute(refreshLiveMatchUseCase, matchId) {
            onStart { viewState.value = viewState.value.copy(header = StateLoading) }

            onError {
                viewState.value = viewState.value.copy(header = StateError(it))
                onDone(it)
            }

            onSuccess { onDone(null) }
        }
    }

    /**
     * Starts the four match-related streams together once the initial sync has finished; only the
     * general data stream needs the sync error.
     */
    private fun observeData(initialSyncError: Throwable?) {
        observeGeneralData(initialSyncError)
        observeBetBooster()
        observeMarketInfo()
        observeFavoriteMarkets()
    }

    private fun observeFavoriteMarkets() {
        viewModelScope.launch {
            execute(observeFavoriteMarketsUseCase, matchId) {
                onNext { markets ->
                    viewState.value = viewState.value.copy(
                        favoriteMarkets = if (markets.isEmpty()) StateEmpty else StateContent(markets),
                    )
                }
            }
        }
    }

    private fun observeBetslip() {
        viewModelScope.launch {
            execute(observeBetslipItemsUseCase, CouponType.LIVE) {
                onNext { items ->
                    viewState.value = viewState.value.copy(selectedOdds = items.map { it.id }.toHashSet())
                }
            }
        }
    }

    /**
     * Merges each emitted live match into the header and matchData. When the match is null, an
     * existing header error is kept instead of being replaced by StateEmpty, so a failed refresh
     * stays visible. If the initial sync failed, matchData stays StateError for every emission,
     * even when cached match data arrives.
     */
    private fun observeGeneralData(initialSyncError: Throwable?) {
        execute(dataObserveUseCase, matchId) {
            onNext { liveMatch ->
                val value = viewState.value
                viewState.value = value.copy(
                    header = liveMatch.match?.let {
                        val data = it.toHeaderData(
                            liveMatch.isPinned,
                            liveMatch.showHgblTracker,
                            liveMatch.links,
                        )
                        StateContent(data)
                    } ?: when {
                        value.header is StateError -> value.header
                        else -> StateEmpty
                    },
                    matchData = initialSyncError?.let { StateError(it) } ?: liveMatch.match?.let {
                        StateContent(it)
                    } ?: StateEmpty,
                )
            }
            onError {
                viewState.value = viewState.value.copy(header = StateError(it))
            }
        }
        // Live push updates are subscribed only after a successful sync. cancelDataObservation
        // unsubscribes on pause in either case.
        if (initialSyncError == null) {
            viewModelScope.launch {
                execute(subscribeLiveDetailUpdatesUseCase, matchId)
            }
        }
    }

    /**
     * Shows loading until the first emission, then StateEmpty for an empty insight list,
     * StateContent otherwise, or StateError on failure.
     */
    private fun observeBetBooster() {
        execute(betboosterObserveUseCase, matchId) {
            onStart {
                viewState.value = viewState.value.copy(betboosterInsightBases = StateLoading)
            }
            onNext { insights ->
                viewState.value = viewState.value.copy(
                    betboosterInsightBases = if (insights.isEmpty()) StateEmpty else StateContent(insights),
                )
            }
            onError {
                viewState.value = viewState.value.copy(betboosterInsightBases = StateError(it))
            }
        }
    }

    /**
     * Takes no match id; it publishes the ids of markets that have info, which the UI uses to
     * decide where the info entry is shown.
     */
    private fun observeMarketInfo() {
        execute(marketInfoIdsUseCase) {
            onNext { ids ->
                viewState.value = viewState.value.copy(marketInfoAvailable = ids)
            }
        }
    }

    /**
     * Builds the header view state from a match. The sport and region icons are null when the
     * sport or region code is missing, and the header color falls back to the default sport
     * background. The constructor arguments are positional, so their order must match
     * HeaderViewState, and two slots are passed as null.
     */
    fun Match.toHeaderData(
        matchPinned: Boolean,
        showHgblTracker: Boolean,
        links: LinksConfig,
    ): LiveDetailViewState.HeaderViewState {
        // Marks a match with no away team name, which the header uses to show a single-team
        // layout.
        val awayEmpty = name.awayTeamName.isEmpty()
        val homeTeamName = name.homeTeamName.desc()
        val awayTeamName = name.awayTeamName.desc()
        val dateFormatted = dateStart?.getHoursMinutesFormat()
        val dateStartFormatted = startDateFormatted()
        val noteDesc = note?.desc()
        val headerColorHex = sport?.backgroundHexaColor() ?: SportBackground.Default.hexaColor
        val scoreboard = with(Scoreboard) { gameScore.toScoreboard(
            matchDisplayType = displayType,
            sportCode = sport?.code,
            gameOnService = gameOnService,
            matchEvents = matchEvents,
        ) }
        val sportIcon = sport?.code?.let(links::getSportIconUrl)
        val regionIcon = region?.code?.let(links::getRegionIconUrl)
        // Missing region or league names are dropped before joining with the default separator,
        // for example England and Premier League give "England, Premier League", and England alone
        // gives "England".
        val regionAndLeagueName = listOfNotNull(
            region?.name,
            league?.name,
        ).joinToString().desc()
        val gameTimeLabel = gameTime?.format()

        return LiveDetailViewState.HeaderViewState(
            matchPinned,
            sportIcon,
            regionIcon,
            isSingleTeam(),
            regionAndLeagueName,
            awayEmpty,
            homeTeamName,
            awayTeamName,
            null,
            null,
            dateFormatted,
            dateStartFormatted,
            noteDesc,
            headerColorHex,
            scoreboard,
            formatPartName(),
            gameTimeLabel,
            marketsCount,
            hasStatistics(),
            hasTracker(showHgblTracker),
            tracker?.gameSoftnetLivetrackerId,
        )
    }

    // region UI Actions

    override fun setHeaderColor(color: String?) = sendEvent(LiveDetailEvent.SetHeaderColor(color))

    /**
     * The haptic feedback fires only after the pin toggle succeeds; failures are silent.
     */
    override fun onMatchPinClick() {
        execute(togglePinMatchUseCase, matchId) {
            onSuccess {
                hapticTool.performHaptic(HapticTool.Companion.FavouriteAddOrRemove)
            }
        }
    }

    override fun onTabClick(tab: LiveDetailViewState.Companion.Tab) {
        viewState.value = viewState.value.copy(selectedTab = tab)
    }

    /**
     * Each call runs a new sync whose completion callback starts a fresh set of observers.
     */
    override fun refresh() {
        initialDataSync { observeData(it) }
    }

    /**
     * Selecting a bundle also asks the screen to scroll to the top so the selected bundle is in
     * view.
     */
    override fun toggleBundle(item: OpptyBundleViewItem) {
        viewState.value = viewState.value.copy(selectedBundleItem = item)
        sendEvent(LiveDetailEvent.ScrollToTop)
    }

    /**
     * Nothing happens until match content is loaded, or when no oppty contains the odd. The found
     * oppty and match give the coupon item its context, and the item is toggled in the LIVE
     * coupon.
     */
    override fun toggleOddSelection(odd: Odd) {
        val match = viewState.value.matchData.contentOrNull() ?: return
        val oppty = match.oppties.find { it.odds.contains(odd) } ?: return
        execute(
            useCase = toggleItemsUseCase,
            param = ToggleItemArgs(odd.toLiveCouponItem(match, oppty), CouponType.LIVE),
        ) {
            onError { Logger.e(it) }
            onSuccess {
                hapticTool.performHaptic(HapticTool.Companion.BetAddOrRemove)
            }
        }
    }

    /**
     * Markets without a sport code cannot be stored as favorites, so the call stops early. The
     * untranslated market name is used as the key.
     */
    override fun toggleMarketFavorite(market: MarketViewState) {
        viewModelScope.launch {
            val sportCode = market.sportCode
                ?: return@launch
            val marketName = market.originalMarketName
            val args = AddRemoveFavoriteMarketArgs(
                sportCode = sportCode,
                marketTypeName = marketName,
            )
            execute(addRemoveFavoriteMarketUseCase, args)
        }
    }

    /**
     * The info is shown only on success. A failure leaves any info that is already expanded
     * unchanged.
     */
    override fun openMarketInfo(id: Long) {
        viewModelScope.launch {
            execute(marketInfoUseCase, id) {
                onSuccess { data ->
                    viewState.value = viewState.value.copy(expandedMarketInfo = data)
                }
            }
        }
    }

    override fun closeMarketInfo() {
        viewState.value = viewState.value.copy(expandedMarketInfo = null)
    }

    /**
     * Flips membership of the id. toMutableSet keeps insertion order, so [3, 5] toggled with 5
     * gives [3], and toggled with 7 gives [3, 5, 7].
     */
    override fun toggleMarketCollapse(marketId: Long) {
        val value = viewState.value
        val collapsed = value.collapsedMarkets.toMutableSet()
        if (collapsed.contains(marketId)) {
            collapsed.remove(marketId)
        } else {
            collapsed.add(marketId)
        }
        viewState.value = value.copy(collapsedMarkets = collapsed.toList())
    }

    /**
     * Opening the link is left to the screen through a one-shot event.
     */
    override fun openWebLink(url: String) {
        sendEvent(LiveDetailEvent.OpenWebLink(url))
    }

    // endregion

    internal fun onEvent(event: LiveTrackerEvent) {
    }
}
