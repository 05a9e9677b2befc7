/*
 * Backs the prematch all-sports screen by merging two streams, the filtered sport data and the
 * offer sync state, into one MutableValue view state. Both streams start on resume and are
 * cancelled on pause through the jobs held by their use cases. User actions either emit one-shot
 * events through sendEvent or run use cases through execute. The time filter and refresh actions
 * ignore their results. Only the favorite toggle acts on its result, giving haptic feedback when
 * the result is true.
 */
package com.selrevan.sportsbook.choice.ui.prematch.allsports

import com.arkivanov.decompose.value.MutableValue
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.tools.haptic.HapticTool
import com.selrevan.core.ui.architecture.LifecycleActions
import com.selrevan.core.ui.architecture.SharedViewModel
import com.selrevan.sportsbook.choice.domain.entity.PopularLeague
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemoveFavoriteSportUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObservePrematchAllSportsDataUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObservePrematchSyncStateUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SetPrematchTimeFilterUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SyncPrematchOfferUseCase
import com.selrevan.sportsbook.choice.domain.util.OperationState
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter
import com.selrevan.sportsbook.choice.integration.domain.valueObject.update
import kotlinx.coroutines.launch

class PrematchAllSportsViewModel(
    private val syncUseCase: SyncPrematchOfferUseCase,
    private val observePrematchSyncStateUseCase: ObservePrematchSyncStateUseCase,
    private val addOrRemoveFavoriteSportUseCase: AddOrRemoveFavoriteSportUseCase,
    private val setTimeFilterUseCase: SetPrematchTimeFilterUseCase,
    private val observePrematchAllSports: ObservePrematchAllSportsDataUseCase,
    internal val hapticTool: HapticTool,
) : SharedViewModel<PrematchAllSportsViewState, PrematchAllSportsEvent>(), PrematchAllSportsScreen.Actions {

    override val viewState: MutableValue<PrematchAllSportsViewState> = MutableValue(PrematchAllSportsViewState())

    /**
     * A new observation starts on each onResume and is cancelled on the next onPause, so the
     * streams run only between those two calls.
     */
    override val lifecycleActions: LifecycleActions = object : LifecycleActions {
        override fun onResume() {
            observeMatchList()
            observeSyncState()
        }

        override fun onPause() {
            cancelDataObservation()
        }
    }

    /**
     * The safe calls skip a use case whose job is null, for example one that was never started.
     */
    private fun cancelDataObservation() {
        observePrematchSyncStateUseCase.job?.cancel()
        observePrematchAllSports.job?.cancel()
    }

    override fun onNavigateBack() {
        sendEvent(PrematchAllSportsEvent.PopBackStack)
    }

    /**
     * isFavorite is not used: the use case gets only sport.code and decides whether to add or
     * remove. Haptic feedback fires only when its result is true.
     */
    override fun toggleSportFavorite(sport: Sport, isFavorite: Boolean) {
        viewModelScope.launch {
            execute(addOrRemoveFavoriteSportUseCase, sport.code) {
                onSuccess {
                    if (it) {
                        hapticTool.performHaptic(HapticTool.Companion.FavouriteAddOrRemove)
                    }
                }
            }
        }
    }

    override fun onSportClick(sport: Sport) {
        sendEvent(PrematchAllSportsEvent.NavigateToSportDetail(sport))
    }

    override fun onPopularLeagueClick(league: PopularLeague) {
        sendEvent(PrematchAllSportsEvent.NavigateToLeagueDetail(league.league))
    }

    override fun onTimeFilterSelect(filter: TimeFilter) {
        execute(setTimeFilterUseCase, filter) {}
    }

    override fun onTimeFilterDateSelector(epochDay: Long) {
        execute(setTimeFilterUseCase, TimeFilter.DateSelector(epochDay)) {}
    }

    override fun refresh() {
        execute(syncUseCase) {}
    }

    override fun onScrollToTop() {
        sendEvent(PrematchAllSportsEvent.ScrollToTop)
    }

    /**
     * Asks for top leagues only and drops the one listed sport code from the data.
     */
    private fun observeMatchList() = execute(
        observePrematchAllSports,
        ObservePrematchAllSportsDataUseCase.ObservePrematchAllSportsDataUseCaseArgs(
            onlyTopLeagues = true,
            skipSportCodes = listOf("zaklady_specjalne"),
        )
    ) {
        onNext {
            viewState.apply {
                // Copies the current state, replacing baseData and merging the applied filter into
                // the existing timeFilterState with update, so other fields stay as they were.
                value = value.copy(
                    baseData = it.filteredData,
                    timeFilterState = value.timeFilterState.update(it.appliedTimeFilter)
                )
            }
        }
    }

    private fun observeSyncState() = execute(observePrematchSyncStateUseCase) {
        onNext {
            viewState.apply {
                value = with(value) {
                    // InProgress keeps an existing StateContent so content is not swapped for a
                    // loading state during a sync. For example, Idle then InProgress stays
                    // StateContent(Unit), but Error then InProgress gives StateLoading.
                    val matchSyncState = when (it) {
                        is OperationState.Error -> StateError(it.cause)
                        OperationState.Idle -> StateContent(Unit)
                        OperationState.InProgress -> if (matchSyncState is StateContent) matchSyncState else StateLoading
                    }
                    copy(
                        matchSyncState = matchSyncState
                    )
                }
            }
        }
    }
}
