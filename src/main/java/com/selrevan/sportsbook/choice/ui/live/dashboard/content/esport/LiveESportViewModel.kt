/*
 * Drives the live e-sport dashboard for one sport code and keeps all of its screen data in one
 * MutableValue view state. The init block starts one filter fetch and four observations: live
 * matches grouped into leagues, the sport's favourite flag, live betslip selections and collapsed
 * leagues. Each callback copies only its own fields into the state. Most screen actions
 * (favourite, pin, collapse, odd toggle) call use cases and never write the view state themselves.
 * Filter selection and refresh do set state directly. Navigation and toasts go out as one-off
 * events, and successful toggles trigger haptic feedback.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard.content.esport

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
import com.selrevan.sportsbook.betting.integration.domain.usecase.ToggleItemArgs
import com.selrevan.sportsbook.betting.integration.domain.usecase.ToggleItemUseCase
import com.selrevan.sportsbook.betting.integration.domain.usecase.ObserveItemsUseCase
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

class LiveESportViewModel(
    val args: LiveESportArgs,

    // collapsing leagues
    private val toggleLeagueCollapsedStateUseCase: ToggleLeagueCollapsedStateUseCase,
    private val observeLeagueCollapsedStateUseCase: ObserveLeagueCollapsedStateUseCase,

    private val favoriteLeagueUseCase: AddOrRemoveFavoriteLeagueUseCase,
    private val getSportOpptyFilterUseCase: GetSportOpptyFilterUseCase,
    private val observeLiveSportMatchesUseCase: ObserveLiveSportMatchesUseCase,
    private val observeSportFavouriteStateUseCase: ObserveSportFavouriteStateUseCase,
    private val changeSportFavoriteUseCase: AddOrRemoveFavoriteSportUseCase,
    private val togglePinMatchUseCase: AddOrRemovePinMatchUseCase,

    private val toggleItemsUseCase: ToggleItemUseCase,
    private val observeBetslipItemsUseCase: ObserveItemsUseCase,

    private val rehydrateLiveCacheUseCase: RehydrateLiveCacheUseCase,

    val hapticTool: HapticTool,
) : SharedViewModel<LiveESportViewState, LiveESportEvent>(), LiveESportScreen.Actions {

    /**
     * Starts from the default state until the subscriptions below deliver data.
     */
    override val viewState: MutableValue<LiveESportViewState> = MutableValue(LiveESportViewState())

    /**
     * Each callback builds its update from the current viewState.value with copy. Updates from
     * different sources can arrive in any order without overwriting each other's fields.
     */
    init {
        fetchOpptyFilter()
        observeMatches()
        observeSportFavoriteState()
        observeBetslip()
        observeLeagueCollapsedState()
    }

    private fun fetchOpptyFilter() {
        getSportOpptyFilterUseCase.execute(args.sportCode) {
            onSuccess { opptyFilterItems ->
                viewState.value = viewState.value.copy(
                    opptyFilterItems = opptyFilterItems,
                    selectedFilterItem = when {
                        // Picks the first filter only when nothing is selected yet and the list is
                        // non-empty. For items [A, B] with no selection, A is chosen. If B was
                        // already selected, B stays, even if a later list no longer contains it.
                        // An empty list leaves the selection as it was.
                        viewState.value.selectedFilterItem == null && opptyFilterItems.isNotEmpty() -> opptyFilterItems[0]
                        else                                                                        -> viewState.value.selectedFilterItem
                    }
                )
            }
        }
    }

    private fun observeMatches() {
        observeLiveSportMatchesUseCase.executeMapped(ObserveLiveSportMatchesUseCase.Args(args.sportCode)) {
            onMap { data ->
                val group = data.matches.firstOrNull()?.sport?.getSportName()?.desc()
                // Pairs the title with the league data set built from the matches plus the links,
                // pinned and favourite-league data of the same emission.
                group to data.matches.toLeagueDataSet(
                    args.sportCode,
                    data.links,
                    data.pinned,
                    data.favouriteLeagues,
                    false,
                )
            }
            onNext { leagueSet ->
                if (leagueSet == null) return@onNext
                val group = leagueSet.first
                val leagueData = leagueSet.second
                viewState.value = viewState.value.copy(
                    sportName = group,
                    data = when {
                        // An empty league set shows the empty state rather than empty content.
                        leagueData.isEmpty() -> StateEmpty
                        else                 -> StateContent(leagueData)
                    },
                )
            }
        }
    }

    private fun observeSportFavoriteState() {
        observeSportFavouriteStateUseCase.execute(args.sportCode) {
            onNext { isFavorite ->
                viewState.value = viewState.value.copy(isFavorite = isFavorite)
            }
        }
    }

    private fun observeBetslip() {
        viewModelScope.launch {
            observeBetslipItemsUseCase.execute(CouponType.LIVE) {
                onNext { couponItems ->
                    val selectedId = couponItems.map { couponItem -> couponItem.id }.toHashSet()
                    viewState.value = viewState.value.copy(selectedOdds = selectedId)
                }
            }
        }
    }

    private fun observeLeagueCollapsedState() {
        viewModelScope.launch {
            // Replaces the collapsed set wholesale on every emission instead of merging it.
            observeLeagueCollapsedStateUseCase.execute { onNext { collapsedLeagues -> viewState.value = viewState.value.copy(collapsedSets = collapsedLeagues) } }
        }
    }

    override fun onSportFavoriteChange(value: Boolean) {
        viewModelScope.launch {
            changeSportFavoriteUseCase.execute(args.sportCode) {
                onSuccess {
                    // Haptic feedback fires only on success. The favourite flag itself comes back
                    // through observeSportFavoriteState.
                    hapticTool.performHaptic(HapticTool.Companion.FavouriteAddOrRemove)
                }
            }
        }
    }

    override fun onOpptyFilterSelect(filterItem: OpptyLiveFilterItem?) {
        // Passing null clears the selection. A later successful filter fetch would then select the
        // first item again.
        viewState.value = viewState.value.copy(selectedFilterItem = filterItem)
    }

    override fun refresh() {
        // The loading state is set inside the callback. Content returns only when observeMatches
        // emits again after the cache is rehydrated.
        rehydrateLiveCacheUseCase.execute {
            viewState.value = viewState.value.copy(
                data = StateLoading
            )
        }
    }

    override fun toggleLeagueCollapse(leagueId: Long) {
        viewModelScope.launch {
            // No state is written here; the new collapsed set arrives through
            // observeLeagueCollapsedState.
            toggleLeagueCollapsedStateUseCase.execute(leagueId)
        }
    }

    override fun toggleLeagueFavourite(leagueId: Long) {
        viewModelScope.launch {
            favoriteLeagueUseCase.execute(leagueId) {
                onSuccess {
                    hapticTool.performHaptic(HapticTool.Companion.FavouriteAddOrRemove)
                }
            }
        }
    }

    override fun onMatchtileClick(matchtile: LiveMatchtile) {
        sendEvent(LiveESportEvent.OpenMatchDetail(matchtile.match.id))
    }

    override fun onPinClick(matchtile: LiveMatchtile) {
        viewModelScope.launch {
            togglePinMatchUseCase.execute(matchtile.match.id) {
                onSuccess { pinned ->
                    when {
                        // The returned set of pinned ids after the toggle decides the toast: the
                        // id is present when it was just pinned and absent when it was removed.
                        pinned.contains(matchtile.match.id) -> sendEvent(LiveESportEvent.ShowAddPinnedToast)
                        else                                -> sendEvent(LiveESportEvent.ShowRemovePinnedToast)
                    }
                    hapticTool.performHaptic(HapticTool.Companion.FavouriteAddOrRemove)
                }
            }
        }
    }

    override fun onStreamClick(matchtile: LiveMatchtile) {
        // Sends the same detail event as a tile tap, with the extra flag set to true to mark it as
        // coming from the stream button.
        sendEvent(LiveESportEvent.OpenMatchDetail(matchtile.match.id, true))
    }

    override fun toggleOddSelection(matchtile: LiveMatchtile, odd: Odd) {
        val match = matchtile.match
        // Finds the opportunity that holds this odd, which the coupon item needs. If no
        // opportunity of the match contains it, the tap is ignored.
        val oppty = match.oppties.firstOrNull { it.odds.contains(odd) } ?: return
        execute(
            toggleItemsUseCase,
            ToggleItemArgs(
                item = odd.toLiveCouponItem(match, oppty),
                destination = CouponType.LIVE
            )
        ) {
            // Failures are only logged; no state changes and no haptic feedback is given.
            onError { Logger.e(it) }
            onSuccess {
                // The betslip change reaches selectedOdds through observeBetslip, not through this
                // callback.
                hapticTool.performHaptic(HapticTool.Companion.BetAddOrRemove)
            }
        }
    }

}
