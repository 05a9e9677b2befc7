/*
 * Runs the match search screen. Typed text is debounced, then matched against cached live tiles
 * and a searched-matches flow, and the outcome is written into one MutableValue state that also
 * holds betslip selections. init starts observers for betslip items, live sport sets and search
 * history, and loads featured events and links. Their cached results feed later searches and tile
 * building. Whenever results or coupons change, selected odds are recomputed by matching odd ids
 * against coupon ids. Tile and navigation actions become SearchEvents or calls to the betslip, pin
 * and history use cases.
 */
package com.selrevan.sportsbook.choice.ui.search

import com.arkivanov.decompose.value.MutableValue
import com.selrevan.app.integration.ui.navigation.live.LiveDashboardContentDestination
import com.selrevan.app.integration.ui.navigation.live.LiveNavigationDestination
import com.selrevan.core.domain.model.configuration.valueObject.LinksConfig
import com.selrevan.core.domain.tools.haptic.HapticTool
import com.selrevan.core.ui.architecture.LifecycleActions
import com.selrevan.core.ui.architecture.SharedViewModel
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.betting.integration.domain.usecase.ObserveItemsUseCase
import com.selrevan.sportsbook.betting.integration.domain.usecase.ToggleItemArgs
import com.selrevan.sportsbook.betting.integration.domain.usecase.ToggleItemUseCase
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemovePinMatchUseCase
import com.selrevan.sportsbook.choice.domain.usecase.DeleteSearchHistoryItemUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetFeaturedEventsUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetLinksUseCase
import com.selrevan.sportsbook.choice.domain.usecase.InsertSearchHistoryItemUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveMatchesSportsSetUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveSearchHistoryUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveSearchedMatchesUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveSearchedMatchesUseCaseArgs
import com.selrevan.sportsbook.choice.integration.domain.entity.FeaturedEvent
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.integration.domain.entity.imageUrlById
import com.selrevan.sportsbook.choice.integration.domain.mapping.toLiveCouponItem
import com.selrevan.sportsbook.choice.integration.domain.mapping.toPrematchCouponItem
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtile
import com.selrevan.sportsbook.choice.ui.live.common.toMatchtiles
import com.selrevan.sportsbook.choice.ui.prematch.PrematchTileViewState

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

/**
 * Screen actions arrive through the overrides below. Every state write replaces viewState.value
 * with a modified copy, so observers get a whole new snapshot each time.
 */
@Suppress("LongParameterList")
class SearchViewModel(
    private val observeSearchedMatchesUseCase: ObserveSearchedMatchesUseCase,
    private val togglePinMatchUseCase: AddOrRemovePinMatchUseCase,
    private val hapticTool: HapticTool,
    private val observeBetslipItemsUseCase: ObserveItemsUseCase,
    private val toggleItemUseCase: ToggleItemUseCase,
    private val insertSearchHistoryItemUseCase: InsertSearchHistoryItemUseCase,
    private val deleteSearchHistoryItemUseCase: DeleteSearchHistoryItemUseCase,
    private val observeLiveMatchesSportsSetUseCase: ObserveLiveMatchesSportsSetUseCase,
    private val getLinksUseCase: GetLinksUseCase,
    private val getFeaturedEventsUseCase: GetFeaturedEventsUseCase,
    private val observeSearchHistoryUseCase: ObserveSearchHistoryUseCase,
) : SharedViewModel<SearchViewState, SearchEvent>(), SearchScreen.Actions {

    /**
     * When a coroutine launched with this handler fails, searchState drops back to the history
     * list or NoLastSearched. This covers the betslip observer, the odd and live-tile refreshes
     * and pin toggles.
     */
    private val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->
        processEmptySearchText()
    }

    /**
     * Pausing stops every running observer and job but a pending history insert, which still
     * completes; resuming runs init again to restart them.
     */
    override val lifecycleActions: LifecycleActions = object : LifecycleActions {
        override fun onPause() {
            // cancelSearch also emits ScrollToTop, so pausing scrolls the list back to the top.
            cancelSearch()
            observeLiveMatchesSportsSetUseCase.job?.cancel()
            observeSearchHistoryUseCase.job?.cancel()
            betslipJob?.cancel()
        }

        override fun onResume() {
            init()
        }
    }

    /**
     * Null until getLinksUseCase succeeds. While it is null, prematch tiles get empty sport and
     * region icon URLs.
     */
    private var linksConfig: LinksConfig? = null

    /**
     * Reset to empty when loading fails. It is only read to look up prematch tile images by match
     * id.
     */
    private var featuredEvents: List<FeaturedEvent> = emptyList()
    /**
     * Holds the full live tile set from the latest sport-set emission. Searches filter this cache
     * instead of querying again.
     */
    private var liveMatchtiles: List<LiveMatchtile> = emptyList()
    /**
     * Local copy of the search history. removeSearchHistoryItem also edits it directly once a
     * delete succeeds.
     */
    private var searchQueries: ImmutableList<String> = persistentListOf()
    /**
     * Each job is cancelled before it is replaced. At most one search job, one delayed history
     * save and one betslip observer from these fields run at a time.
     */
    private var searchJob: Job? = null
    private var lastSearchedPhraseJob: Job? = null
    private var betslipJob: Job? = null

    override val viewState: MutableValue<SearchViewState> = MutableValue(SearchViewState())

    /**
     * Invoked from onResume. The old betslip collector is cancelled first, so repeated resumes do
     * not stack collectors.
     */
    private fun init() {
        betslipJob?.cancel()
        // combine emits only after both coupon flows have produced a value, then again on each
        // change of either. Prematch items come first in selectedCoupons.
        betslipJob = viewModelScope.launch(exceptionHandler) {
            combine(
                observeBetslipItemsUseCase.build(CouponType.PREMATCH),
                observeBetslipItemsUseCase.build(CouponType.LIVE),
            ) { prematchItems, liveItems ->
                viewState.value = viewState.value.copy(
                    selectedCoupons = (prematchItems + liveItems).toImmutableList(),
                )
                // Runs after selectedCoupons is written, so the odd filter sees the new coupon
                // ids.
                updateSelectedOdds()
            }.collect()
        }

        execute(
            useCase = observeLiveMatchesSportsSetUseCase,
            param = ObserveLiveMatchesSportsSetUseCase.ObserveLiveMatchesInSportsSetUseCaseArgs(),
        ) {
            // A new sport set rebuilds the cache, re-filters any shown live results against the
            // current text, and refreshes the highlighted odds.
            onNext { matchesSportSetWithMeta ->
                liveMatchtiles = matchesSportSetWithMeta.transform()
                updateLiveMatchtiles()
                updateSelectedOdds()
            }
            onError { }
        }

        execute(useCase = getFeaturedEventsUseCase) {
            onSuccess { events -> featuredEvents = events }
            onError { featuredEvents = emptyList() }
        }

        execute(useCase = getLinksUseCase) {
            onSuccess { config -> linksConfig = config }
        }

        // History updates replace searchState only while the search box is empty. They never
        // overwrite visible results or a Loading state.
        execute(useCase = observeSearchHistoryUseCase) {
            onNext { queries ->
                searchQueries = queries.toImmutableList()
                if (viewState.value.searchText.isEmpty()) {
                    processEmptySearchText()
                }
            }
            onError { }
        }
    }

    /**
     * Called on every text change. It cancels the previous search, shows Loading at once, then
     * waits SEARCH_DELAY. Typing again inside that window cancels this job, so only text left
     * unchanged for 500 ms is searched.
     */
    private fun search() {
        cancelSearch()
        searchJob = viewModelScope.launch {
            viewState.value = viewState.value.copy(
                searchState = SearchViewState.DashboardSearchState.Loading,
            )
            delay(SEARCH_DELAY)
            // Reads the text from state after the delay rather than taking a parameter, so the
            // latest input wins. Lowercasing here matches the lowercase comparisons in
            // searchLiveMatchtiles.
            val searchText = viewState.value.searchText.lowercase()

            if (searchText.isEmpty()) {
                processEmptySearchText()
            } else {
                searchFromDb(searchText)
            }
        }
    }

    /**
     * Picks the history list or the NoLastSearched placeholder from the cached queries, whatever
     * searchState currently is.
     */
    private fun processEmptySearchText() {
        viewState.value = viewState.value.copy(
            searchState = if (searchQueries.isEmpty()) {
                SearchViewState.DashboardSearchState.NoLastSearched
            } else {
                SearchViewState.DashboardSearchState.LastSearched(searchQueries.toImmutableList())
            },
        )
    }

    /**
     * Live tiles are filtered from the cache first. They are handed to SearchFromDbFlow together
     * with the searched-matches flow and this view model.
     */
    private suspend fun searchFromDb(searchText: String) {
        val searchedLiveMatchtiles = searchLiveMatchtiles(searchText)

        // The upstream work runs on IO and each emitted state is written on Main. collect suspends
        // until the flow completes or the job is cancelled, so the odd refresh after it only runs
        // on completion.
        SearchFromDbFlow(observeSearchedMatchesUseCase(ObserveSearchedMatchesUseCaseArgs(searchText)), searchedLiveMatchtiles, this)
            .flowOn(Dispatchers.IO)
            .onEach { viewState.value = viewState.value.copy(searchState = it) }
            .flowOn(Dispatchers.Main)
            .collect()

        updateSelectedOdds()
    }

    /**
     * Builds Results: prematch matches become tiles with icons, and both lists are ordered by
     * sport code, then league name, then match name. For example, football/League B, tennis/League
     * A and football/League A become football A, football B, tennis A. Null codes and names sort
     * first.
     */
    internal fun processMatches(
        preMatch: List<Match>,
        live: List<LiveMatchtile>,
    ): SearchViewState.DashboardSearchState.Results {
        // Both sections share the league/name order; the sport code is the primary key.
        val matchComparator = compareBy<Match> { it.league?.name }.thenBy { it.name.name }

        val sortedLive = live
            .sortedWith(compareBy(matchComparator) { it.match })
            .sortedBy { it.match.sport?.code }
            .toImmutableList()

        val prematchTiles = preMatch.map { it.toPrematchTileViewState() }
        val sortedPrematch = prematchTiles
            .sortedWith(compareBy(matchComparator) { it.match })
            .sortedBy { it.match.sport?.code }
            .toImmutableList()

        return SearchViewState.DashboardSearchState.Results(
            items = SearchViewState.SearchResultSection(
                liveMatchtiles = sortedLive,
                preMatchtiles = sortedPrematch,
            ),
        )
    }

    /**
     * The image comes from featuredEvents by match id. Icons need both a code and a loaded
     * linksConfig, otherwise they are empty strings.
     */
    private fun Match.toPrematchTileViewState(): PrematchTileViewState {
        return PrematchTileViewState(
            match = this,
            featuredEventImageUrl = featuredEvents.imageUrlById(id),
            sportIconUrl = sport?.code?.let { code -> linksConfig?.getSportIconUrl(code) }.orEmpty(),
            regionIconUrl = region?.code?.let { code -> linksConfig?.getRegionIconUrl(code) }.orEmpty(),
        )
    }

    /**
     * Does nothing unless results are shown. Live tiles contribute their first oppty's odds and
     * prematch tiles their mainOppty odds. Only odds whose id is a selected coupon id are kept:
     * with coupon ids [7, 9], live odds [7, 8] and prematch odds [9, 10], selectedOdds becomes [7,
     * 9].
     */
    internal fun updateSelectedOdds() {
        viewModelScope.launch(exceptionHandler) {
            val result = viewState.value.searchState as? SearchViewState.DashboardSearchState.Results
                ?: return@launch
            val preMatchtiles = result.items.preMatchtiles
            val resultLiveMatchtiles = result.items.liveMatchtiles
            val selectedCoupons = viewState.value.selectedCoupons

            val liveOdds = resultLiveMatchtiles.flatMap { it.match.oppties.firstOrNull()?.odds.orEmpty() }
            val selectedCouponIds = selectedCoupons.map { it.id }
            val preMatchOdds = preMatchtiles.flatMap { it.match.mainOppty()?.odds.orEmpty() }

            val odds = (liveOdds + preMatchOdds)
                .filter { odd -> selectedCouponIds.contains(odd.id) }
                .toImmutableList()
            viewState.value = viewState.value.copy(selectedOdds = odds)
        }
    }

    /**
     * Replaces only the live section of shown results with the cache re-filtered by the current
     * text. Prematch tiles are left untouched, and nothing happens outside Results.
     */
    internal fun updateLiveMatchtiles() {
        viewModelScope.launch(exceptionHandler) {
            val state = viewState.value.searchState
            if (state !is SearchViewState.DashboardSearchState.Results) return@launch
            val searchedLiveMatchtiles = searchLiveMatchtiles(viewState.value.searchText.lowercase())

            viewState.value = viewState.value.copy(
                searchState = state.copy(
                    items = state.items.copy(
                        liveMatchtiles = searchedLiveMatchtiles.toImmutableList(),
                    ),
                ),
            )
        }
    }

    /**
     * Stops both the debounce job and the use case's own observation job before any new search or
     * clear.
     */
    private fun cancelSearch() {
        searchJob?.cancel()
        observeSearchedMatchesUseCase.job?.cancel()
        sendEvent(SearchEvent.ScrollToTop)
    }

    /**
     * Flattens every sport set item into tiles built with the set's links, pinned matches and
     * favourite leagues, with league info included.
     */
    internal fun ObserveLiveMatchesSportsSetUseCase.MatchesSportSetWithMeta.transform(): List<LiveMatchtile> {
        return data
            .flatMap { sportSetItem ->
                sportSetItem.items.toMatchtiles(
                    links = links,
                    favouriteMatches = pinnedMatches,
                    favoriteLeagues = favouriteLeagues,
                    includeLeagueInfo = true,
                )
            }
            .toList()
    }

    /**
     * A tile matches when the text occurs in its main oppty info number, either team name, the
     * league name or the match name. For example, "ars" matches home team "Arsenal", and "12"
     * matches info number 3125.
     */
    private fun searchLiveMatchtiles(searchText: String): List<LiveMatchtile> {
        return liveMatchtiles.filter { matchtile ->
            matchtile.match.mainOppty()?.infoNumber?.toString()?.contains(searchText) == true ||
                matchtile.homeTeamName.lowercase().contains(searchText) ||
                matchtile.awayTeamName.lowercase().contains(searchText) ||
                matchtile.match.league?.name?.lowercase()?.contains(searchText) == true ||
                matchtile.match.name.name.lowercase().contains(searchText)
        }
    }

    /**
     * The text is stored before search starts, because search reads it back from state after the
     * delay.
     */
    override fun onSearch(text: String) {
        viewState.value = viewState.value.copy(searchText = text)
        saveLastSearchedPhrase(text)
        search()
    }

    /**
     * Debounced the same way as search, so only the phrase left in place for SEARCH_DELAY is
     * stored.
     */
    private fun saveLastSearchedPhrase(text: String) {
        lastSearchedPhraseJob?.cancel()
        lastSearchedPhraseJob = viewModelScope.launch {
            delay(SEARCH_DELAY)
            // Checked after the delay. An empty phrase still cancels any earlier pending save but
            // is never inserted.
            if (text.isEmpty()) return@launch
            execute(
                useCase = insertSearchHistoryItemUseCase,
                param = text,
            ) { }
        }
    }

    /**
     * The search is cancelled before state is reset, so an in-flight search cannot write results
     * over the cleared screen.
     */
    override fun onClearSearch() {
        cancelSearch()
        viewState.value = viewState.value.copy(
            searchText = "",
            searchState = if (searchQueries.isEmpty()) {
                SearchViewState.DashboardSearchState.NoLastSearched
            } else {
                SearchViewState.DashboardSearchState.LastSearched(searchQueries)
            },
        )
        processEmptySearchText()
    }

    override fun onMatchtileClick(matchtile: LiveMatchtile) {
        sendEvent(SearchEvent.OpenLiveMatchDetail(matchtile.match))
    }

    /**
     * The id is read before launching. Haptic feedback fires only when the toggle succeeds.
     */
    override fun onPinClick(matchtile: LiveMatchtile) {
        val matchId = matchtile.matchId
        viewModelScope.launch(exceptionHandler) {
            execute(
                useCase = togglePinMatchUseCase,
                param = matchId,
            ) {
                onSuccess { hapticTool.performHaptic(HapticTool.Companion.FavouriteAddOrRemove) }
            }
        }
    }

    override fun onStreamClick(matchtile: LiveMatchtile) {
        sendEvent(
            SearchEvent.OpenMatchDetail(
                matchId = matchtile.match.id,
                streamTab = true,
            ),
        )
    }

    override fun openMatchDetail(viewState: PrematchTileViewState) {
        sendEvent(SearchEvent.OpenPreMatchDetail(viewState.match))
    }

    override fun openMatchStatistics(viewState: PrematchTileViewState) {
        sendEvent(SearchEvent.OpenStatistics(viewState.match))
    }

    /**
     * Uses the first oppty whose odds contain the odd; if none does, nothing is toggled. The
     * resulting coupon change reaches selectedOdds through the betslip observer in init.
     */
    override fun toggleOddSelection(
        viewState: PrematchTileViewState,
        odd: Odd,
    ) {
        val match = viewState.match
        val oppty = match.oppties.firstOrNull { oppty ->
            oppty.odds.contains(odd)
        } ?: return

        execute(
            useCase = toggleItemUseCase,
            param = ToggleItemArgs(
                item = odd.toPrematchCouponItem(match, oppty),
                destination = CouponType.PREMATCH,
            ),
        ) { }
    }

    /**
     * Same lookup as the prematch overload, but the item is built as a live coupon item and sent
     * to the LIVE coupon.
     */
    override fun toggleOddSelection(
        matchtile: LiveMatchtile,
        odd: Odd,
    ) {
        val match = matchtile.match
        val oppty = match.oppties.firstOrNull { oppty ->
            oppty.odds.contains(odd)
        } ?: return

        execute(
            useCase = toggleItemUseCase,
            param = ToggleItemArgs(
                item = odd.toLiveCouponItem(match, oppty),
                destination = CouponType.LIVE,
            ),
        ) { }
    }

    override fun onGoToLiveSection() {
        sendEvent(SearchEvent.GoToLiveSection())
    }

    /**
     * Same event as onGoToLiveSection, but it targets the pinned tab of the live dashboard.
     */
    override fun onGoToLivePinned() {
        sendEvent(
            SearchEvent.GoToLiveSection(
                liveDestination =
                    LiveNavigationDestination.LiveDashboard(
                        liveDashboardContentDestination = LiveDashboardContentDestination.Pinned,
                    ),
            ),
        )
    }

    override fun onGoToPrematchSection() {
        sendEvent(SearchEvent.GoToPrematchSection)
    }

    override fun onBack() {
        sendEvent(SearchEvent.NavigateBack)
    }

    /**
     * The local list is changed only after the delete succeeds, and the history view is rebuilt
     * straight away.
     */
    override fun removeSearchHistoryItem(searchQuery: String) {
        viewModelScope.launch {
            execute(
                useCase = deleteSearchHistoryItemUseCase,
                param = searchQuery,
            ) {
                onSuccess {
                    // Subtracting a single element removes only its first occurrence.
                    searchQueries = (searchQueries - searchQuery).toImmutableList()
                    processEmptySearchText()
                }
            }
        }
    }
}

/**
 * Shared debounce, in milliseconds, for searching and for saving history.
 */
private const val SEARCH_DELAY = 500L
