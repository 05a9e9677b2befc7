/*
 * Drives the virtual sports betting screen. It loads market filters, offers, client info and
 * statistics season ids through use cases and folds them into one VirtualSportViewState held in
 * viewState, while navigation and stream changes go out as VirtualSportEvent. Offers fetched per
 * region and market filter are handed to a shared store. Each non-empty emission of that store
 * rebuilds the product menu, then the market chips, queue tabs, countdown timer and match tiles. A
 * chip filter sub-model owns the market chip selection, and its state is mirrored into the screen
 * state through a subscription. Odd taps become coupon items toggled on the prematch coupon, whose
 * items flow back as the selected odds, and user actions are logged through Analytics.
 */
package com.selrevan.sportsbook.choice.ui.virtual

import com.arkivanov.decompose.Cancellation
import com.arkivanov.decompose.value.MutableValue
import com.selrevan.acquisition.client.integration.domain.entity.ClientInfo
import com.selrevan.acquisition.client.integration.domain.usecase.GetCurrentClientInfoUseCase
import com.selrevan.core.domain.extensions.invoke
import com.selrevan.core.domain.firebase.Analytics
import com.selrevan.core.domain.tools.getMinutesSecondsFormat
import com.selrevan.core.domain.tools.isPast
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.ui.architecture.SharedViewModel
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItem
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.betting.integration.domain.usecase.ChangeActiveTypeUseCase
import com.selrevan.sportsbook.betting.integration.domain.usecase.ObserveItemsUseCase
import com.selrevan.sportsbook.betting.integration.domain.usecase.ToggleItemArgs
import com.selrevan.sportsbook.betting.integration.domain.usecase.ToggleItemUseCase
import com.selrevan.sportsbook.choice.domain.entity.VirtualSportOffersKey
import com.selrevan.sportsbook.choice.domain.usecase.GetVBLLiveAitcloudTimingSeasonIdUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetVFLiveAitcloudTimingSeasonIdUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetVirtualSportConfigUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetVirtualSportMarketsFilterUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetVirtualSportOffersUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetVirtualSportOffersUseCaseArgs
import com.selrevan.sportsbook.choice.domain.usecase.GetVirtualSportsIsFirstVisitUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetVirtualSportsLastSelectedRegionIdUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveVirtualSportAllOffersUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SetVSModalShownUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SetVirtualSportAllOffersUseCase
import com.selrevan.sportsbook.choice.domain.usecase.UpdateBetslipItemsUseCase
import com.selrevan.sportsbook.choice.domain.usecase.UpdateVirtualSportsIsFirstVisitUseCase
import com.selrevan.sportsbook.choice.domain.usecase.UpdateVirtualSportsLastSelectedRegionIdUseCase
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportMarketItem
import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportMarketsFilter
import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportOffer
import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportOfferMarket
import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportOfferOdd
import com.selrevan.sportsbook.choice.integration.domain.mapping.toVirtualSportCouponItem
import com.selrevan.sportsbook.choice.ui.OddWrapper
import com.selrevan.sportsbook.choice.ui.getStructuredOdds
import com.selrevan.sportsbook.choice.ui.virtual.ext.getSelectionName
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.minus

/**
 * Holds mutable working data (offers, filters, season ids, the timer job) next to viewState. Every
 * state change copies the current value, so writes from different coroutines each replace a whole
 * snapshot and the last write wins.
 */
@Suppress("TooManyFunctions", "TooGenericExceptionCaught")
class VirtualSportViewModel(
    private val getVirtualSportMarketsFilterUseCase: GetVirtualSportMarketsFilterUseCase,
    private val getVirtualSportOffersUseCase: GetVirtualSportOffersUseCase,
    private val getVBLLiveAitcloudTimingSeasonIdUseCase: GetVBLLiveAitcloudTimingSeasonIdUseCase,
    private val getVFLiveAitcloudTimingSeasonIdUseCase: GetVFLiveAitcloudTimingSeasonIdUseCase,
    private val getCurrentClientInfoUseCase: GetCurrentClientInfoUseCase,
    private val updateVirtualSportsLastSelectedRegionIdUseCase: UpdateVirtualSportsLastSelectedRegionIdUseCase,
    private val updateVirtualSportsIsFirstVisitUseCase: UpdateVirtualSportsIsFirstVisitUseCase,
    private val analytics: Analytics,
    private val toggleItem: ToggleItemUseCase,
    private val setVSModalShown: SetVSModalShownUseCase,
    private val updateBetslipItemsUseCase: UpdateBetslipItemsUseCase,
    private val setVirtualSportAllOffersUseCase: SetVirtualSportAllOffersUseCase,
    observeVirtualSportAllOffersUseCase: ObserveVirtualSportAllOffersUseCase,
    observeItemsUseCase: ObserveItemsUseCase,
    getVirtualSportsIsFirstVisitUseCase: GetVirtualSportsIsFirstVisitUseCase,
    geVirtualSportsLastSelectedRegionIdUseCase: GetVirtualSportsLastSelectedRegionIdUseCase,
    getVirtualSportConfig: GetVirtualSportConfigUseCase,
    changeActiveTypeUseCase: ChangeActiveTypeUseCase,
) : SharedViewModel<VirtualSportViewState, VirtualSportEvent>(), VirtualSportScreen.Actions {

    // Starts from the default VirtualSportViewState; init and the loads it starts fill it in as
    // they succeed.
    override val viewState = MutableValue(VirtualSportViewState())

    // Last map emitted by observeVirtualSportAllOffersUseCase, keyed by region and market filter.
    // syncOffersForCurrentSet refetches every one of its keys, so a key once stored is refreshed
    // again on each later sync.
    private var allOffers: Map<VirtualSportOffersKey, List<Odd>> = emptyMap()
    // Offers of the combination currently shown, at most one per region id. Product menus, queue
    // tabs and match tiles are all built from this list.
    private var offers: List<VirtualSportOffer> = emptyList()
    // Filters per region from the last successful syncMarketFilters. The chip sub-model reads them
    // lazily through the getMarketFilters lambda given in init, and onProductMenuSelect and
    // onMatchtileOddSelect also read them.
    private var marketFilters: List<VirtualSportMarketsFilter> = emptyList()
    // Set only by getClientInfo on success; an error keeps the previous value.
    private var clientInfo: ClientInfo? = null
    // The one-second countdown loop. It is cancelled before each restart, so only one loop writes
    // queue tab times.
    private var timerJob: Job? = null
    // Persisted region id loaded in init. prepareProductMenu falls back to it only when the state
    // has no selected region.
    private var lastSelectedRegionId: Long? = null
    // Season ids for the statistics links stay null until their lookups succeed. While one is
    // null, onSeasonStatsClick does nothing for that sport.
    private var soccerStatsSeasonId: Long? = null
    private var bundesligaStatsSeasonId: Long? = null
    private var basketballStatsSeasonId: Long? = null
    // The tiles mark the odds of the view state's selectedOdds.
    private var oddsSelected: List<Long> = emptyList()
        set(value) {
            // Every assignment also publishes the ids as a set into the view state, so this list
            // may hold duplicates while the state never does.
            field = value
            viewState.value = viewState.value.copy(selectedOdds = value.toSet())
        }

    // Created in init with lambdas that read marketFilters and the selected region each time they
    // are called, not once at construction.
    private val chipFilterViewModel: ChipFilterViewModel<VirtualSportMarketItem, VirtualSportMarketItem>
    // Assigned in init right after the sub-model exists, and cancelled in onDestroy before the
    // base class is destroyed.
    private lateinit var chipFilterSubscription: Cancellation
    // Copies each chip filter state into the shared chipFilter field and into the form produced by
    // toVSChipFilterIosViewState, so both fields always carry the same selection.
    private val chipFilterViewStateObserver: (ChipFilterViewState<VirtualSportMarketItem, VirtualSportMarketItem>) -> Unit =
        { chipViewState ->
            viewState.value = viewState.value.copy(
                chipFilter = chipViewState,
                chipFilterIos = chipViewState.toVSChipFilterIosViewState(),
            )
        }

    // Loads the current client info; failures are ignored.
    private fun getClientInfo() = execute(getCurrentClientInfoUseCase) {
        onSuccess {
            clientInfo = it
        }

        onError { }
    }

    // Fetches the soccer season id and starts the Bundesliga lookup only after it succeeds. A
    // soccer failure therefore also leaves bundesligaStatsSeasonId as it was.
    private fun syncStatsSoccerSeasonId() =
        execute(getVFLiveAitcloudTimingSeasonIdUseCase, STATS_SOCCER_URL_ID) {
            onSuccess {
                soccerStatsSeasonId = it
                // The Bundesliga lookup follows the soccer one.
                syncStatsBundesligaSeasonId()
            }
            onError { }
        }

    // Uses the same use case as the soccer lookup, only with STATS_BUNDESLIGA_URL_ID as its
    // argument.
    private fun syncStatsBundesligaSeasonId() =
        execute(getVFLiveAitcloudTimingSeasonIdUseCase, STATS_BUNDESLIGA_URL_ID) {
            onSuccess {
                bundesligaStatsSeasonId = it
            }
            onError { }
        }

    // Runs apart from the soccer chain; a failure leaves basketballStatsSeasonId unchanged.
    private fun syncStatsBasketballSeasonId() =
        execute(getVBLLiveAitcloudTimingSeasonIdUseCase, STATS_BASKETBALL_URL_ID) {
            onSuccess {
                basketballStatsSeasonId = it
            }
            onError { }
        }

    // The whole screen load starts here. onStart shows the loading state, and success restores
    // content and triggers the offers fetch.
    private fun syncMarketFilters() = execute(getVirtualSportMarketsFilterUseCase) {
        onStart {
            viewState.value = viewState.value.copy(
                isOffersLoading = true,
                uiState = StateLoading,
            )
        }

        // Content state is published, then the filters are stored and the chips synced before the
        // offers request, so that request already sees the new filters.
        onSuccess { data ->
            viewState.value = viewState.value.copy(
                isOffersLoading = false,
                uiState = StateContent(Unit),
            )

            marketFilters = data

            // Chips are first built for a null region. prepareMarketFilters rebuilds them for the
            // selected region once offers arrive.
            chipFilterViewModel.syncItems(getMarketGroupsForRegionId(null, marketFilters))
            // The key for this first request comes from whatever region and chip selection the
            // state holds at this moment.
            syncOffersForCurrentSet()
        }

        // A failed filter load puts the whole screen into the error state, and no offers request
        // follows.
        onError {
            viewState.value = viewState.value.copy(
                isOffersLoading = false,
                uiState = StateError(it),
            )
        }
    }

    // Fetches one region and market filter combination. The result always goes to the shared
    // offers store but replaces offers only when isStateRelevant. onStart is skipped for calls
    // that are not relevant and onSuccess when isFinalCall is false, so background refreshes of
    // other keys leave the screen alone.
    private fun syncOffers(
        regionId: Long? = null,
        marketFilterId: Long? = null,
        onSuccess: () -> Unit = {},
        onStart: () -> Unit = {},
        isFinalCall: Boolean = true,
        isStateRelevant: Boolean = true,
    ) = execute(
        getVirtualSportOffersUseCase,
        GetVirtualSportOffersUseCaseArgs(
            regionId = regionId,
            marketFilterId = marketFilterId,
        ),
    ) {
        onStart {
            if (isStateRelevant) onStart()
        }

        onSuccess { data ->
            if (isStateRelevant) offers = data.distinctBy { offer -> offer.region.id }
            // The store receives the odds of every market of every offer in the response,
            // including offers dropped by distinctBy. They are converted with toOdd and filed
            // under the exact regionId and marketFilterId pair that was requested.
            setVirtualSportAllOffersUseCase.build(
                regionId, marketFilterId, data.flatMap { it.markets }.flatMap { it.odds }.map { it.toOdd() },
            )

            if (isFinalCall) {
                onSuccess()
            }
        }

        onError {
            // Any failing call, relevant or background, sets the error state, clears the selected
            // region and emits ClientInfoErrorOccurred.
            viewState.value = viewState.value.copy(
                isOffersLoading = false,
                uiState = StateError(it),
                selectedProductMenuRegionId = null,
            )
            sendEvent(VirtualSportEvent.ClientInfoErrorOccurred)
        }
    }

    // Refreshes every key already in allOffers plus the key of the current selection; dog and
    // horse screens always use (null, null). Example: stored keys {(null, null)} with region 7 and
    // chip 3 selected give two calls. The first is background only. The second, (7, 3), is
    // relevant and also last, so it alone clears the loading flag.
    private fun syncOffersForCurrentSet() {
        val regionId = if (!viewState.value.isDogOrHorse) viewState.value.selectedProductMenuRegionId else null
        // Only the first selected market filter id is used in the key.
        val marketId = if (!viewState.value.isDogOrHorse) viewState.value.selectedMarketFilterIds.firstOrNull() else null

        val currentOffers = allOffers.keys.toList() + VirtualSportOffersKey(regionId, marketId)

        currentOffers.forEach { offersKey ->
            val isStateRelevant = regionId == offersKey.regionId && marketId == offersKey.marketId
            // onStart reaches syncOffers' onStart only for the relevant key, where it sets the
            // loading flag to true.
            syncOffers(
                regionId = offersKey.regionId,
                marketFilterId = offersKey.marketId,
                onSuccess = {
                    viewState.value = viewState.value.copy(isOffersLoading = false)
                },
                onStart = {
                    viewState.value = viewState.value.copy(isOffersLoading = isStateRelevant)
                },
                isStateRelevant = isStateRelevant,
                isFinalCall = currentOffers.last() == offersKey,
            )
        }
    }

    // Rebuilds everything visible from offers: the product menu, selected region, stream URL and
    // dog or horse mode, then the region's chips and the queue tabs. forceSelectChipFilter is
    // passed on to prepareMatchtiles.
    private fun prepareProductMenu(forceSelectChipFilter: Boolean = false) {
        viewModelScope.launch {
            val productMenus = offers.map { offer ->
                VirtualSportViewState.VirtualSportProductMenu(
                    region = offer.region,
                    videoUrl = offer.videoUrl,
                )
            }

            // The current selection wins, then the persisted one. Example: no region in the state
            // and lastSelectedRegionId 9 with no menu for region 9 selects the first menu.
            val defaultSelectedRegionId = viewState.value.selectedProductMenuRegionId ?: lastSelectedRegionId

            val defaultSelectedProductMenu = if (defaultSelectedRegionId == null) {
                productMenus.firstOrNull()
            } else {
                productMenus.firstOrNull { it.region.id == defaultSelectedRegionId }
                    ?: productMenus.firstOrNull()
            }

            // With no offers all three values are null, so the title, region and stream are
            // cleared and the event carries an empty URL.
            val videoUrl = defaultSelectedProductMenu?.videoUrl
            val selectedProductMenuRegionName = defaultSelectedProductMenu?.region?.name
            val selectedProductMenuRegionId = defaultSelectedProductMenu?.region?.id

            // isDogOrHorse comes from the video URL containing a dogs or horses path marker; a
            // null URL counts as false.
            viewState.value = viewState.value.copy(
                videoUrl = videoUrl,
                productMenus = productMenus,
                title = selectedProductMenuRegionName,
                selectedProductMenuRegionId = selectedProductMenuRegionId,
                isDogOrHorse = videoUrl?.let { it.isOfferDogOrHorse() } == true,
            )

            // Emitted on every rebuild, even when the URL has not changed.
            sendEvent(VirtualSportEvent.OnStreamVideoUrlChanged(videoUrl.orEmpty()))

            // Both steps read the region id that was just written to the state.
            prepareMarketFilters(selectedProductMenuRegionId)
            prepareQueueTabs(forceSelectChipFilter)
        }
    }

    // Builds one tab per round of the selected region, sorted by round. The tournament prefix is
    // stripped, and the time stays TIMER_DEFAULT until the countdown loop fills it in.
    private fun prepareQueueTabs(forceSelectChipFilter: Boolean) {
        viewModelScope.launch {
            // Stops the old loop so it no longer writes times for tabs about to be replaced.
            timerJob?.cancel()

            val roundsOffers =
                offers.filter { o -> o.region.id == viewState.value.selectedProductMenuRegionId }
            // Each tab takes its tournament name and start time from the first market of its
            // round.
            val queueTabs = roundsOffers.flatMap { offer ->
                offer.markets.groupBy { market ->
                    market.round
                }.map { (round, markets) ->
                    VirtualSportViewState.VirtualSportQueueTab(
                        regionId = offer.region.id,
                        round = round,
                        marketIds = markets.map { market -> market.id },
                        tournamentName = markets.firstOrNull()?.tournamentName?.removePrefix(
                            HORSES_DOGS_TOURNAMENT_PREFIX,
                        ).orEmpty(),
                        startAt = markets.firstOrNull()?.startAt,
                        time = TIMER_DEFAULT,
                    )
                }.sortedBy { it.round }
            }

            val currentQueueTabRound = viewState.value.selectedQueueTabRound
            val oldQueueTabs = viewState.value.queueTabs
            val oldSelectedProductMenuRegionId = viewState.value.selectedProductMenuRegionId
            val oldQueueTab = oldQueueTabs.firstOrNull()

            // The saved round is kept only when the old tabs belong to the selected region and
            // that round still exists there; otherwise the first tab is chosen. Example: old tabs
            // of region 3 while region 5 is now selected gives the first round of region 5.
            val shouldSelectFirstTab =
                oldQueueTab?.regionId != oldSelectedProductMenuRegionId ||
                    queueTabs.find { it.round == currentQueueTabRound && it.regionId == oldSelectedProductMenuRegionId } == null

            viewState.value = viewState.value.copy(
                queueTabs = queueTabs,
                selectedQueueTabRound = if (shouldSelectFirstTab) queueTabs.firstOrNull()?.round else currentQueueTabRound,
            )

            prepareQueueTabsTime()
            // Tiles are built from the same filtered offers as the tabs, after the selected round
            // has been settled.
            prepareMatchtiles(forceSelectChipFilter, roundsOffers)
        }
    }

    // Loops every TIMER_ONE_SECOND_MILLIS until cancelled and recomputes each tab's countdown from
    // its startAt against the current clock.
    private fun prepareQueueTabsTime() {
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            while (true) {
                val currentTimeInstant = Clock.System.now()

                val queueTabs = viewState.value.queueTabs.map { queueTab ->
                    val startAtInstant = queueTab.startAt

                    // A tab whose start has passed, or that has no startAt, shows TIMER_DEFAULT.
                    val timer = if (startAtInstant?.isPast(currentTimeInstant) == true) {
                        TIMER_DEFAULT
                    } else {
                        // Subtracting the current epoch seconds from startAt leaves an Instant
                        // whose epoch seconds equal the time left. With 90 seconds to go it is the
                        // Instant 90 s after the epoch, which getMinutesSecondsFormat then
                        // formats.
                        startAtInstant?.minus(currentTimeInstant.epochSeconds, DateTimeUnit.SECOND)
                            ?.getMinutesSecondsFormat()
                            ?: TIMER_DEFAULT
                    }

                    queueTab.copy(time = timer)
                }

                // Checked on the tabs held in the state. While any past tab remains there, a full
                // offers refresh starts on every tick.
                val isSyncRequired = viewState.value.queueTabs.any { queueTab ->
                    queueTab.startAt?.isPast(currentTimeInstant) == true
                }

                if (isSyncRequired) {
                    syncOffersForCurrentSet()
                }

                // Only queueTabs is replaced; the other fields come from the state as it is at
                // this moment.
                viewState.value = viewState.value.copy(
                    queueTabs = queueTabs,
                )

                delay(TIMER_ONE_SECOND_MILLIS)
            }
        }
    }

    // Rebuilds the chip items for the given region from the stored filters.
    private fun prepareMarketFilters(regionId: Long? = null) {
        viewModelScope.launch {
            chipFilterViewModel.syncItems(getMarketGroupsForRegionId(regionId, marketFilters))
        }
    }

    // Builds the tiles of the selected round from relevantOffers. The default argument filters
    // offers by the region selected at call time, which is what onQueueTabSelect relies on.
    private fun prepareMatchtiles(
        forceSelectChipFilter: Boolean = false,
        relevantOffers: List<VirtualSportOffer> = offers
            .filter { it.region.id == viewState.value.selectedProductMenuRegionId },
    ) {
        val state = viewState.value
        // The whole pass reads round, filter ids, dog or horse mode and chip items from this
        // snapshot, not from later state.
        val selectedQueueTabRound = state.selectedQueueTabRound
        val matchtiles = mutableListOf<VirtualSportViewState.VirtualSportMatchtile>()
        val rawTournamentName = state.queueTabs
            .find { it.round == selectedQueueTabRound }
            ?.tournamentName
            .orEmpty()
        val tournamentName = rawTournamentName.removePrefix(HORSES_DOGS_TOURNAMENT_PREFIX)
        // These hold the values of the last dog or horse market processed and feed dogsHorsesData.
        // They stay 0, empty and 0 when no such market is processed.
        var currentHeatNumber = 0L
        var currentRaceTitle = ""
        var currentGreyhoundId = 0L
        // Selected filter ids as strings, compared with market type names and with the default
        // market ids.
        val resolvedMarketIds = state.selectedMarketFilterIds.map { it.toString() }

        // showStatistics is true only for offers whose video URL is neither dogs nor horses while
        // a default market id is among the selected filters.
        relevantOffers.forEach { offer ->
            val showStatistics =
                !offer.videoUrl.isOfferDogOrHorse() && resolvedMarketIds.isDefaultMarket()

            // A missing round count becomes 0, which gives formattedLaps values such as "3/0".
            val rounds = offer.season.roundsCount ?: 0
            // Markets of the selected round, before the market type filter
            val roundMarkets = offer.markets
                .filter { it.round == selectedQueueTabRound }
            // In dog or horse mode with a filter selected, only markets whose typeName is a
            // selected id remain; otherwise all markets of the round stay. Dog and horse markets
            // are ordered by starting position, all others by id.
            val markets = roundMarkets
                .filter { !(state.isDogOrHorse && resolvedMarketIds.isNotEmpty()) || it.typeName in resolvedMarketIds }
                .sortedBy { if (offer.videoUrl.isOfferDogOrHorse()) it.startingPosition else it.id }

            // Counted over the round before type filtering, so the competitor count does not drop
            // when a filter hides markets.
            val numberOfPlayerCards = roundMarkets
                .mapNotNull { it.startingPosition }
                .distinct()
                .size

            markets.forEach { market ->
                if (offer.videoUrl.isOfferDogOrHorse()) {
                    currentHeatNumber = market.round
                    currentRaceTitle = market.tournamentName
                    currentGreyhoundId = market.customId ?: DEFAULT_LONG_VALUE
                }

                // Multiple-player markets get one tile per odd, each tile holding only that odd.
                if (market.isMultiplePlayers) {
                    // When isInna() is true the tile shows the market's own competitor. Otherwise
                    // its players are the round markets whose startingPosition appears in the
                    // odd's startingPositionLink.
                    market.odds.forEach { odd ->
                        val players = if (odd.isInna()) {
                            listOf(
                                VirtualSportViewState.VirtualSportMatchPlayer(
                                    name = odd.selection.name.orEmpty(),
                                    iconUrl = getDogsHorsesJerseyImageUrl(offer.videoUrl, market),
                                    id = market.startingPosition?.toString().orEmpty(),
                                ),
                            )
                        } else {
                            // Searches roundMarkets rather than the filtered list, so linked
                            // competitors hidden by the type filter still appear.
                            roundMarkets.filter { market ->
                                odd.startingPositionLink.contains(market.startingPosition)
                            }.map { market ->
                                VirtualSportViewState.VirtualSportMatchPlayer(
                                    name = market.name,
                                    iconUrl = getDogsHorsesJerseyImageUrl(offer.videoUrl, market),
                                    id = market.startingPosition?.toString().orEmpty(),
                                )
                            }
                        }

                        matchtiles += prepareMatchtile(
                            offer = offer,
                            market = market,
                            odds = listOf(odd),
                            showStatistics = showStatistics,
                            isMultiplePlayers = true,
                            players = players,
                        )
                    }
                } else if (offer.videoUrl.isOfferDogOrHorse()) {
                    // Each single dog or horse market gets one tile with all its odds and itself
                    // as the only player.
                    matchtiles += prepareMatchtile(
                        offer = offer,
                        market = market,
                        odds = market.odds,
                        showStatistics = showStatistics,
                        players = listOf(
                            VirtualSportViewState.VirtualSportMatchPlayer(
                                name = market.name,
                                iconUrl = getDogsHorsesJerseyImageUrl(offer.videoUrl, market),
                                id = market.startingPosition?.toString().orEmpty(),
                            ),
                        ),
                    )
                } else {
                    // Other sports get one tile per market, with team names split on
                    // MARKET_NAME_SEPARATOR.
                    matchtiles += prepareMatchtile(
                        offer = offer,
                        market = market,
                        odds = market.odds,
                        showStatistics = showStatistics,
                        teamNames = market.name.split(MARKET_NAME_SEPARATOR),
                    )
                }
            }

            // Uses the snapshot's dog or horse flag: dogs when the state's video URL holds the
            // dogs marker, horses otherwise. Example: heat 3 with 10 rounds gives formattedLaps
            // "3/10".
            val dogsHorsesData = if (state.isDogOrHorse) {
                VirtualSportViewState.VirtualSportDogsHorsesData(
                    id = currentGreyhoundId,
                    type = if (state.videoUrl.orEmpty().isOfferDog()) {
                        VirtualSportViewState.VirtualSportDogsHorsesType.DOGS
                    } else {
                        VirtualSportViewState.VirtualSportDogsHorsesType.HORSES
                    },
                    trackName = currentRaceTitle,
                    lapsCount = currentHeatNumber,
                    totalLapsCount = rounds,
                    formattedLaps = "$currentHeatNumber/$rounds",
                    competitorsCount = numberOfPlayerCards,
                    tournamentName = tournamentName,
                )
            } else {
                null
            }

            // Written once per offer with the tiles collected so far. After the loop the state
            // holds the tiles of all relevant offers and the dogsHorsesData of the last offer.
            viewState.value = viewState.value.copy(
                matchtiles = matchtiles,
                dogsHorsesData = dogsHorsesData,
            )

            // When forced, passes the snapshot's first chip item to the chip sub-model as a click;
            // with several offers this happens once per offer.
            if (forceSelectChipFilter) {
                state.chipFilter.items.getOrNull(0)?.let {
                    chipFilterViewModel.onChipItemClick(it)
                }
            }
        }
    }

    // Dog and horse detection is a substring test on the stream URL; an empty URL matches neither.
    private fun String.isOfferDogOrHorse() = isOfferDog() || isOfferHorse()

    private fun String.isOfferDog() = contains(VIDEO_DOGS_URL_ID)

    private fun String.isOfferHorse() = contains(VIDEO_HORSES_URL_ID)

    override fun onNavigateBackClick() {
        sendEvent(VirtualSportEvent.PopBackStack)
    }

    override fun onNavigateToMain() {
        sendEvent(VirtualSportEvent.NavigateToMainBetting)
    }

    override fun onNavigateToPreMatchBetting() {
        sendEvent(VirtualSportEvent.NavigateToPreMatchBetting)
    }

    override fun onShowVideo() {
        viewState.value = viewState.value.copy(
            showVideo = true,
        )
    }

    // Picks the season id by the region code of the selected offer. An unknown code gives an empty
    // string and a missing season id gives null; in both cases the state, navigation and logging
    // are left untouched.
    override fun onSeasonStatsClick() {
        val selectedProductMenuRegionId = viewState.value.selectedProductMenuRegionId
        val selectedOffer = offers.find { it.region.id == selectedProductMenuRegionId }
        val statisticsUrl: String? = selectedOffer?.let { offer ->
            when (offer.region.code) {
                SOCCER_CODE -> soccerStatsSeasonId?.let(::getStatsBaseUrl)
                BASKETBALL_CODE -> basketballStatsSeasonId?.let(::getStatsBasketballUrl)
                BUNDESLIGA_CODE -> bundesligaStatsSeasonId?.let(::getStatsBaseUrl)
                else -> ""
            }
        }

        statisticsUrl?.takeIf { it.isNotEmpty() }?.let { nonNullUrl ->
            viewState.value = viewState.value.copy(
                statsUrl = nonNullUrl,
            )

            sendEvent(VirtualSportEvent.NavigateToSeasonStats(nonNullUrl))
            logSeasonStatisticsClick()
        }
    }

    // The tile's marketId, which prepareMatchtile fills from the market's betradarId, is appended
    // to STATS_MATCH_URL.
    override fun onMatchtileStats(matchtile: VirtualSportViewState.VirtualSportMatchtile) {
        val statisticsUrl = getStatsMatchUrl(matchtile.marketId)

        viewState.value = viewState.value.copy(
            statsUrl = statisticsUrl,
        )

        sendEvent(VirtualSportEvent.NavigateToMatchStats(statisticsUrl))
        logMatchtileStatisticsClick()
    }

    // Acts only when the tapped region differs from the selected one or none is selected, so
    // tapping the current region does nothing.
    override fun onProductMenuSelect(menu: VirtualSportViewState.VirtualSportProductMenu) {
        val regionId = menu.region.id
        val isDogOrHorse = menu.videoUrl.isOfferDogOrHorse()

        if (viewState.value.selectedProductMenuRegionId == null ||
            regionId != viewState.value.selectedProductMenuRegionId
        ) {
            // Other regions are fetched with the first id of the first market in their filter. Dog
            // and horse regions are fetched with neither region nor market filter.
            val marketFilterId = marketFilters.find { it.regionId == regionId }
                ?.markets
                ?.firstOrNull()
                ?.ids
                ?.firstOrNull()
                .takeIf { !isDogOrHorse }

            // onStart shows the new region at once with empty tiles. Only on success are the
            // stream, title and tab switched, the region persisted, the view logged and the
            // rebuild forced to click the first chip.
            syncOffers(
                regionId = if (!isDogOrHorse) regionId else null,
                marketFilterId = marketFilterId,
                onSuccess = {
                    viewState.value = viewState.value.copy(
                        videoUrl = menu.videoUrl,
                        showVideo = false,
                        title = menu.region.name,
                        isDogOrHorse = isDogOrHorse,
                        selectedTab = VirtualSportViewState.VirtualSportTab.ODDS,
                        isOffersLoading = false,
                        statsUrl = null,
                    )

                    sendEvent(VirtualSportEvent.OnStreamVideoUrlChanged(menu.videoUrl))
                    prepareProductMenu(forceSelectChipFilter = true)

                    execute(updateVirtualSportsLastSelectedRegionIdUseCase, regionId) {}

                    logVirtualSportsView()
                },
                onStart = {
                    viewState.value = viewState.value.copy(
                        selectedProductMenuRegionId = regionId,
                        matchtiles = emptyList(),
                        isOffersLoading = true,
                    )

                    logVirtualSportsClick(
                        mapOf(
                            USER_EXPERIENCE to NAVIGATIONAL,
                            ELEMENT_TYPE to ELEMENT_TYPE_TILE,
                            ELEMENT_NAME to menu.region.name,
                        ),
                    )
                },
            )
        }
    }

    // Reselecting the current tab is ignored; switching tabs hides the video.
    override fun onTabSelect(tab: VirtualSportViewState.VirtualSportTab) {
        if (tab != viewState.value.selectedTab) {
            viewState.value = viewState.value.copy(
                showVideo = false,
                selectedTab = tab,
            )
        }
    }

    // Rebuilds only the tiles; queue tabs and offers stay as they are.
    override fun onQueueTabSelect(round: Long) {
        if (viewState.value.selectedQueueTabRound == null ||
            round != viewState.value.selectedQueueTabRound
        ) {
            viewState.value = viewState.value.copy(
                selectedQueueTabRound = round,
            )

            prepareMatchtiles()
        }
    }

    // Stops silently in any of these cases: the region has no filter or markets; no market holds
    // the chip's selected item or sub-item id; no tile holds this odd as an actual odd; or that
    // tile has no match.
    override fun onMatchtileOddSelect(odd: Odd) {
        val state = viewState.value

        val marketsFilter = marketFilters.find { it.regionId == state.selectedProductMenuRegionId }
            ?: return

        val markets = marketsFilter.markets
            ?: return

        val selectedOddId = state.chipFilter.selectedItem?.ids?.firstOrNull()
        val selectedSubOddId = state.chipFilter.selectedSubItem?.ids?.firstOrNull()
        val market = markets.firstOrNull {
            it.ids.contains(selectedOddId) || it.ids.contains(selectedSubOddId)
        } ?: return

        val matchtile = state.matchtiles
            .firstOrNull { matchtile ->
                matchtile.structuredOdds.flatMap { it }
                    .any { wrapper -> wrapper is OddWrapper.Actual && wrapper.odd?.id == odd.id }
            } ?: return

        val match = matchtile.match ?: return

        // Marked before the coupon call. The coupon observer in init replaces the whole list with
        // the coupon's item ids whenever it emits.
        oddsSelected = oddsSelected + odd.id

        // Any exception from building or toggling the coupon item is caught by runCatching and
        // dropped.
        runCatching {
            val matchName = match.name

            val couponItem = odd.toVirtualSportCouponItem(
                eventName = matchName.orEmpty(),
                marketName = market.name,
                selectionName = odd.getSelectionName(match),
                regionCode = match.region.code,
            )

            toggleItem.build(
                ToggleItemArgs(couponItem, CouponType.PREMATCH),
            )
        }
    }

    // Clears the stored link and emits OnClearStats.
    override fun onHideStats() {
        viewState.value = viewState.value.copy(
            statsUrl = null,
        )

        sendEvent(VirtualSportEvent.OnClearStats)
    }

    // Each link is its base constant with the id appended, so season 12 gives
    // STATS_BASE_SEASON_URL followed by 12.
    private fun getStatsBaseUrl(seasonId: Long) = STATS_BASE_SEASON_URL + seasonId

    private fun getStatsBasketballUrl(seasonId: Long) = STATS_BASKETBALL_SEASON_URL + seasonId

    private fun getStatsMatchUrl(matchId: Long) = STATS_MATCH_URL + matchId

    // Null when the market resolves no jockey id; otherwise the offer's video URL decides between
    // the dogs and horses jersey link.
    private fun getDogsHorsesJerseyImageUrl(
        offerVideoUrl: String,
        market: VirtualSportOfferMarket,
    ) = market.resolveJockeyId()?.let { jockeyId ->
        if (offerVideoUrl.isOfferDog()) getDogsJerseyImageUrl(jockeyId) else getHorsesJerseyImageUrl(jockeyId)
    }

    private fun getHorsesJerseyImageUrl(id: String) =
        HORSES_JERSEY_URL + id + HORSES_DOGS_JERSEY_IMAGE_FORMAT

    private fun getDogsJerseyImageUrl(id: String) =
        DOGS_JERSEY_URL + id + HORSES_DOGS_JERSEY_IMAGE_FORMAT

    // True when any selected id equals one of the DEFAULT_MARKET_ID constants.
    private fun List<String>.isDefaultMarket() = contains(DEFAULT_MARKET_ID_BUNDESLIGA) ||
        contains(DEFAULT_MARKET_ID_HORSES_RACING) ||
        contains(DEFAULT_MARKET_ID_DOGS_RACING) ||
        contains(DEFAULT_MARKET_ID_BASKETBALL) ||
        contains(DEFAULT_MARKET_ID_SOCCER)

    // The tile's odds list is always the full market odds, while structuredOdds is grouped from
    // the odds passed in, a single odd for multiple-player markets. When the name has no
    // separator, both team names get the full name.
    private fun prepareMatchtile(
        offer: VirtualSportOffer,
        market: VirtualSportOfferMarket,
        odds: List<VirtualSportOfferOdd>,
        showStatistics: Boolean,
        teamNames: List<String> = emptyList(),
        isMultiplePlayers: Boolean = false,
        players: List<VirtualSportViewState.VirtualSportMatchPlayer> = emptyList(),
    ) = VirtualSportViewState.VirtualSportMatchtile(
        marketId = market.betradarId,
        round = market.round,
        showStatistics = showStatistics,
        match = VirtualSportViewState.VirtualSportMatch(
            name = market.name,
            homeTeamName = teamNames.lastOrNull().orEmpty(),
            awayTeamName = teamNames.firstOrNull().orEmpty(),
            note = offer.note,
            isMultiplePlayers = isMultiplePlayers,
            players = players,
            league = offer.league,
            sport = offer.sport,
            region = offer.region,
            startAt = market.startAt,
            time = market.startAt?.getMinutesSecondsFormat(),
        ),
        odds = market.odds,
        structuredOdds = getStructuredOdds(odds.map(VirtualSportOfferOdd::toOdd)),
    )

    // Starts four separate loads; init calls it last, and the screen can call it again.
    override fun onRefresh() {
        getClientInfo()
        syncMarketFilters()
        syncStatsSoccerSeasonId()
        syncStatsBasketballSeasonId()
    }

    override fun onHideBottomSheet() {
        chipFilterViewModel.onHideBottomSheet()
    }

    // The offers are refetched right after the sub-model takes the selection. The logged position
    // is 1-based, so a sub-item missing from the list gives indexOf -1 and position 0.
    override fun onSheetItemSelected(subItem: VirtualSportMarketItem) {
        chipFilterViewModel.onSheetItemSelected(subItem)
        syncOffersForCurrentSet()

        subItem?.let {
            val selectedItem = chipFilterViewModel.viewState.value.selectedItem
            val subItems = chipFilterViewModel.viewState.value.selectedItem?.let(chipFilterViewModel.subItems).orEmpty()
            val itemIndex = subItems.indexOf(subItem)
            logMarketItemClick(
                false,
                subItem.name,
                itemIndex + 1,
                selectedItem?.name.orEmpty(),
            )
        }
    }

    override fun onDestroy() {
        chipFilterSubscription.cancel()
        super.onDestroy()
    }

    // Offers are refetched only for chips that carry ids. Chips with an empty menuGroup are logged
    // as buttons, and the logged position is 1-based.
    override fun onChipItemClick(item: VirtualSportMarketItem) {
        chipFilterViewModel.onChipItemClick(item)
        if (item.ids.isNotEmpty()) {
            syncOffersForCurrentSet()
        }
        logMarketItemClick(item.menuGroup.isEmpty(), item.name, chipFilterViewModel.items.indexOf(item) + 1, item.name)
    }

    private fun logSeasonStatisticsClick() {
        logVirtualSportsClick(
            mapOf(
                USER_EXPERIENCE to STATISTICS,
                ELEMENT_TYPE to ELEMENT_TYPE_BUTTON,
                ELEMENT_NAME to TABLE_STATS,
            ),
        )
    }

    private fun logMatchtileStatisticsClick() {
        logVirtualSportsClick(
            mapOf(
                USER_EXPERIENCE to STATISTICS,
                ELEMENT_TYPE to ELEMENT_TYPE_ICON,
                ELEMENT_NAME to ICON_STATS,
            ),
        )
    }

    // For buttons the click text repeats elementName; for dropdown items it is clickText.
    private fun logMarketItemClick(
        isButton: Boolean,
        clickText: String,
        filterPosition: Int,
        elementName: String = "",
    ) {
        logVirtualSportsClick(
            mapOf(
                USER_EXPERIENCE to FILTERING,
                ELEMENT_TYPE to if (isButton) ELEMENT_TYPE_BUTTON else ELEMENT_TYPE_DROPDOWN_LIST,
                ELEMENT_NAME to elementName,
                CLICK_TEXT to if (isButton) elementName else clickText,
                NTH_POSITION to filterPosition,
            ),
        )
    }

    // Base keys go in first, so a key in params with the same name overrides them. The section is
    // the selected region's menu name, or empty if no menu matches.
    private fun logVirtualSportsClick(params: Map<String, Any>) {
        val section = viewState.value.productMenus
            .find { it.region.id == viewState.value.selectedProductMenuRegionId }
            ?.region
            ?.name
            .orEmpty()

        val baseParams = mutableMapOf<String, Any>(
            PROJECT_NAME to ANALYTICS_PROJECT_NAME,
            CATEGORY to ANALYTICS_CATEGORY,
            SECTION to section,
        )
        baseParams.putAll(params)
        analytics.logEvent(EVENT_CLICK, baseParams)
    }

    // Sent after a successful region switch and once from init on the first visit.
    private fun logVirtualSportsView() {
        val section = viewState.value.productMenus
            .find { it.region.id == viewState.value.selectedProductMenuRegionId }
            ?.region
            ?.name
            .orEmpty()

        val baseParams = mutableMapOf<String, Any>(
            PROJECT_NAME to ANALYTICS_PROJECT_NAME,
            CATEGORY to ANALYTICS_CATEGORY,
            SECTION to section,
            USER_EXPERIENCE to EXPLORING,
        )
        analytics.logEvent(EVENT_VIEW, baseParams)
    }

    // Persists that the modal was shown, then hides it.
    override fun onWelcomeModalConfirmed() {
        setVSModalShown()
        viewState.value = viewState.value.copy(
            shouldShowWelcomeModal = false,
        )
    }

    override fun onNavigateToOdd(id: Long) {
        sendEvent(VirtualSportEvent.NavigateToOdd(id))
    }

    // chipFilterViewModel must exist and be subscribed before onRefresh, because a successful
    // filter load calls syncItems on it. The store and coupon observers are registered before
    // onRefresh starts the first fetch.
    init {
        // The screen works on the prematch coupon, the same type used when toggling and observing
        // items.
        changeActiveTypeUseCase.invoke(CouponType.PREMATCH)

        execute(getVirtualSportConfig) {
            onSuccess {
                viewState.value = viewState.value.copy(
                    shouldShowWelcomeModal = it.shouldShowWelcomeModal,
                    isMaintenanceState = it.isInMaintenance,
                )
            }
        }

        chipFilterViewModel = createVirtualSportChipFilterViewModel(
            getMarketFilters = { marketFilters },
            getRegionId = { viewState.value.selectedProductMenuRegionId },
        )

        chipFilterSubscription = chipFilterViewModel.viewState.subscribe(chipFilterViewStateObserver)

        execute(geVirtualSportsLastSelectedRegionIdUseCase) {
            onSuccess {
                lastSelectedRegionId = it
            }
        }

        execute(getVirtualSportsIsFirstVisitUseCase) {
            onSuccess {
                if (it) {
                    logVirtualSportsView()

                    // The flag is cleared once the first visit is logged, so it is logged only once.
                    execute(updateVirtualSportsIsFirstVisitUseCase, false) {}
                }
            }
        }

        // Maps whose lists are all empty are ignored and leave allOffers and the screen as they
        // were.
        execute(observeVirtualSportAllOffersUseCase) {
            onNext {
                val nonEmptyOffers = it.values.flatMap { list -> list }
                if (nonEmptyOffers.isNotEmpty()) {
                    allOffers = it

                    prepareProductMenu()
                }
            }
        }

        // Each coupon emission replaces the selected ids with the coupon's item ids.
        execute(observeItemsUseCase, CouponType.PREMATCH) {
            onNext {
                oddsSelected = it.map(CouponItem::id)
            }
        }

        onRefresh()
    }

    companion object {
        /**
         * Compared with region.code in onSeasonStatsClick to pick the season id and link.
         */
        const val SOCCER_CODE = "virtual_soccer"
        const val BASKETBALL_CODE = "virtual_basketball"
        const val BUNDESLIGA_CODE = "virtual_bundesliga"
        const val HORSE_CODE = "virtual_horses"
        const val HORSE_CODE_2 = "virtual_horses_racing"
        const val DOGS_CODE = "virtual_dogs"
        const val DOGS_CODE_2 = "virtual_dogs_racing"
        const val TWAIN_CODE = "twain"
        const val TENNIS_CODE = "virtual_tennis"

        /**
         * Tick of the countdown loop.
         */
        const val TIMER_ONE_SECOND_MILLIS = 1000L

        const val QUEUE_TABS_MAX_NON_SCROLLABLE_TABS = 4

        /**
         * Used when a dog or horse market has no customId.
         */
        private const val DEFAULT_LONG_VALUE = 0L

        /**
         * Compared with the selected filter ids to decide whether tiles show statistics.
         */
        const val DEFAULT_MARKET_ID_SOCCER = "6000001"
        const val DEFAULT_MARKET_ID_BASKETBALL = "6000200"
        const val DEFAULT_MARKET_ID_BUNDESLIGA = "6000001"
        const val DEFAULT_MARKET_ID_HORSES_RACING = "6000641"
        const val DEFAULT_MARKET_ID_DOGS_RACING = "6000641"

        const val STATS_BASE_SEASON_URL =
            "https://s5.sir.sportradar.com/stsvirtuals/pl/1/season/"
        const val STATS_BASKETBALL_SEASON_URL =
            "https://s5.sir.sportradar.com/stsvirtuals/pl/2/season/"
        const val STATS_MATCH_URL = "https://s5.sir.sportradar.com/stsvirtuals/pl/1/match/"

        /**
         * Passed to the season-id use cases in the onRefresh chain.
         */
        const val STATS_SOCCER_URL_ID = "vflm"
        const val STATS_BUNDESLIGA_URL_ID = "vfb"
        const val STATS_BASKETBALL_URL_ID = "vbl"

        /**
         * Jersey link prefixes; the jockey id and HORSES_DOGS_JERSEY_IMAGE_FORMAT are appended.
         */
        const val HORSES_JERSEY_URL = "https://vhcsts.aitcloud.de/vhcshop/jersey/2842/"
        const val DOGS_JERSEY_URL = "https://vdrsts.aitcloud.de/vdr/bib/2842/"
        const val HORSES_DOGS_JERSEY_IMAGE_FORMAT = ".png"
        /**
         * Stripped from the tournament names of tabs and tiles.
         */
        const val HORSES_DOGS_TOURNAMENT_PREFIX = "Tor "

        /**
         * Substrings that mark a stream URL as horses or dogs.
         */
        const val VIDEO_HORSES_URL_ID = "/vhc/"
        const val VIDEO_DOGS_URL_ID = "/vdr/"

        const val MARKET_NAME_SEPARATOR = " - "

        /**
         * Shown before the countdown starts and after a tab's start has passed.
         */
        const val TIMER_DEFAULT = "00:00"

        /**
         * Sent with every event from logVirtualSportsClick and logVirtualSportsView.
         */
        private const val ANALYTICS_PROJECT_NAME = "virtual sports"
        private const val ANALYTICS_CATEGORY = "Virtual Sports"
        private const val EVENT_VIEW = "virtualsports_view"
        private const val EVENT_CLICK = "virtualsports_click"

        private const val USER_EXPERIENCE = "user_experience"
        private const val EXPLORING = "exploring"
        private const val NAVIGATIONAL = "navigational"
        private const val FILTERING = "filtering"

        private const val CLICK_TEXT = "click_text"
        private const val NTH_POSITION = "nth_position"
        private const val ELEMENT_TYPE = "element_type"
        private const val ELEMENT_NAME = "element_name"
        private const val ELEMENT_TYPE_BUTTON = "button"
        private const val ELEMENT_TYPE_TILE = "tile"
        private const val ELEMENT_TYPE_ICON = "icon"
        private const val ELEMENT_TYPE_DROPDOWN_LIST = "dropdown list"

        private const val TABLE_STATS = "table stats"
        private const val ICON_STATS = "icon stats"
        private const val STATISTICS = "statistics"

        private const val PROJECT_NAME = "project_name"
        private const val CATEGORY = "category"
        private const val SECTION = "section"

        const val CHAT_ROOM = "vsport"

        const val USER_AGENT_MOBILE = "Mobile"
        const val USER_AGENT_MOBILE_UPSIDE_DOWN = "eliboM"
        const val USER_AGENT_ANDROID = "Android"
        const val USER_AGENT_ANDROID_UPSIDE_DOWN = "diordnA"
    }
}
