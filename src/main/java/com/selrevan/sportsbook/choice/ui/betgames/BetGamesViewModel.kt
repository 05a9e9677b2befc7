/*
 * Drives a screen of live card-game products: it restores the last chosen league, makes the
 * betting coupon of type BETGAMES active, and loads video, config, odds filters and offers. After
 * that, once-a-second loops keep round countdowns, the progress bar, the betting status and the
 * list of not-yet-available products current. All state sits in the single viewState value, and
 * every update replaces it with a copy of the latest value. Each long-running coroutine is kept in
 * a Job field so a restart cancels its predecessor, and onDestroy cancels those tracked jobs.
 * Collector and configurator objects receive this view model and feed results back in.
 */
package com.selrevan.sportsbook.choice.ui.betgames

import com.arkivanov.decompose.value.MutableValue
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.contentOrNull
import com.selrevan.core.domain.extensions.invoke
import com.selrevan.core.domain.network.VideoQuality
import com.selrevan.core.domain.tools.getMinutesSecondsFormat
import com.selrevan.core.domain.tools.isBetween
import com.selrevan.core.domain.tools.isBetweenMinutes
import com.selrevan.core.domain.tools.isPast
import com.selrevan.core.ui.architecture.SharedViewModel
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.betting.integration.domain.usecase.ChangeActiveTypeUseCase
import com.selrevan.sportsbook.betting.integration.domain.usecase.ObserveItemsUseCase
import com.selrevan.sportsbook.betting.integration.domain.usecase.ToggleItemArgs
import com.selrevan.sportsbook.betting.integration.domain.usecase.ToggleItemUseCase
import com.selrevan.sportsbook.choice.domain.entity.BetGamesProductType
import com.selrevan.sportsbook.choice.domain.entity.betGamesProductTypeFromLeagueId
import com.selrevan.sportsbook.choice.domain.entity.StreamOverlayElement
import com.selrevan.sportsbook.choice.domain.usecase.GetBetGamesConfigUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetBetGamesFiltersUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetBetGamesLastSelectedRegionIdUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetBetGamesOffersUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetBetGamesOverlayButtonsByIdUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetBetGamesPolishPokerRemoteConfigDataUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetBetGamesVideoArgs
import com.selrevan.sportsbook.choice.domain.usecase.GetBetGamesVideoUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveBetGamesOddsUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveBetGamesOddsUseCaseArgs
import com.selrevan.sportsbook.choice.domain.usecase.SetBetgamesModalShownUseCase
import com.selrevan.sportsbook.choice.domain.usecase.UpdateBetGamesLastSelectedRegionIdUseCase
import com.selrevan.sportsbook.choice.domain.usecase.UpdateBetslipItemsUseCase
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.integration.domain.mapping.toBetGamesCouponItem
import com.selrevan.sportsbook.choice.integration.domain.useCase.ObserveLiveSocketUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.minus
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * launchedFromApp30 only decides whether live socket observation starts in init.
 * changeActiveTypeUseCase is not stored as a property; it is used once, during init.
 */
class BetGamesViewModel(
    private val launchedFromApp30: Boolean,
    internal val getBetGamesOffersUseCase: GetBetGamesOffersUseCase,
    private val getBetGamesVideo: GetBetGamesVideoUseCase,
    private val getBetGamesOverlayButtons: GetBetGamesOverlayButtonsByIdUseCase,
    private val observeLiveOddsUseCase: ObserveLiveBetGamesOddsUseCase,
    private val updateBetGamesLastSelectedRegionIdUseCase: UpdateBetGamesLastSelectedRegionIdUseCase,
    private val getBetGamesLastSelectedRegionIdUseCase: GetBetGamesLastSelectedRegionIdUseCase,
    private val getBetGamesConfig: GetBetGamesConfigUseCase,
    private var getBetGamesFilter: GetBetGamesFiltersUseCase,
    private val getBetGamesPolishPokerRemoteConfigDataUseCase: GetBetGamesPolishPokerRemoteConfigDataUseCase,
    private val setBetgamesModalShownUseCase: SetBetgamesModalShownUseCase,
    private val observeBetslipItemsUseCase: ObserveItemsUseCase,
    private val toggleItem: ToggleItemUseCase,
    internal val updateBetslipItems: UpdateBetslipItemsUseCase,
    private val observeLiveSocketUseCase: ObserveLiveSocketUseCase,
    changeActiveTypeUseCase: ChangeActiveTypeUseCase,
) : SharedViewModel<BetGamesViewState, BetGamesEvent>(), BetGamesScreen.Actions {

    /**
     * This is the one source of screen state. Each writer reads the current value, copies it with
     * changes and assigns it back, so later writers build on earlier ones.
     */
    override val viewState: MutableValue<BetGamesViewState> =
        MutableValue(BetGamesViewState())

    /**
     * Handle for the one-second loop over not-yet-available products, kept so a restart cancels
     * the previous loop.
     */
    private var notAvailableProductsTimerJob: Job? = null

    /**
     * Handle for the current odds stream; observeOdds cancels it before starting a new one, so
     * only one league's odds are collected at a time.
     */
    private var observeOddsJob: Job? = null

    /**
     * The round instant the selected menu item showed on the previous timer tick. A different
     * value on the next tick means a new round began, which stops the progress bar.
     */
    private var productMenuActiveRound: Instant? = null

    /**
     * Handle for the once-a-second product menu loop started by prepareProductMenuTimer.
     */
    private var productMenuTimerJob: Job? = null

    /**
     * Handle for the latest status computation; each call of prepareBetGamesStatus cancels the
     * previous one.
     */
    private var productMenuStatusJob: Job? = null

    /**
     * Handle for the running offer load; refreshOffers skips a new load while this one is active.
     */
    private var refreshOffersJob: Job? = null

    /**
     * League id for which the progress bar already started from a partial value.
     * onProductMenuSelect clears it, so a new league may start partial once again.
     */
    private var initialRoundLeagueId: Long? = null

    /**
     * Passed to the long-running launches. Its body ignores the exception it receives.
     */
    private val exceptionHandler =
        CoroutineExceptionHandler { _, _ -> }

    /**
     * Read by the menu timer and the status logic but not written in this class; it is internal so
     * other code in the module can set it. While true, the selected item shows no current round.
     */
    internal var isBettingLocked = false

    /**
     * Together with isBettingLocked, this picks the betting status in prepareBetGamesStatus. It is
     * not written in this class.
     */
    internal var isBettingWinningPhase = false

    /**
     * The stored region must be written into the state before onRefresh, because onRefresh reads
     * selectedItemId to choose video, filters and URLs.
     */
    init {
        viewModelScope.launch {
            // With no stored region, the POLISH_POKER league is the default selection.
            val lastSelectedRegionId = getBetGamesLastSelectedRegionIdUseCase()
                ?: BetGamesProductType.POLISH_POKER.leagueId
            viewState.value = viewState.value.copy(
                productMenu = viewState.value.productMenu.copy(
                    selectedItemId = lastSelectedRegionId
                )
            )
            // Switches the active coupon before the betslip for BETGAMES is observed.
            changeActiveTypeUseCase(CouponType.BETGAMES)
            onRefresh()
            checkPolishPokerAvailability()
            observeBetslip()
            // Live socket observation starts only when not launched from App30.
            if (!launchedFromApp30) {
                observeLiveSockets()
            }
        }
    }

    private fun observeLiveSockets() {
        // Starts the socket observation with an empty callback, so its result is not used here.
        observeLiveSocketUseCase.execute { }
    }

    private fun observeBetslip() {
        // Collects the BETGAMES coupon items for as long as viewModelScope lives. The launch
        // handle is not stored, so onDestroy does not cancel it directly.
        viewModelScope.launch {
            observeBetslipItemsUseCase.build(CouponType.BETGAMES)
                .collect(BetslipItemsCollector(this@BetGamesViewModel))
        }
    }

    private fun checkPolishPokerAvailability() {
        viewModelScope.launch {
            // Runs the remote-config use case. Its result goes to a configurator that receives
            // this view model.
            execute(getBetGamesPolishPokerRemoteConfigDataUseCase, PolishPokerAvailabilityConfigurator(this@BetGamesViewModel))
        }
    }

    /**
     * The defaults are read from the state at call time: the selected league, and the group ids of
     * every filter item, not just the selected one.
     */
    private fun observeOdds(
        leagueId: Long = viewState.value.productMenu.selectedItemId,
        groupIds: List<Long> = viewState.value.oddsFilter.items.flatMap { it.groupIds },
    ) {
        // Marks odds as loading before the new stream delivers anything.
        viewState.value = viewState.value.copy(isLoadingOdds = true)

        observeOddsJob?.cancel()
        observeOddsJob = viewModelScope.launch(exceptionHandler) {
            // The collector gets leagueId as well as the view model, tying the odds it receives to
            // the league they were requested for.
            observeLiveOddsUseCase(
                ObserveLiveBetGamesOddsUseCaseArgs(groupIds, leagueId)
            ).collect(OddsCollector(this@BetGamesViewModel, leagueId))
        }
    }

    /**
     * Reloads everything for the selected league. Offers load in their own job; the rest is
     * gathered into locals and written in one state update at the end.
     */
    override fun onRefresh() {
        refreshOffers()
        viewModelScope.launch {
            val selectedGameLeagueId = viewState.value.productMenu.selectedItemId
            var stream = BetGamesViewState.BetGamesStream.EMPTY
            // A refresh always sets the status to WaitForCards. The status loop then replaces it
            // on its next run.
            var status = BetGamesViewState.BetGamesStatus.WaitForCards
            var resultsUrl: String? = null
            var chatUrl: String? = null
            var howToPlayUrl: String? = null

            // On failure only hasNoVideoAvailable is set on the current stream. On success a new
            // stream is built with the video and the overlay buttons for this league.
            getBetGamesVideo(
                GetBetGamesVideoArgs(betGamesProductTypeFromLeagueId(id = selectedGameLeagueId))
            ).onFailure {
                viewState.value = viewState.value.copy(
                    stream = viewState.value.stream.copy(hasNoVideoAvailable = true)
                )
            }.onSuccess { video ->
                stream = BetGamesViewState.BetGamesStream(
                    false,
                    video,
                    false,
                    streamOverlayElements(selectedGameLeagueId)
                )
            }

            val betGamesConfig = getBetGamesConfig()
            // Filters come per league. Each entry keeps its display name and its list of group
            // ids.
            val oddsFilterItems =
                getBetGamesFilter(selectedGameLeagueId).map { item ->
                    BetGamesViewState.OddsFilterItem(item.name, item.groupIds)
                }
            // If the league has no filters, the previous selection is kept.
            val selectadFilterItems = oddsFilterItems.firstOrNull() ?: viewState.value.oddsFilter.selected
            // A game picked while this ran (onProductMenuSelect) keeps its own filters and odds.
            if (viewState.value.productMenu.selectedItemId != selectedGameLeagueId) return@launch
            // Odds are observed for the union of all filter group ids, so changing the filter
            // later needs no new stream.
            observeOdds(leagueId = selectedGameLeagueId, groupIds = oddsFilterItems.flatMap { it.groupIds })

            // An unknown league gives empty strings for the partner code and the chat room.
            resultsUrl = getResultsUrl(getResultsPartnerCode(selectedGameLeagueId))
            chatUrl = getChatRoom(selectedGameLeagueId)
            howToPlayUrl = getHowToPlayUrl(betGamesConfig.howToPlayUrl, selectedGameLeagueId)

            // The single write that publishes everything gathered above, including config flags
            // such as maintenance and the welcome modal.
            viewState.value = viewState.value.copy(
                status = status,
                stream = stream,
                resultsUrl = resultsUrl,
                chatUrl = chatUrl,
                howToPlayUrl = howToPlayUrl,
                discoverGamesUrl = getDiscoverGamesUrl(betGamesConfig.isUAT),
                isInMaintenance = betGamesConfig.isInMaintenance,
                shouldShowWelcomeModal = betGamesConfig.shouldShowWelcomeModal,
                oddsFilter = viewState.value.oddsFilter.copy(
                    items = oddsFilterItems,
                    selected = selectadFilterItems
                )
            )
        }
    }

    /**
     * loadingEnabled is false when the timer triggers a reload, so the background refresh does not
     * show loading.
     */
    private fun refreshOffers(
        loadingEnabled: Boolean = true
    ) {
        // Skips the request while a previous load is still running, so repeated timer ticks cannot
        // pile up loads.
        if (refreshOffersJob?.isActive == true) return
        refreshOffersJob = viewModelScope.launch(exceptionHandler) {
            loadOffers(isShowLoading = loadingEnabled)
        }
    }

    /**
     * Copies the round times from the loaded offers onto the product menu items, then starts or
     * restarts the countdown loop. It does nothing unless uiState holds content.
     */
    internal fun parseTimersData() {
        viewModelScope.launch {
            val state = viewState.value

            if (state.uiState is StateContent) {
                val polishPokerOffer = state.uiState.item
                // Items are matched by gameLeagueNumber equal to the item type's leagueId. An item
                // with no matching offer gets an empty rounds list.
                val productMenuItems = state.productMenu.items.map { productMenuItem ->
                    val offer =
                        polishPokerOffer.firstOrNull { it.gameLeagueNumber == productMenuItem.type.leagueId }
                    productMenuItem.copy(
                        rounds = offer?.rounds.orEmpty()
                    )
                }

                viewState.value = state.copy(
                    productMenu = state.productMenu.copy(
                        items = productMenuItems
                    )
                )

                prepareProductMenuTimer()
            }
        }
    }

    /**
     * Every second it computes, for each menu item, the time left until its next round. It also
     * keeps the progress bar in step, updates the status and reloads offers when rounds run out.
     */
    private fun prepareProductMenuTimer() {
        productMenuTimerJob?.cancel()
        productMenuTimerJob = viewModelScope.launch(exceptionHandler) {
            while (true) {
                // Nothing is updated while the welcome modal is shown, but the loop keeps ticking.
                if (!viewState.value.shouldShowWelcomeModal) {
                    val config = getBetGamesConfig()
                    // Uses server time: the local clock plus the configured shift in milliseconds.
                    val nowDateTime =
                        Clock.System.now().plus(config.serverTimeShift.milliseconds)
                    var progressBarPlayback = viewState.value.progressBar.playback
                    viewState.value = viewState.value.copy(
                        productMenu = viewState.value.productMenu.copy(
                            items = viewState.value.productMenu.items.map { menuItem ->
                                val selectedGameLeagueId = viewState.value.productMenu.selectedItemId
                                val isMenuItemSelected =
                                    selectedGameLeagueId == menuItem.id

                                // The next round is the first one not yet past. For the selected
                                // item while betting is locked the list is skipped, so the item
                                // shows no round and the time shows TIMER_DEFAULT_VALUE.
                                val currentRound =
                                    menuItem.rounds.takeIf {
                                        !isBettingLocked || !isMenuItemSelected
                                    }
                                        ?.firstOrNull { !it.isPast(nowDateTime) }
                                // Subtracting now's epoch seconds turns the round instant into an
                                // Instant whose epoch value is the time left. Example: a round at
                                // epoch 1000 with now at 970 gives epochSeconds 30.
                                val roundTimeInstant =
                                    currentRound?.minus(nowDateTime.epochSeconds, DateTimeUnit.SECOND)
                                val timeSeconds =
                                    roundTimeInstant?.epochSeconds

                                // Compared with the round remembered from the previous tick. Only
                                // the selected item's comparison is acted on.
                                val newRound = currentRound != productMenuActiveRound

                                val time = roundTimeInstant?.getMinutesSecondsFormat() ?: TIMER_DEFAULT_VALUE

                                // Only the selected item updates the remembered round. A new
                                // round, or no round, stops the progress bar so it can restart
                                // below.
                                if (isMenuItemSelected) {
                                    productMenuActiveRound = currentRound
                                    if (newRound || currentRound == null) {
                                        progressBarPlayback = Playback.Stop
                                    }
                                }

                                menuItem.copy(
                                    time = time,
                                    timeInstant = roundTimeInstant,
                                    timeSeconds = timeSeconds
                                )
                            }
                        ),
                        progressBar =
                        viewState.value.progressBar.copy(
                            playback = progressBarPlayback
                        )
                    )

                    // Run after the state write, so the status reads this tick's timeSeconds.
                    prepareBetGamesStatus()

                    // all on an empty rounds list is true, so an item with no rounds also triggers
                    // the reload. Reloads that overlap are dropped by refreshOffers.
                    if (viewState.value.productMenu.items.any { menuItem ->
                            menuItem.rounds.all { it.isPast(nowDateTime) }
                        }
                    ) refreshOffers(false)

                    // Restarts the progress bar from the selected item's new remaining time.
                    if (progressBarPlayback is Playback.Stop) {
                        prepareProgressBarTimer()
                    }
                }

                delay(1.seconds)
            }
        }
    }

    /**
     * Maps the two betting flags and the seconds left on the selected item to a status. It is
     * launched as a job and cancels any earlier one.
     */
    internal fun prepareBetGamesStatus() {
        productMenuStatusJob?.cancel()
        productMenuStatusJob = viewModelScope.launch(exceptionHandler) {
            // With no time known, zero is used, which never counts as "last seconds".
            val selectedProductTimeSeconds =
                viewState.value.productMenu.selectedItem.timeSeconds?.toInt() ?: 0
            // The last-seconds window is 1 to 10 seconds, since until excludes
            // LAST_SECONDS_TO_BET_RANGE_MAX. The selected item must also allow it.
            val showLastSecondsToBet =
                selectedProductTimeSeconds in 1 until LAST_SECONDS_TO_BET_RANGE_MAX &&
                        viewState.value.productMenu.selectedItem.showLastSecondsToBet()

            // Open and not winning gives LastSecondsToBet or AddBetToBetSlip. Locked gives
            // WaitForCards, or CheckResults in the winning phase. Empty remains only for not
            // locked but in the winning phase.
            val status =
                when {
                    !isBettingLocked && !isBettingWinningPhase && showLastSecondsToBet ->
                        BetGamesViewState.BetGamesStatus.LastSecondsToBet

                    !isBettingLocked && !isBettingWinningPhase ->
                        BetGamesViewState.BetGamesStatus.AddBetToBetSlip

                    isBettingLocked && !isBettingWinningPhase ->
                        BetGamesViewState.BetGamesStatus.WaitForCards

                    isBettingLocked && isBettingWinningPhase ->
                        BetGamesViewState.BetGamesStatus.CheckResults

                    else -> BetGamesViewState.BetGamesStatus.Empty
                }

            // The state is written only when the status changes, so unchanged ticks emit nothing.
            if (viewState.value.status != status) viewState.value = viewState.value.copy(
                status = status
            )
        }
    }

    /**
     * Every second it drops products whose availability window now includes the current time. It
     * ticks down the others and stops once none are left.
     */
    internal fun prepareNotAvailableProductsTimer() {
        notAvailableProductsTimerJob?.cancel()
        notAvailableProductsTimerJob = viewModelScope.launch(exceptionHandler) {
            while (true) {
                // Uses the local clock without the server shift, unlike the product menu timer.
                val now = Clock.System.now()
                val notAvailableProducts =
                    viewState.value.notAvailableProducts
                        .filter { product ->
                            !now.isBetween(product.availableFrom, product.availableTo)
                        }
                        .map { product ->
                        val countdown = product.countdownInstant.minus(1, DateTimeUnit.SECOND)
                        // The flag comes from isBetweenMinutes, with 0 minutes before and 15
                        // minutes after as the window, using now as the base.
                        val nearingActivation =
                            product.availableFrom.isBetweenMinutes(
                                minutesBefore = 0,
                                minutesAfter = 15,
                                base = now
                            )
                        product.copy(
                            countdownInstant = countdown,
                            leftTime = countdown.getMinutesSecondsFormat(),
                            nearingActivation = nearingActivation
                        )
                    }

                viewState.value =
                    viewState.value.copy(
                        notAvailableProducts = notAvailableProducts
                    )

                // An empty list ends the loop. The job is cancelled and the loop is also left with
                // break.
                if (notAvailableProducts.isEmpty()) {
                    notAvailableProductsTimerJob?.cancel()
                    break
                }

                delay(1.seconds)
            }
        }
    }

    /**
     * Starts the progress bar from the selected item's remaining time. It does nothing when no
     * round is known, and the launch is not tracked by a Job field.
     */
    private fun prepareProgressBarTimer() {
        viewModelScope.launch {
            val time = viewState.value.productMenu.selectedItem.timeInstant
            time?.let {
                val timeSeconds = it.epochSeconds

                // A partial start happens only the first time for a league, and only when fewer
                // than 10 seconds remain. Example: 4 seconds left gives 4/10 = 0.4. Later rounds,
                // or ones with more time, start at 1f.
                val startingProgressPercentage =
                    if ((initialRoundLeagueId == null || initialRoundLeagueId != viewState.value.productMenu.selectedItem.id) &&
                        timeSeconds < PROGRESS_BAR_MIN_INITIAL_DURATION_IN_SECONDS
                    ) {
                        val percentage =
                            timeSeconds.toFloat() / PROGRESS_BAR_MIN_INITIAL_DURATION_IN_SECONDS
                        // Remembering the league means the next round of the same league starts
                        // full.
                        initialRoundLeagueId = viewState.value.productMenu.selectedItem.id
                        percentage
                    } else 1f

                viewState.value = viewState.value.copy(
                    progressBar = BetGamesViewState.BetGamesProgressBar(
                        playback = Playback.Start(
                            initialProgress = startingProgressPercentage,
                            countdownMillis = it.toEpochMilliseconds().toInt(),
                            countdownInstant = it
                        )
                    )
                )
            }
        }
    }

    /**
     * The UAT flag from config chooses the staging or production lobby.
     */
    private fun getDiscoverGamesUrl(isUAT: Boolean) =
        if (isUAT) DISCOVER_GAMES_STAGING_URL else DISCOVER_GAMES_PRODUCTION_URL

    /**
     * Joins the base address and the fixed query parts in order, with the partner code placed
     * right after its key.
     */
    private fun getResultsUrl(partnerCode: String) =
        "$RESULTS_BASE_URL$RESULTS_QUERY_PARTNER_CODE$partnerCode$RESULTS_QUERY_PARTNER_TOKEN$RESULTS_QUERY_LANGUAGE$RESULTS_QUERY_TIMEZONE$RESULTS_QUERY_PAGE_NAME"

    override fun onNavigateBackClick() {
        sendEvent(BetGamesEvent.PopBackStack)
    }

    override fun onNavigateToPreMatchBetting() {
        sendEvent(BetGamesEvent.NavigateToPreMatchBetting)
    }

    /**
     * Selecting the tab that is already selected changes nothing. Chat and results tabs move the
     * sound to the sticky video; every other tab uses the main video.
     */
    override fun onTabSelect(tab: BetGamesViewState.BetGamesTab) {
        if (tab != viewState.value.tabsData.selected) {
            viewState.value = viewState.value.copy(
                tabsData = viewState.value.tabsData.copy(
                    selected = tab
                ),
                soundSource = if (tab.isChat() || tab.isResults())
                    BetGamesViewState.BetGamesSound.BetGamesSoundSource.STICKY_VIDEO
                else
                    BetGamesViewState.BetGamesSound.BetGamesSoundSource.MAIN_VIDEO
            )
        }
    }

    /**
     * Unknown ids and the already-selected id are ignored. Otherwise it switches league: filters,
     * odds stream, selection, URLs, video, then saving the choice.
     */
    override fun onProductMenuSelect(productMenuItemId: Long) {
        val selectedMenuItem =
            viewState.value.productMenu.items.find { productMenuItem -> productMenuItem.id == productMenuItemId }

        if (selectedMenuItem != null && selectedMenuItem.id != viewState.value.productMenu.selectedItemId) {
            viewModelScope.launch {
                // Lets the progress bar start from a partial value again for the new league.
                initialRoundLeagueId = null
                val oddsFilterItems =
                    getBetGamesFilter(selectedMenuItem.id)
                        .map { item -> BetGamesViewState.OddsFilterItem(item.name, item.groupIds) }
                val selectedFilterItems = oddsFilterItems.firstOrNull() ?: viewState.value.oddsFilter.selected
                observeOdds(
                    leagueId = selectedMenuItem.id,
                    groupIds = oddsFilterItems.flatMap { it.groupIds }
                )

                // Built from the state read after observeOdds, so anything written to state
                // during getBetGamesFilter is kept here.
                val state = viewState.value
                // Sets the selection and stops the progress bar. The next timer tick then sees a
                // Stop and restarts the bar for the new league.
                viewState.value = state.copy(
                    isLoadingProductMenuItem = true,
                    productMenu = state.productMenu.copy(
                        selectedItemId = selectedMenuItem.id
                    ),
                    progressBar = state.progressBar.copy(
                        playback = Playback.Stop
                    ),
                    oddsFilter = state.oddsFilter.copy(
                        items = oddsFilterItems,
                        selected = selectedFilterItems
                    )
                )
                // Clears the old league's overlays until the new video arrives.
                viewState.value = viewState.value.copy(
                    isLoadingProductMenuItem = false,
                    stream = viewState.value.stream.copy(
                        overlays = listOf()
                    ),
                    resultsUrl = getResultsUrl(getResultsPartnerCode(selectedMenuItem.id)),
                    chatUrl = getChatRoom(selectedMenuItem.id)
                )

                // On failure only hasNoVideoAvailable is set, and the previous video stays in the
                // state.
                getBetGamesVideo(
                    GetBetGamesVideoArgs(betGamesProductTypeFromLeagueId(id = selectedMenuItem.id))
                ).onFailure {
                    viewState.value = viewState.value.copy(
                        stream = viewState.value.stream.copy(hasNoVideoAvailable = true)
                    )
                }.onSuccess { video ->
                    val betGamesConfig = getBetGamesConfig()
                    val updatedHowToPlayUrl =
                        getHowToPlayUrl(betGamesConfig.howToPlayUrl, selectedMenuItem.id)

                    viewState.value = viewState.value.copy(
                        stream = viewState.value.stream.copy(
                            video = video,
                            hasNoVideoAvailable = false,
                            overlays = streamOverlayElements(
                                productMenuItemId
                            )
                        ),
                        howToPlayUrl = updatedHowToPlayUrl,
                        isInMaintenance = betGamesConfig.isInMaintenance,
                        shouldShowWelcomeModal = betGamesConfig.shouldShowWelcomeModal
                    )
                }
                // Saves the new league as the last selected region, which init reads on the next
                // start. The result is ignored.
                execute(updateBetGamesLastSelectedRegionIdUseCase, selectedMenuItem.id) { }
            }
        }
    }

    /**
     * Appends the league's parameter to the configured prefix. An unknown league leaves the prefix
     * unchanged.
     */
    private fun getHowToPlayUrl(
        urlPrefix: String,
        leagueId: Long
    ): String {
        val urlParam = when (leagueId) {
            1000004L -> BetGamesViewState.BetGamesHowToPlayUrlParam.POLISH_POKER.urlParam
            1000001L -> BetGamesViewState.BetGamesHowToPlayUrlParam.WAR.urlParam
            1000002L -> BetGamesViewState.BetGamesHowToPlayUrlParam.POKER.urlParam
            1000005L -> BetGamesViewState.BetGamesHowToPlayUrlParam.POKER_SIX.urlParam
            1000003L -> BetGamesViewState.BetGamesHowToPlayUrlParam.BACCARAT.urlParam
            else -> ""
        }

        return "$urlPrefix$urlParam"
    }

    /**
     * Builds the overlay buttons from the odds sets in the betting state. Taps are passed to
     * onOddSelect, and a null odd is ignored. The defaults are read at call time.
     */
    internal suspend fun streamOverlayElements(
        leagueId: Long = viewState.value.productMenu.selectedItemId,
        betting: BetGamesViewState.BetGamesBetting = viewState.value.betting
    ): List<StreamOverlayElement> = getBetGamesOverlayButtons.build(
        leagueId = leagueId,
        odds = betting.allOdds,
        selectedOdds = betting.selectedOdds,
        winOdds = betting.winOdds,
        loadingOdds = betting.loadingOdds,
        hiddenOdds = betting.hiddenOdds
    ) { odd -> odd?.let { onOddSelect(it) } }

    /**
     * Gives the partner code used in the results URL, or an empty string for an unknown league.
     */
    private fun getResultsPartnerCode(leagueId: Long) = when (leagueId) {
        1000004L -> BetGamesViewState.BetGamesResultsPartnerCode.POLISH_POKER.value
        1000001L -> BetGamesViewState.BetGamesResultsPartnerCode.WAR.value
        1000002L -> BetGamesViewState.BetGamesResultsPartnerCode.POKER.value
        1000005L -> BetGamesViewState.BetGamesResultsPartnerCode.POKER_SIX.value
        1000003L -> BetGamesViewState.BetGamesResultsPartnerCode.BACCARAT.value
        else -> ""
    }

    /**
     * Gives the chat room for a league, or an empty string for an unknown one.
     */
    private fun getChatRoom(leagueId: Long) = when (leagueId) {
        1000004L -> BetGamesViewState.BetGamesChatRoom.POLISH_POKER.value
        1000001L -> BetGamesViewState.BetGamesChatRoom.WAR.value
        1000002L -> BetGamesViewState.BetGamesChatRoom.POKER.value
        1000005L -> BetGamesViewState.BetGamesChatRoom.POKER_SIX.value
        1000003L -> BetGamesViewState.BetGamesChatRoom.BACCARAT.value
        else -> ""
    }

    /**
     * Requires loaded content with an offer whose gameLeagueNumber matches the selected item;
     * otherwise the tap is ignored.
     */
    override fun onOddSelect(odd: Odd) {
        val offer = viewState.value.uiState.contentOrNull()
            ?.find { it.gameLeagueNumber == viewState.value.productMenu.selectedItemId } ?: return
        // Adds or removes the odd on the BETGAMES coupon. The coupon item takes its event and
        // market names from the matched offer. The result callback is empty.
        execute(
            toggleItem,
            ToggleItemArgs(
                odd.toBetGamesCouponItem(
                    eventName = offer.leagueName,
                    marketName = offer.opptyRegionName
                ),
                CouponType.BETGAMES
            )
        ) { }
    }

    /**
     * Flips the sound on or off, leaving the sound source unchanged.
     */
    override fun onSoundToggled() {
        viewState.value = viewState.value.copy(
            stream = viewState.value.stream.copy(
                soundOn = !viewState.value.stream.soundOn
            )
        )
    }

    override fun onSoundSourceChanged(source: BetGamesViewState.BetGamesSound.BetGamesSoundSource) {
        viewState.value = viewState.value.copy(
            soundSource = source
        )
    }

    /**
     * Only the selection changes. The odds stream already covers all filter group ids, so it is
     * not restarted.
     */
    override fun onFilterSelect(item: BetGamesViewState.OddsFilterItem) {
        viewModelScope.launch {
            viewState.value = viewState.value.copy(
                oddsFilter = viewState.value.oddsFilter.copy(
                    selected = item
                )
            )
        }
    }

    override fun onRedirect(url: String) {
        sendEvent(BetGamesEvent.NavigateToBrowser(url))
    }

    /**
     * Refetches the video for the selected league at the requested quality; the quality value is
     * passed as given, even when null. On success the overlays are rebuilt from the current
     * betting state.
     */
    override fun onVideoQualityChanged(quality: VideoQuality?) {
        viewModelScope.launch {
            getBetGamesVideo(
                GetBetGamesVideoArgs(
                    productType = betGamesProductTypeFromLeagueId(id = viewState.value.productMenu.selectedItemId),
                    quality = quality
                )
            ).onFailure {
                viewState.value = viewState.value.copy(
                    stream = viewState.value.stream.copy(
                        hasNoVideoAvailable = true
                    )
                )
            }.onSuccess { video ->
                viewState.value = viewState.value.copy(
                    stream = viewState.value.stream.copy(
                        video = video,
                        hasNoVideoAvailable = false,
                        overlays = streamOverlayElements()
                    )
                )
            }
        }
    }

    override fun onNavigateToMain() {
        sendEvent(BetGamesEvent.NavigateToMain)
    }

    /**
     * Saves that the modal was shown and hides it, which lets the product menu loop resume its
     * per-second work.
     */
    override fun onWelcomeModalConfirmed() {
        setBetgamesModalShownUseCase()
        viewState.value = viewState.value.copy(
            shouldShowWelcomeModal = false
        )
    }

    override fun onNavigateToOdd(id: Long) {
        sendEvent(BetGamesEvent.NavigateToOdd(id))
    }

    /**
     * Cancels and clears each job kept in a field before the base teardown. Coroutines launched
     * without a stored handle are not cancelled here.
     */
    override fun onDestroy() {
        notAvailableProductsTimerJob?.cancel()
        notAvailableProductsTimerJob = null
        observeOddsJob?.cancel()
        observeOddsJob = null
        productMenuTimerJob?.cancel()
        productMenuTimerJob = null
        productMenuStatusJob?.cancel()
        productMenuStatusJob = null
        refreshOffersJob?.cancel()
        refreshOffersJob = null
        super.onDestroy()
    }

    companion object {
        const val DISCOVER_GAMES_PRODUCTION_URL = "https://discover-main.example/lobby"
        const val DISCOVER_GAMES_STAGING_URL = "https://discover-test.example/lobby"

        /**
         * Exclusive upper bound, so the last-seconds window is 1 to 10 seconds.
         */
        const val LAST_SECONDS_TO_BET_RANGE_MAX = 11

        /**
         * Seconds of remaining time below which the progress bar starts part-way, as a fraction of
         * this value.
         */
        const val PROGRESS_BAR_MIN_INITIAL_DURATION_IN_SECONDS = 10

        val ZERO_INSTANT = Instant.fromEpochSeconds(0L)
        /**
         * The start of the results address; getResultsUrl appends the query parts below in the
         * order listed.
         */
        const val RESULTS_BASE_URL = "https://webiframe.betgames.tv/#/auth?apiUrl=https://game.betgames.tv"
        const val RESULTS_QUERY_PARTNER_CODE = "&partnerCode=sts_"
        const val RESULTS_QUERY_PARTNER_TOKEN = "&partnerToken=-"
        const val RESULTS_QUERY_LANGUAGE = "&language=pl"
        const val RESULTS_QUERY_TIMEZONE = "&timezone=2"
        const val RESULTS_QUERY_PAGE_NAME = "&pageName=results"

        /**
         * Shown as the menu item time when no upcoming round is known.
         */
        const val TIMER_DEFAULT_VALUE = "–"
    }
}
