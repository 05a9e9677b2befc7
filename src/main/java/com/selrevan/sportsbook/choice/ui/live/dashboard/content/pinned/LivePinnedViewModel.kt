/*
 * Backs the live pinned-matches screen with one view state fed by three observers started at
 * construction: the pinned live offer mapped into per-sport data sets, the ids of LIVE betslip
 * items, and the collapsed league set. User actions from LivePinnedScreen.Actions call toggle use
 * cases and, on success, fire haptics or send one-off events such as navigation and pin toasts.
 * Apart from refresh, which marks the offer as loading, actions leave the view state alone and
 * rely on the observers to deliver the resulting change.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard.content.pinned

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.value.MutableValue
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateEmpty
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.extensions.e
import com.selrevan.core.domain.tools.haptic.HapticTool
import com.selrevan.core.domain.tools.haptic.HapticTool.Companion.BetAddOrRemove
import com.selrevan.core.domain.tools.haptic.HapticTool.Companion.FavouriteAddOrRemove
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

class LivePinnedViewModel(
    private val toggleLeagueCollapsedStateUseCase: ToggleLeagueCollapsedStateUseCase,
    private val observeLeagueCollapsedStateUseCase: ObserveLeagueCollapsedStateUseCase,
    private val toggleSportFavouriteUseCase: AddOrRemoveFavoriteSportUseCase,
    private val toggleRegionFavouriteUseCase: AddOrRemoveFavoriteRegionUseCase,
    private val toggleLeagueFavouriteUseCase: AddOrRemoveFavoriteLeagueUseCase,
    private val togglePinMatchUseCase: AddOrRemovePinMatchUseCase,
    private val observeLiveMatchesSportsSetUseCase: ObserveLiveMatchesSportsSetUseCase,
    private val toggleItemsUseCase: ToggleItemUseCase,
    private val observeBetslipItemsUseCase: ObserveItemsUseCase,
    private val rehydrateLiveCacheUseCase: RehydrateLiveCacheUseCase,
    private val hapticTool: HapticTool,
) : SharedViewModel<LivePinnedViewState, LivePinnedEvent>(), LivePinnedScreen.Actions {

    /**
     * Each writer replaces only its own field through copy of the current value, so offer,
     * selectedOdds and collapsedSets update independently.
     */
    override val viewState = MutableValue(LivePinnedViewState())

    /**
     * Each observer writes a different field of the view state.
     */
    init {
        observeOffer()
        observeBetslip()
        observeLeagueCollapsedState()
    }

    private fun observeOffer() {
        // Only pinned matches are requested; maxSetSize is passed as -1.
        observeLiveMatchesSportsSetUseCase.executeMapped(
            ObserveLiveMatchesSportsSetUseCase.ObserveLiveMatchesInSportsSetUseCaseArgs(
                maxSetSize = -1,
                onlyPinned = true,
            )
        ) {
            // The raw result with its metadata is turned into the screen's data sets here, so
            // onNext below already receives the mapped list.
            onMap {
                transform(it)
            }
            // An empty list becomes StateEmpty rather than empty content, letting the screen tell
            // "no pinned matches" apart from loading or error.
            onNext { sportsSetList ->
                viewState.value = viewState.value.copy(
                    offer = if (sportsSetList.isEmpty()) StateEmpty else StateContent(sportsSetList)
                )
            }
            // The error replaces only the offer; selected odds and collapsed leagues stay as they
            // were.
            onError {
                viewState.value = viewState.value.copy(offer = StateError(it))
            }
        }
    }

    private fun observeBetslip() {
        viewModelScope.launch {
            observeBetslipItemsUseCase.execute(CouponType.LIVE) {
                onNext { betslipItems ->
                    viewState.value = viewState.value.copy(selectedOdds = betslipItems.map { it.id }.toHashSet())
                }
            }
        }
    }

    private fun observeLeagueCollapsedState() {
        viewModelScope.launch {
            observeLeagueCollapsedStateUseCase.execute {
                onNext {
                    // The emitted collection is copied into a mutable set before being stored.
                    viewState.value = viewState.value.copy(collapsedSets = it.toMutableSet())
                }
            }
        }
    }

    /**
     * Maps each sport set one-to-one, keeping order; both variants get the same fields and the
     * same league mapping, and differ only in the resulting subtype. The links, pinned matches and
     * favourite leagues come from the shared metadata and are passed to every sport's league
     * mapping.
     */
    private fun transform(
        data: ObserveLiveMatchesSportsSetUseCase.MatchesSportSetWithMeta
    ): List<LivePinnedViewState.PinnedDataSet> {
        return data.data.map { sportSet ->
            when (sportSet) {
                is ObserveLiveMatchesSportsSetUseCase.MatchesSportSet.ESportSet -> LivePinnedViewState.PinnedDataSet.ESportSet(
                    sportCode = sportSet.sport.code,
                    name = sportSet.sport.name.desc(),
                    isFavourite = sportSet.isFavourite,
                    items = sportSet.items.toLeagueDataSet(
                        sportSet.sport.code,
                        data.links,
                        data.pinnedMatches,
                        data.favouriteLeagues,
                        false,
                    ),
                )

                is ObserveLiveMatchesSportsSetUseCase.MatchesSportSet.SportSet -> LivePinnedViewState.PinnedDataSet.SportSet(
                    sportCode = sportSet.sport.code,
                    name = sportSet.sport.name.desc(),
                    isFavourite = sportSet.isFavourite,
                    items = sportSet.items.toLeagueDataSet(
                        sportSet.sport.code,
                        data.links,
                        data.pinnedMatches,
                        data.favouriteLeagues,
                        false,
                    ),
                )
            }
        }.toList()
    }

    /**
     * Haptic feedback fires only when the toggle succeeds; failures give no feedback.
     */
    override fun toggleFavourite(sportCode: String) {
        viewModelScope.launch {
            toggleSportFavouriteUseCase.execute(sportCode) {
                onSuccess {
                    hapticTool.performHaptic(FavouriteAddOrRemove)
                }
            }
        }
    }

    override fun toggleFavouriteRegion(regionCode: String) {
        viewModelScope.launch {
            toggleRegionFavouriteUseCase.execute(regionCode) {
                onSuccess {
                    hapticTool.performHaptic(FavouriteAddOrRemove)
                }
            }
        }
    }

    /**
     * The lambda given to the use case sets the offer to StateLoading, which stays until the offer
     * observer emits again.
     */
    override fun refresh() {
        rehydrateLiveCacheUseCase.execute {
            viewState.value = viewState.value.copy(
                offer = StateLoading,
            )
        }
    }

    override fun onMatchtileClick(matchtile: LiveMatchtile) {
        sendEvent(LivePinnedEvent.OpenDetail(matchtile.matchId))
    }

    /**
     * The success value is checked for the match id after the toggle: if match 42 was not pinned,
     * the result contains 42 and the add toast is shown, otherwise the remove toast. The haptic
     * fires in both cases.
     */
    override fun onPinClick(matchtile: LiveMatchtile) {
        viewModelScope.launch {
            togglePinMatchUseCase.execute(matchtile.matchId) {
                onSuccess {
                    if (matchtile.matchId in it) {
                        sendEvent(LivePinnedEvent.ShowAddPinnedToast)
                    } else {
                        sendEvent(LivePinnedEvent.ShowRemovePinnedToast)
                    }
                    hapticTool.performHaptic(FavouriteAddOrRemove)
                }
            }
        }
    }

    override fun onStreamClick(matchtile: LiveMatchtile) {
        sendEvent(LivePinnedEvent.OpenStream(matchtile.matchId))
    }

    /**
     * No callback is needed; the new collapsed set arrives through the collapsed-state observer.
     */
    override fun toggleLeagueCollapse(leagueId: Long) {
        viewModelScope.launch {
            toggleLeagueCollapsedStateUseCase.execute(leagueId)
        }
    }

    override fun toggleLeagueFavourite(leagueId: Long) {
        viewModelScope.launch {
            toggleLeagueFavouriteUseCase.execute(leagueId) {
                onSuccess {
                    hapticTool.performHaptic(FavouriteAddOrRemove)
                }
            }
        }
    }

    /**
     * Looks up the opportunity that contains the tapped odd; if the match has none, the call
     * returns with no toggle and no haptic. The odd, match and opportunity are built into a LIVE
     * coupon item, and the resulting selection shows up through the betslip observer.
     */
    override fun toggleOddSelection(matchtile: LiveMatchtile, odd: Odd) {
        val match = matchtile.match
        val oppty = match.oppties.firstOrNull { odd in it.odds } ?: return
        execute(
            toggleItemsUseCase,
            ToggleItemArgs(
                item = odd.toLiveCouponItem(match, oppty),
                destination = CouponType.LIVE,
            ),
        ) {
            // Failures are only logged, so the user gets no haptic and no message.
            onError(Logger::e)
            onSuccess {
                hapticTool.performHaptic(BetAddOrRemove)
            }
        }
    }
}
