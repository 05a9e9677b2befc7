/*
 * Drives the live "popular" screen by merging three streams into one view state: the live offer
 * grouped by sport, the ids of live betslip items, and the collapsed leagues. Each stream writes
 * its own field by copying the current state, so updates from one never overwrite another. The
 * offer stream runs only between resume and pause, while the betslip and collapse streams start
 * once at construction. User actions either emit navigation or toast events, or call toggle use
 * cases whose effects come back through the observed streams.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard.content.popular

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.value.MutableValue
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateEmpty
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.extensions.e
import com.selrevan.core.domain.tools.haptic.HapticTool
import com.selrevan.core.ui.architecture.LifecycleActions
import com.selrevan.core.ui.architecture.SharedViewModel
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.betting.integration.domain.usecase.ObserveItemsUseCase
import com.selrevan.sportsbook.betting.integration.domain.usecase.ToggleItemArgs
import com.selrevan.sportsbook.betting.integration.domain.usecase.ToggleItemUseCase
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemoveFavoriteLeagueUseCase
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemoveFavoriteRegionUseCase
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemoveFavoriteSportUseCase
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemovePinMatchUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLeagueCollapsedStateUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveMatchesSportsSetUseCase
import com.selrevan.sportsbook.choice.domain.usecase.RehydrateLiveCacheUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ToggleLeagueCollapsedStateUseCase
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.integration.domain.mapping.toLiveCouponItem
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtile
import com.selrevan.sportsbook.choice.ui.live.common.toLeagueDataSet
import dev.icerock.moko.resources.desc.desc
import kotlinx.coroutines.launch

class LivePopularViewModel(
    private val toggleLeagueCollapsedStateUseCase: ToggleLeagueCollapsedStateUseCase,
    private val observeLeagueCollapsedStateUseCase: ObserveLeagueCollapsedStateUseCase,
    private val toggleSportFavouriteUseCase: AddOrRemoveFavoriteSportUseCase,
    private val toggleRegionFavouriteUseCase: AddOrRemoveFavoriteRegionUseCase,
    private val favoriteLeagueUseCase: AddOrRemoveFavoriteLeagueUseCase,
    private val togglePinMatchUseCase: AddOrRemovePinMatchUseCase,
    private val observeLiveMatchesSportsSetUseCase: ObserveLiveMatchesSportsSetUseCase,
    private val toggleItemsUseCase: ToggleItemUseCase,
    private val observeBetslipItemsUseCase: ObserveItemsUseCase,
    private val rehydrateLiveCacheUseCase: RehydrateLiveCacheUseCase,
    private val hapticTool: HapticTool,
) : SharedViewModel<LivePopularViewState, LivePopularEvent>(), LivePopularScreen.Actions {

    companion object {
        /**
         * Passed as the only argument of the live offer query on every resume.
         */
        private const val maxSegmentSize: Int = 5
    }

    /**
     * Starts from the default state; offer, selectedOdds and collapsedSets are each changed only
     * by their own stream or by refresh.
     */
    override val viewState: MutableValue<LivePopularViewState> = MutableValue(LivePopularViewState())

    override val lifecycleActions: LifecycleActions = object : LifecycleActions {
        // Runs on every resume, so a resume after a pause starts a new offer observation.
        override fun onResume() {
            observeOffer()
        }

        // Stops observing the live offer while the screen is paused
        override fun onPause() {
            // The safe call makes a pause before any resume a no-op.
            observeLiveMatchesSportsSetUseCase.job?.cancel()
        }
    }

    /**
     * Runs once at construction, so these two streams are not tied to the pause and resume cycle
     * that controls the offer.
     */
    init {
        observeBetslip()
        observeLeagueCollapsedState()
    }

    private fun observeOffer() {
        // Each emission goes through onMap first, so onNext receives the flattened PopularDataSet
        // list and not the raw use case result.
        executeMapped(
            observeLiveMatchesSportsSetUseCase,
            ObserveLiveMatchesSportsSetUseCase.ObserveLiveMatchesInSportsSetUseCaseArgs(
                maxSegmentSize
            )
        ) {
            onMap {
                it.transform()
            }

            // An empty list becomes StateEmpty instead of StateContent(emptyList()), so the screen
            // can show its empty case.
            onNext { data ->
                viewState.value = viewState.value.copy(
                    offer = if (data.isEmpty()) StateEmpty
                    else StateContent(data)
                )
            }

            // Only offer is replaced, so selectedOdds and collapsedSets stay as they were when the
            // stream fails.
            onError {
                viewState.value = viewState.value.copy(
                    offer = StateError(it)
                )
            }
        }
    }

    /**
     * Keeps the input order and makes one PopularDataSet per sport set, with the esport or sport
     * branch picked by subtype. Links, pinned matches and favourite leagues come from the wrapping
     * meta object and are shared by every set. League info is left out of each league row.
     * openMoreText is set only when hasMoreItems is true.
     */
    private fun ObserveLiveMatchesSportsSetUseCase.MatchesSportSetWithMeta.transform(): List<LivePopularViewState.PopularDataSet> {
        return data.map { sportSet ->
            when (sportSet) {
                is ObserveLiveMatchesSportsSetUseCase.MatchesSportSet.ESportSet -> {
                    LivePopularViewState.PopularDataSet.ESportSet(
                        sportCode = sportSet.sport.code,
                        name = sportSet.sport.name.desc(),
                        isFavourite = sportSet.isFavourite,
                        items = sportSet.items.toLeagueDataSet(
                            sportCode = sportSet.sport.code,
                            links = links,
                            pinnedMatches = pinnedMatches,
                            favouriteLeagues = favouriteLeagues,
                            includeLeagueInfo = false
                        ),
                        openMoreText = if (sportSet.hasMoreItems)
                            sportSet.openMoreTextMutation
                        else {
                            null
                        }
                    )
                }

                is ObserveLiveMatchesSportsSetUseCase.MatchesSportSet.SportSet -> {
                    LivePopularViewState.PopularDataSet.SportSet(
                        sportCode = sportSet.sport.code,
                        name = sportSet.sport.name.desc(),
                        isFavourite = sportSet.isFavourite,
                        items = sportSet.items.toLeagueDataSet(
                            sportCode = sportSet.sport.code,
                            links = links,
                            pinnedMatches = pinnedMatches,
                            favouriteLeagues = favouriteLeagues,
                            includeLeagueInfo = false
                        ),
                        openMoreText = if (sportSet.hasMoreItems)
                            sportSet.openMoreTextMutation
                        else {
                            null
                        }
                    )
                }
            }
        }.toList()
    }

    /**
     * Keeps only item ids in a HashSet, so checking whether an odd is selected is a set lookup.
     * Only LIVE coupon items are observed.
     */
    private fun observeBetslip() {
        viewModelScope.launch {
            execute(observeBetslipItemsUseCase, CouponType.LIVE) {
                onNext { items ->
                    viewState.value = viewState.value.copy(
                        selectedOdds = items.map { it.id }.toHashSet()
                    )
                }
            }
        }
    }

    private fun observeLeagueCollapsedState() {
        viewModelScope.launch {
            execute(observeLeagueCollapsedStateUseCase) {
                onNext {
                    // Replaces collapsedSets with each emitted value as a whole, with no merging.
                    viewState.value = viewState.value.copy(
                        collapsedSets = it
                    )
                }
            }
        }
    }

    /**
     * Emits navigation only and leaves the state unchanged, as do openEsport, onMatchtileClick and
     * onStreamClick.
     */
    override fun openSport(sportCode: String) {
        sendEvent(LivePopularEvent.OpenSport(sportCode))
    }

    override fun openEsport(sportCode: String) {
        sendEvent(LivePopularEvent.OpenESport(sportCode))
    }

    /**
     * Haptic feedback fires only on success. Failures give the user no feedback here. The same
     * holds for the league and region toggles below.
     */
    override fun toggleFavourite(sportCode: String) {
        viewModelScope.launch {
            execute(toggleSportFavouriteUseCase, sportCode) {
                onSuccess {
                    hapticTool.performHaptic(HapticTool.Companion.FavouriteAddOrRemove)
                }
            }
        }
    }

    override fun toggleLeagueCollapse(leagueId: Long) {
        viewModelScope.launch {
            // No callbacks are set. The new collapse state reaches the screen through the stream
            // started in init.
            execute(toggleLeagueCollapsedStateUseCase, leagueId)
        }
    }

    override fun toggleFavouriteLeague(leagueId: Long) {
        viewModelScope.launch {
            execute(favoriteLeagueUseCase, leagueId) {
                onSuccess {
                    hapticTool.performHaptic(HapticTool.Companion.FavouriteAddOrRemove)
                }
            }
        }
    }

    override fun toggleFavouriteRegion(regionCode: String) {
        viewModelScope.launch {
            execute(toggleRegionFavouriteUseCase, regionCode) {
                onSuccess {
                    hapticTool.performHaptic(HapticTool.Companion.FavouriteAddOrRemove)
                }
            }
        }
    }

    /**
     * Sets offer to StateLoading when the rehydration starts. Nothing here sets it back, so offer
     * changes again only when the offer stream emits or fails.
     */
    override fun refresh() {
        execute(rehydrateLiveCacheUseCase) {
            onStart {
                viewState.value = viewState.value.copy(offer = StateLoading)
            }
        }
    }

    override fun onMatchtileClick(matchtile: LiveMatchtile) {
        sendEvent(LivePopularEvent.OpenDetail(matchtile.matchId))
    }

    /**
     * The success value holds the pinned match ids after the toggle. If the clicked match id is in
     * it, the match was just pinned. For example, pinning match 42 returns a set with 42, which
     * shows the add toast. Unpinning it returns a set without 42, which shows the remove toast.
     */
    override fun onPinClick(matchtile: LiveMatchtile) {
        viewModelScope.launch {
            execute(togglePinMatchUseCase, matchtile.matchId) {
                onSuccess {
                    sendEvent(
                        if (it.contains(matchtile.matchId)) LivePopularEvent.ShowAddPinnedToast
                        else LivePopularEvent.ShowRemovePinnedToast
                    )
                    hapticTool.performHaptic(HapticTool.Companion.FavouriteAddOrRemove)
                }
            }
        }
    }

    override fun onStreamClick(matchtile: LiveMatchtile) {
        sendEvent(LivePopularEvent.OpenStream(matchtile.matchId))
    }

    override fun toggleOddSelection(matchtile: LiveMatchtile, odd: Odd) {
        val match = matchtile.match
        // Finds the oppty that holds this odd. If no oppty in the match has it, the method returns
        // without toggling and without feedback.
        val oppty = match.oppties.firstOrNull { it.odds.contains(odd) } ?: return
        // Builds a LIVE coupon item from the odd, its match and its oppty. The new selection shows
        // up in selectedOdds through the betslip stream, not through this call.
        execute(
            toggleItemsUseCase,
            ToggleItemArgs(
                item = odd.toLiveCouponItem(match, oppty),
                destination = CouponType.LIVE
            )
        ) {
            // Errors are only logged. The user gets no haptic feedback and no state change.
            onError {
                Logger.e(it)
            }
            onSuccess {
                hapticTool.performHaptic(HapticTool.Companion.BetAddOrRemove)
            }
        }
    }
}
