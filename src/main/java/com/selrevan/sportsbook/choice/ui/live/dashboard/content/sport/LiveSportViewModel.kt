/*
 * Backs the live-sport screen for one sport code: at creation it starts a filter fetch and four
 * subscriptions (live matches grouped into league sets, the sport's favourite flag, live betslip
 * selections and league collapsed state). Each of these writes into the single MutableValue view
 * state through copy, changing only its own fields. User actions go to use cases, play a haptic on
 * success, or emit navigation and toast events. Results of toggles come back mostly through the
 * running subscriptions rather than being written directly.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard.content.sport

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.value.MutableValue
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateEmpty
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.extensions.e
import com.selrevan.core.domain.model.configuration.valueObject.OpptyLiveFilterItem
import com.selrevan.core.domain.tools.haptic.HapticTool
import com.selrevan.core.ui.architecture.SharedViewModel
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.betting.integration.domain.usecase.ObserveItemsUseCase
import com.selrevan.sportsbook.betting.integration.domain.usecase.ToggleItemArgs
import com.selrevan.sportsbook.betting.integration.domain.usecase.ToggleItemUseCase
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemoveFavoriteLeagueUseCase
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemoveFavoriteSportUseCase
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemovePinMatchUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetSportOpptyFilterUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLeagueCollapsedStateUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveSportMatchesUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveSportFavouriteStateUseCase
import com.selrevan.sportsbook.choice.domain.usecase.RehydrateLiveCacheUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ToggleLeagueCollapsedStateUseCase
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.integration.domain.mapping.toLiveCouponItem
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtile
import com.selrevan.sportsbook.choice.ui.live.common.toLeagueDataSet
import dev.icerock.moko.resources.desc.desc
import kotlinx.coroutines.launch

class LiveSportViewModel(
    val args: LiveSportArgs,
    private val toggleLeagueCollapsedStateUseCase: ToggleLeagueCollapsedStateUseCase,
    private val observeLeagueCollapsedStateUseCase: ObserveLeagueCollapsedStateUseCase,
    private val getSportOpptyFilterUseCase: GetSportOpptyFilterUseCase,
    private val favoriteLeagueUseCase: AddOrRemoveFavoriteLeagueUseCase,
    private val observeLiveSportMatchesUseCase: ObserveLiveSportMatchesUseCase,
    private val observeSportFavouriteStateUseCase: ObserveSportFavouriteStateUseCase,
    private val changeSportFavoriteSportUseCase: AddOrRemoveFavoriteSportUseCase,
    private val togglePinMatchUseCase: AddOrRemovePinMatchUseCase,
    private val toggleItemsUseCase: ToggleItemUseCase,
    private val observeBetslipItemsUseCase: ObserveItemsUseCase,
    private val rehydrateLiveCacheUseCase: RehydrateLiveCacheUseCase,
    private val hapticTool: HapticTool,
) : SharedViewModel<LiveSportViewState, LiveSportEvent>(),
    LiveSportScreen.Actions {

    /**
     * Single holder of screen state; every writer replaces it with a copy that keeps the fields it
     * does not own, so the filter, match, favourite, betslip and collapse updates can arrive in
     * any order.
     */
    override val viewState = MutableValue(LiveSportViewState())

    /**
     * Each call starts its own request or subscription and none waits for another, so any field
     * may still hold its default when the first matches render.
     */
    init {
        fetchOpptyFilter()
        observeMatches()
        observeSportFavoriteState()
        observeBetslip()
        observeLeagueCollapsedState()
    }

    private fun fetchOpptyFilter() {
        execute(getSportOpptyFilterUseCase, args.sportCode) {
            onSuccess { opptyFilterItems ->
                viewState.value = viewState.value.copy(
                    opptyFilterItems = opptyFilterItems,
                    // Preselect the first filter when none is selected yet
                    selectedFilterItem = when {
                        // A user pick made before the filters load is kept; with filters [A, B]
                        // and no pick, A is chosen; an empty filter list leaves the selection
                        // null.
                        viewState.value.selectedFilterItem == null && opptyFilterItems.isNotEmpty() -> {
                            opptyFilterItems.first()
                        }

                        else -> {
                            viewState.value.selectedFilterItem
                        }
                    },
                )
            }
        }
    }

    private fun observeMatches() {
        executeMapped(
            observeLiveSportMatchesUseCase,
            ObserveLiveSportMatchesUseCase.Args(args.sportCode),
        ) {
            // Pairs the sport title, taken from the first match's sport and null when there are no
            // matches, with the matches grouped into league sets that carry links, pinned matches
            // and favourite leagues; league info is left out.
            onMap { liveSportData ->
                liveSportData.matches.firstOrNull()?.sport?.getSportName()?.desc() to
                        liveSportData.matches.toLeagueDataSet(
                            sportCode = args.sportCode,
                            links = liveSportData.links,
                            pinnedMatches = liveSportData.pinned,
                            favouriteLeagues = liveSportData.favouriteLeagues,
                            includeLeagueInfo = false,
                        )
            }
            onNext { sportTitleMatchesPair ->
                sportTitleMatchesPair ?: return@onNext
                val sportTitle = sportTitleMatchesPair.first
                val leagueDataSet = sportTitleMatchesPair.second

                viewState.value = viewState.value.copy(
                    sportName = sportTitle,
                    data = if (leagueDataSet.isEmpty()) {
                        StateEmpty
                    } else {
                        StateContent(leagueDataSet)
                    },
                )
            }
        }
    }

    private fun observeSportFavoriteState() {
        execute(observeSportFavouriteStateUseCase, args.sportCode) {
            onNext {
                viewState.value = viewState.value.copy(isFavorite = it)
            }
        }
    }

    private fun observeBetslip() {
        viewModelScope.launch {
            execute(observeBetslipItemsUseCase, CouponType.LIVE) {
                onNext { items ->
                    viewState.value = viewState.value.copy(
                        selectedOdds = items.map { it.id }.toHashSet(),
                    )
                }
            }
        }
    }

    private fun observeLeagueCollapsedState() {
        viewModelScope.launch {
            execute(observeLeagueCollapsedStateUseCase) {
                onNext {
                    viewState.value = viewState.value.copy(collapsedSets = it)
                }
            }
        }
    }

    /**
     * Toggles by sport code only; the new favourite flag is not written here but arrives through
     * observeSportFavoriteState.
     */
    override fun onSportFavoriteChange(value: Boolean) {
        viewModelScope.launch {
            execute(changeSportFavoriteSportUseCase, args.sportCode) {
                onSuccess {
                    hapticTool.performHaptic(HapticTool.Companion.FavouriteAddOrRemove)
                }
            }
        }
    }

    override fun onOpptyFilterSelect(filterItem: OpptyLiveFilterItem) {
        // Only changes local state; no use case is called, so the choice is not stored anywhere
        // else.
        viewState.value = viewState.value.copy(selectedFilterItem = filterItem)
    }

    override fun refresh() {
        // The block switches data to StateLoading, which stays until observeMatches next emits and
        // replaces it with content or StateEmpty.
        execute(rehydrateLiveCacheUseCase) {
            viewState.value = viewState.value.copy(data = StateLoading)
        }
    }

    override fun toggleLeagueCollapse(leagueId: Long) {
        viewModelScope.launch {
            // Nothing is written here; the updated collapsed sets reach the view state through
            // observeLeagueCollapsedState.
            execute(toggleLeagueCollapsedStateUseCase, leagueId)
        }
    }

    override fun toggleLeagueFavourite(leagueId: Long) {
        viewModelScope.launch {
            execute(favoriteLeagueUseCase, leagueId) {
                onSuccess {
                    hapticTool.performHaptic(HapticTool.Companion.FavouriteAddOrRemove)
                }
            }
        }
    }

    override fun onMatchtileClick(matchtile: LiveMatchtile) {
        sendEvent(LiveSportEvent.OpenMatchDetail(matchId = matchtile.match.id))
    }

    override fun onPinClick(matchtile: LiveMatchtile) {
        viewModelScope.launch {
            // The use case returns the pinned set after the toggle, so membership picks the toast:
            // if match 42 was unpinned, the result contains 42 and the add toast is sent;
            // otherwise the remove toast.
            execute(togglePinMatchUseCase, matchtile.match.id) {
                onSuccess { pinnedMatches ->
                    if (pinnedMatches.contains(matchtile.match.id)) {
                        sendEvent(LiveSportEvent.ShowAddPinnedToast)
                    } else {
                        sendEvent(LiveSportEvent.ShowRemovePinnedToast)
                    }
                    hapticTool.performHaptic(HapticTool.Companion.FavouriteAddOrRemove)
                }
            }
        }
    }

    override fun onStreamClick(matchtile: LiveMatchtile) {
        // Same navigation event as a tile click, but asks the detail screen to open on its stream
        // tab.
        sendEvent(LiveSportEvent.OpenMatchDetail(matchId = matchtile.match.id, streamTab = true))
    }

    override fun toggleOddSelection(matchtile: LiveMatchtile, odd: Odd) {
        val data = matchtile.match
        // Finds the opportunity that holds this odd; if none of the match's opportunities contain
        // it, the tap is ignored and no coupon item is built.
        val oppty = matchtile.match.oppties.firstOrNull {
            it.odds.contains(odd)
        } ?: return
        val couponItem = odd.toLiveCouponItem(data, oppty)
        // Adds or removes the item on the live coupon; failures are only logged, and the
        // highlighted odds update when observeBetslip emits the new item list.
        execute(toggleItemsUseCase, ToggleItemArgs(couponItem, CouponType.LIVE)) {
            onError(Logger::e)
            onSuccess {
                hapticTool.performHaptic(HapticTool.Companion.BetAddOrRemove)
            }
        }
    }
}
