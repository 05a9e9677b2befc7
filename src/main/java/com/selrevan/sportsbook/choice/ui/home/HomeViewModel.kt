/*
 * Builds and updates the state of the sportsbook home screen, held in one MutableValue of
 * HomeViewState that several coroutines and use-case runs each change by copying the current
 * value. Construction loads the product menu and the onboarding flag, starts a prematch sync, and
 * subscribes to sync state, betslip items and login status. While the screen is resumed, one job
 * combines live matches with prematch all-sports data, plus a feed fetched once in the order the
 * config gives, into the list of sections; pausing cancels that job. User actions from
 * HomeScreen.Actions send one-off HomeEvents, toggle betslip items, pins and favourite leagues, or
 * log analytics events built on a shared parameter map.
 */
package com.selrevan.sportsbook.choice.ui.home

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.value.MutableValue
import com.selrevan.acquisition.client.integration.domain.usecase.CheckIfUatUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.IsUserLoggedUseCase
import com.selrevan.app.integration.domain.usecase.ParseDeeplinkUseCase
import com.selrevan.app.integration.ui.navigation.live.LiveDashboardContentDestination
import com.selrevan.app.integration.ui.navigation.live.LiveNavigationDestination
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.extensions.e
import com.selrevan.core.domain.extensions.invoke
import com.selrevan.core.domain.firebase.Analytics
import com.selrevan.core.domain.tools.haptic.HapticTool
import com.selrevan.core.ui.architecture.LifecycleActions
import com.selrevan.core.ui.architecture.SharedViewModel
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.betting.integration.domain.usecase.ObserveItemsUseCase
import com.selrevan.sportsbook.betting.integration.domain.usecase.ToggleItemArgs
import com.selrevan.sportsbook.betting.integration.domain.usecase.ToggleItemUseCase
import com.selrevan.sportsbook.choice.domain.entity.Feed
import com.selrevan.sportsbook.choice.domain.entity.HomeSectionType
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemoveFavoriteLeagueUseCase
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemovePinMatchUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetFeedUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetHomeConfigUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetHomeProductsMenuUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetIsShowOnboardingUseCase
import com.selrevan.sportsbook.choice.domain.usecase.HideOnboardingUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveMatchesSportsSetUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObservePrematchAllSportsDataUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObservePrematchSyncStateUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SyncPrematchOfferUseCase
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.integration.domain.mapping.toLiveCouponItem
import com.selrevan.sportsbook.choice.integration.domain.mapping.toPrematchCouponItem
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtile
import com.selrevan.sportsbook.choice.ui.live.common.toMatchtiles
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

/**
 * getProductMenu is a plain constructor parameter, not a property, because only the init block
 * uses it.
 */
class HomeViewModel(
    private val syncUseCase: SyncPrematchOfferUseCase,
    private val observePrematchSyncStateUseCase: ObservePrematchSyncStateUseCase,
    private val observePrematchAllSports: ObservePrematchAllSportsDataUseCase,
    private val togglePinMatchUseCase: AddOrRemovePinMatchUseCase,
    private val addOrRemoveFavoriteLeagueUseCase: AddOrRemoveFavoriteLeagueUseCase,
    private val observeLivePopularUseCase: ObserveLiveMatchesSportsSetUseCase,
    private val analytics: Analytics,
    private val hapticTool: HapticTool,
    private val getHomeConfig: GetHomeConfigUseCase,
    private val getFeedUseCase: GetFeedUseCase,
    private val parseDeeplinkUseCase: ParseDeeplinkUseCase,
    private val toggleItemUseCase: ToggleItemUseCase,
    private val observeItemsUseCase: ObserveItemsUseCase,
    private val isUat: CheckIfUatUseCase,
    private val isUserLoggedUseCase: IsUserLoggedUseCase,
    getProductMenu: GetHomeProductsMenuUseCase,
    private val getIsShowOnboardingUseCase: GetIsShowOnboardingUseCase,
    private val hideOnboardingUseCase: HideOnboardingUseCase,
) : SharedViewModel<HomeViewState, HomeEvent>(), HomeScreen.Actions {

    /**
     * Every writer does a read-copy-write of the current value and sets only its own field, so the
     * product menu, onboarding, betslip, login and sections updates do not overwrite each other's
     * fields.
     */
    override val viewState: MutableValue<HomeViewState> = MutableValue(HomeViewState())

    /**
     * Despite its name, this is an exception handler. An uncaught failure in any coroutine
     * launched with it, meaning the sections job or a pin toggle, is logged and replaces sections
     * with StateError.
     */
    private val scope = CoroutineExceptionHandler { _, exception ->
        Logger.e(exception)
        viewState.value = viewState.value.copy(sections = StateError(exception))
    }
    /**
     * Holds the one active sections collection, so resume can restart it and pause can stop it.
     */
    private var sectionsJob: Job? = null

    override val lifecycleActions: LifecycleActions = object : LifecycleActions {
        // Each resume starts a fresh collection. observeSections cancels any earlier one, so at
        // most one job writes sections.
        override fun onResume() {
            observeSections()
        }

        // Stops live and prematch section updates while the screen is not visible. The last
        // computed sections stay in the state.
        override fun onPause() {
            sectionsJob?.cancel()
        }
    }

    init {
        execute(useCase = getProductMenu) {
            onSuccess {
                // An empty menu leaves the default productsMenu unchanged. Otherwise the first
                // product becomes the selected one, mapped from its idText.
                if (it.isNotEmpty()) {
                    viewState.value = viewState.value.copy(
                        productsMenu = HomeViewState.HomeProductMenu(
                            products = it.toImmutableList(),
                            selectedProduct = HomeProductMenuType.fromId(it.first().idText),
                        ),
                    )
                }
            }
        }

        execute(useCase = getIsShowOnboardingUseCase) {
            onSuccess {
                // The event asks the screen to show the modal once. The flag keeps the same fact
                // in the state so later readers see it.
                if (it) sendEvent(HomeEvent.ShowOnboardingModal)
                viewState.value = viewState.value.copy(isShowOnboardingModal = it)
            }
        }

        // The sync is started before the sync-state subscription, and that subscription sets
        // sections to StateLoading when it starts.
        refresh()
        observeSyncState()
        observeBetslip()
        observeLoginStatus()
    }

    /**
     * Collects live and prematch coupon items together and keeps only their ids as a set, so the
     * screen can mark selected odds. Duplicate ids collapse into one entry.
     */
    private fun observeBetslip() {
        viewModelScope.launch {
            val couponTypes = listOf(CouponType.LIVE, CouponType.PREMATCH)
            observeItemsUseCase.build(couponTypes).collect {
                viewState.value = viewState.value.copy(
                    selectedOddIds = it.map { couponItem -> couponItem.id }.toSet(),
                )
            }
        }
    }

    /**
     * Config and feed are read once per resume, before the flows start, so the recommended feed
     * only changes on the next resume, while live and prematch data keep streaming.
     */
    private fun observeSections() {
        sectionsJob?.cancel()
        sectionsJob = viewModelScope.launch(scope) {
            val config = getHomeConfig()
            val feed = getFeedUseCase(config.sectionsOrder)
            // The live stream must be quiet for one second before a value passes. combine then
            // emits each time either side emits, once both have emitted at least once. The combine
            // stage runs on Dispatchers.IO and the onEach write runs on Main.
            observeLivePopularUseCase
                .invoke(ObserveLiveMatchesSportsSetUseCase.ObserveLiveMatchesInSportsSetUseCaseArgs(MAX_SEGMENT_SIZE))
                .debounce(1.toDuration(DurationUnit.SECONDS))
                .combine(
                    observePrematchAllSports
                        .invoke(
                            ObservePrematchAllSportsDataUseCase.ObservePrematchAllSportsDataUseCaseArgs(
                                !isUat(),
                                listOf("zaklady_specjalne"),
                            ),
                        ),
                ) { meta, prematchAllSports ->
                    with(viewState.value) {

                        // The lambda copies the whole current state, but onEach keeps only its
                        // sections. The live section comes first if any tiles exist, followed by
                        // config order. For example, order [RECOMMENDED, PREMATCH] with 3 tiles
                        // and 2 popular leagues gives [LiveSection, FeedSection, PreMatchSection].
                        copy(
                            sections = StateContent(
                                (
                                    transform(meta).takeIf { it.isNotEmpty() }?.let { liveSection ->
                                        HomeViewState.LiveSection(liveSection.toImmutableList())
                                    }.let(::listOfNotNull) + config.sectionsOrder.mapNotNull { homeSection ->
                                        when (homeSection) {
                                            HomeSectionType.PREMATCH -> {
                                                // Despite its name, this holds popular leagues. A
                                                // null or empty list drops the prematch section from
                                                // the result.
                                                val pinnedMatches = prematchAllSports.filteredData.popularLeagues
                                                    ?.takeIf { it.isNotEmpty() }
                                                    ?.let { leagues ->
                                                        leagues
                                                            .toImmutableList()
                                                            .let { HomeViewState.PreMatchSection(it) }
                                                    }
                                                pinnedMatches
                                            }

                                            // The feed section is added even when the feed is
                                            // empty. Section types other than these two map to
                                            // null and are dropped.
                                            HomeSectionType.RECOMMENDED -> HomeViewState.FeedSection(
                                                feed.toImmutableList(),
                                            )

                                            else -> null
                                        }
                                    }
                                ).toImmutableList(),
                            ),
                        )
                    }
                }.flowOn(Dispatchers.IO)
                .onEach { state ->
                    viewState.value = viewState.value.copy(sections = state.sections)
                }.flowOn(Dispatchers.Main)
                .collect()
        }
    }

    override fun onScrollToTop() {
        sendEvent(HomeEvent.ScrollToTop)
    }

    /**
     * The deeplink is parsed in a coroutine, and the navigation event carries the parsed links,
     * the banner URL and the current login flag. Analytics is logged right away, without waiting
     * for parsing.
     */
    override fun onBannerClick(banner: Feed.Banner, index: Int) {
        viewModelScope.launch {
            parseDeeplinkUseCase(banner.deepLink.toString()).let { deeplinks ->
                sendEvent(HomeEvent.NavigateToDeepLink(deeplinks, banner.url, viewState.value.isLoggedIn))
            }
        }

        logBannerClick(banner, index)
    }

    /**
     * The result is ignored here. Loading is shown through observeSyncState, and content comes
     * from the sections job.
     */
    override fun refresh() {
        execute(syncUseCase) {
        }
    }

    override fun onLive() {
        sendEvent(HomeEvent.NavigateToLive())
    }

    override fun onPrematch() {
        sendEvent(HomeEvent.NavigateToPrematch)
    }

    override fun onLivePinned() {
        // Opens the live dashboard directly on its pinned content rather than on the default live
        // destination.
        sendEvent(HomeEvent.NavigateToLive(LiveNavigationDestination.LiveDashboard(LiveDashboardContentDestination.Pinned)))
    }

    /**
     * The flag is cleared only when hiding succeeds. If it fails, isShowOnboardingModal stays
     * true.
     */
    override fun onOnboardingModalShown() {
        execute(useCase = hideOnboardingUseCase) {
            onSuccess {
                viewState.value = viewState.value.copy(isShowOnboardingModal = false)
            }
        }
    }

    override fun onMatchClick(match: Match) {
        sendEvent(HomeEvent.OpenPrematchDetails(match = match))
    }

    override fun onMatchtileClick(matchtile: LiveMatchtile) {
        sendEvent(HomeEvent.OpenLiveMatchDetails(match = matchtile.match))
    }

    /**
     * Finds the opportunity whose odds contain this odd. If none does, the click is ignored.
     * isLive chooses both the coupon-item mapping and the target coupon, and the betslip observer
     * then updates selectedOddIds.
     */
    override fun onOddClick(odd: Odd, match: Match, isLive: Boolean) {
        val oppty = match.oppties.firstOrNull { it.odds.contains(odd) } ?: return
        toggleItemUseCase.invoke(
            args = ToggleItemArgs(
                item = when (isLive) {
                    true -> odd.toLiveCouponItem(match, oppty)
                    false -> odd.toPrematchCouponItem(match, oppty)
                },
                destination = when (isLive) {
                    true -> CouponType.LIVE
                    false -> CouponType.PREMATCH
                },
            ),
        )
    }

    override fun onStatsClick(match: Match) {
        sendEvent(HomeEvent.OpenStats(match = match))
    }

    override fun onStreamClick(matchtile: LiveMatchtile) {
        sendEvent(HomeEvent.OpenMatchStream(matchId = matchtile.matchId))
    }

    /**
     * The use case returns the pinned ids after toggling. If they contain this match, the pin was
     * added and the add toast is shown; otherwise the remove toast is shown. The haptic feedback
     * fires in both cases.
     */
    override fun onPinClick(matchtile: LiveMatchtile) {
        val matchId = matchtile.matchId

        viewModelScope.launch(scope) {
            execute(togglePinMatchUseCase, matchId) {
                onSuccess { result ->
                    when (result.contains(matchtile.matchId)) {
                        true -> sendEvent(HomeEvent.ShowAddPinnedToast)
                        false -> sendEvent(HomeEvent.ShowRemovePinnedToast)
                    }
                    hapticTool.performHaptic(HapticTool.Companion.FavouriteAddOrRemove)
                }
            }
        }
    }

    override fun onFavoriteLeagueClick(matchtile: LiveMatchtile) {
        // Tiles without a league do nothing.
        val leagueId = matchtile.match.league?.id ?: return
        execute(addOrRemoveFavoriteLeagueUseCase, leagueId) {
            onSuccess {
                hapticTool.performHaptic(HapticTool.Companion.FavouriteAddOrRemove)
            }
        }
    }

    /**
     * Matchtile odds are always sent to the live coupon.
     */
    override fun toggleOddSelection(matchtile: LiveMatchtile, odd: Odd) {
        onOddClick(odd, matchtile.match, true)
    }

    /**
     * indexOfFirst gives -1 when the product is missing from the menu, and that -1 is logged as
     * nth. Logging happens before the selection changes.
     */
    override fun onProductMenuSelect(product: HomeProductMenuType) {
        logProductMenuClick(
            tabName = product.id,
            index = viewState.value.productsMenu.products.indexOfFirst { it.idText == product.id },
        )

        viewState.value = viewState.value.copy(
            productsMenu = viewState.value.productsMenu.copy(
                selectedProduct = product,
            ),
        )
    }

    override fun onSearch() {
        sendEvent(HomeEvent.NavigateToSearch)
    }

    override fun onLeagueClick(index: Int) {
        logLeagueCarouselClick(index)
    }

    /**
     * On error only a log is written, and isLoggedIn keeps its previous value.
     */
    private fun observeLoginStatus() {
        execute(isUserLoggedUseCase) {
            onSuccess { isLoggedIn ->
                viewState.value = viewState.value.copy(isLoggedIn = isLoggedIn)
            }
            onError { Logger.e(it) }
        }
    }

    /**
     * section_name is always "Dashboard". Null arguments are left out, so createBaseParams(nth =
     * 0) gives {section_name, nth = 0}.
     */
    private fun createBaseParams(
        sectionHeader: String? = null,
        clickText: String? = null,
        nth: Int? = null,
    ): MutableMap<String, Any> {
        return mutableMapOf<String, Any>().apply {
            put("section_name", "Dashboard")
            sectionHeader?.let { put("section_header", it) }
            clickText?.let { put("click_text", it) }
            nth?.let { put("nth", it) }
        }
    }

    private fun logBannerClick(banner: Feed.Banner, index: Int) {
        // Adding a map with + builds a new map holding the base keys plus banner_url, which comes
        // from the banner's backgroundFile.
        val params = createBaseParams(
            sectionHeader = "Przedmeczowe",
            nth = index,
        ) + mutableMapOf("banner_url" to banner.backgroundFile)

        analytics.logEvent("dasboard_infeed_banner_click", params)
    }

    private fun logProductMenuClick(tabName: String, index: Int) {
        val params = createBaseParams(
            clickText = tabName,
            nth = index,
        )

        analytics.logEvent("dashboard_menu_click", params)
    }

    private fun logLeagueCarouselClick(index: Int) {
        val params = createBaseParams(
            sectionHeader = "Na czasie",
            nth = index,
        )

        analytics.logEvent("top_leagues_carousel_click", params)
    }

    /**
     * Only the start of sync sets StateLoading. This method never sets content, because the
     * sections job replaces it when it next emits.
     */
    private fun observeSyncState() {
        execute(observePrematchSyncStateUseCase) {
            onStart {
                viewState.value =
                    viewState.value.copy(sections = StateLoading)
            }
        }
    }

    /**
     * Flattens each sport's items into tiles that carry links, pinned-match and favourite-league
     * state, then keeps only the first MAX_CAROUSEL_SIZE across all sports. For example, 25 tiles
     * in total are cut to 20.
     */
    private fun transform(meta: ObserveLiveMatchesSportsSetUseCase.MatchesSportSetWithMeta): List<LiveMatchtile> {
        return meta.data
            .flatMap {
                it.items.toMatchtiles(
                    links = meta.links,
                    favouriteMatches = meta.pinnedMatches,
                    favoriteLeagues = meta.favouriteLeagues,
                    includeLeagueInfo = true,
                )
            }
            .toList()
            .take(MAX_CAROUSEL_SIZE)
    }

    companion object {
        /**
         * MAX_CAROUSEL_SIZE caps the live tiles built by transform. MAX_SEGMENT_SIZE is the
         * argument passed to the live-matches use case.
         */
        private const val MAX_CAROUSEL_SIZE = 20
        private const val MAX_SEGMENT_SIZE = 5
    }
}
