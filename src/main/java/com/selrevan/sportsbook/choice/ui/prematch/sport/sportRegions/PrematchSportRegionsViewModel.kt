/*
 * Drives the prematch screen for one sport. While the screen is resumed, it observes that sport's
 * league data and folds each emission into one MutableValue view state, which holds the load
 * state, the time filter and the expanded region. It stops observing on pause. User actions work
 * in one of three ways: they send navigation events, toggle favourites through use cases with
 * haptic feedback on success, or reset the time filter to All. The shown time filter is only ever
 * updated from appliedTimeFilter in observed emissions, never directly by onClearFilter.
 */
package com.selrevan.sportsbook.choice.ui.prematch.sport.sportRegions

import com.arkivanov.decompose.value.MutableValue
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateEmpty
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.contentOrNull
import com.selrevan.core.domain.tools.haptic.HapticTool
import com.selrevan.core.ui.architecture.LifecycleActions
import com.selrevan.core.ui.architecture.SharedViewModel
import com.selrevan.sportsbook.choice.domain.entity.PopularLeague
import com.selrevan.sportsbook.choice.domain.model.prematch.sport.SportDataSet
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemoveFavoriteLeagueUseCase
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemoveFavoriteSportUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObservePrematchSpecificSportDataUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SetPrematchTimeFilterUseCase
import com.selrevan.sportsbook.choice.integration.domain.entity.League
import com.selrevan.sportsbook.choice.integration.domain.entity.Region
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter
import com.selrevan.sportsbook.choice.integration.domain.valueObject.update
import kotlinx.coroutines.launch

class PrematchSportRegionsViewModel(
    private val args: PrematchSportRegionsArgs,
    private val addOrRemoveFavoriteLeagueUseCase: AddOrRemoveFavoriteLeagueUseCase,
    private val addOrRemoveFavoriteSportUseCase: AddOrRemoveFavoriteSportUseCase,
    private val getPrematchDataListFlowUseCase: ObservePrematchSpecificSportDataUseCase,
    private val setTimeFilterUseCase: SetPrematchTimeFilterUseCase,
    private val hapticTool: HapticTool,
) : SharedViewModel<PrematchSportRegionsViewState, PrematchSportRegionsEvent>(),
    PrematchSportRegionsScreen.Actions {


    override val viewState = MutableValue(
        PrematchSportRegionsViewState()
    )

    /**
     * onResume restarts observation through refresh, and onPause cancels it, so no state updates
     * arrive while the screen is paused.
     */
    override val lifecycleActions = object : LifecycleActions {
        override fun onResume() {
            refresh()
        }

        override fun onPause() {
            cancelDataObservation()
        }
    }

    private fun cancelDataObservation() {
        // The job belongs to the use case, not this view model. If no observation has started, job
        // is null and the call does nothing.
        getPrematchDataListFlowUseCase.job?.cancel()
    }

    private fun observeMatchList() {
        getPrematchDataListFlowUseCase.execute(
            args.sportId
        ) {
            // Each new observation sets leaguesData to Loading, so a refresh shows loading until
            // the first emission arrives.
            onStart {
                viewState.value = viewState.value.copy(
                    leaguesData = StateLoading
                )
            }
            // The time filter and the league data are written in one copy. An empty filteredData
            // becomes StateEmpty rather than content holding an empty set.
            onNext {
                viewState.value = viewState.value.copy(
                    timeFilterState = viewState.value.timeFilterState.update(
                        it.appliedTimeFilter
                    ),
                    leaguesData = if (it.filteredData.isEmpty()) StateEmpty else StateContent(it.filteredData)
                )
            }
            // Only leaguesData is replaced, so the time filter and expanded region from earlier
            // emissions are kept.
            onError {
                viewState.value = viewState.value.copy(
                    leaguesData = StateError(it)
                )
            }
        }
    }

    override fun openWholeRegion(region: Region) {
        sendEvent(PrematchSportRegionsEvent.OpenRegion(region))
    }

    override fun toggleSportFavourite(favourite: Boolean) {
        viewModelScope.launch {
            // The sport is identified by args.sportCode here, while navigation and observation use
            // args.sportId.
            addOrRemoveFavoriteSportUseCase.execute(
                args.sportCode
            ) {
                onSuccess {
                    hapticTool.performHaptic(HapticTool.Companion.FavouriteAddOrRemove)
                }
            }
        }
    }

    override fun toggleLeagueFavourite(league: League, favourite: Boolean) {
        viewModelScope.launch {
            addOrRemoveFavoriteLeagueUseCase.execute(
                league.id,
            ) {
                onSuccess {
                    hapticTool.performHaptic(HapticTool.Companion.FavouriteAddOrRemove)
                }
            }
        }
    }

    override fun onLeagueClick(league: League) {
        sendEvent(
            PrematchSportRegionsEvent.OpenLeague(
                args.sportId,
                league
            )
        )
    }

    /**
     * A popular league navigates exactly like its wrapped league.
     */
    override fun onLeagueClick(league: PopularLeague) = onLeagueClick(league.league)

    override fun toggleRegionExpansion(
        region: Region,
        expanded: Boolean,
        isPopular: Boolean
    ) {
        // Expansion is only recorded while the content is SportDataSet.Leagues; in any other state
        // the view state is left as it is. Because a single expandedRegionId is stored, at most
        // one region is expanded: expanding region 5 and then region 7 leaves only 7 expanded, and
        // collapsing either sets it to null.
        viewState.value.let {
            viewState.value = if (it.leaguesData.contentOrNull() is SportDataSet.Leagues) {
                it.copy(
                    expandedRegionId = if (expanded) region.id else null,
                    isExpandedRegionPopular = isPopular
                )
            } else {
                it
            }
        }
    }

    override fun onClearFilter() {
        viewModelScope.launch {
            // Only the filter is set here; the view state changes when the observed data next
            // emits with the new applied filter.
            setTimeFilterUseCase.execute(
                TimeFilter.All,
            )
        }
    }

    override fun refresh() {
        observeMatchList()
    }
}
