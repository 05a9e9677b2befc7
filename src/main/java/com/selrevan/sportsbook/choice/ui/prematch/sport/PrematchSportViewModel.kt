/*
 * Drives the prematch screen for a single sport by turning the sport, favourite and time filter
 * streams into a MutableValue view state, and by turning child-screen and user actions into
 * navigation events. Observation starts in onResume, which launches the sport, favourite and time
 * filter subscriptions, and stops in onPause, which cancels the jobs those use cases hold. Every
 * state change copies the current view state and replaces only its own field, so each stream
 * updates just its part. Navigation goes out through sendEvent, both for clicks and when the sport
 * stream emits null.
 */
package com.selrevan.sportsbook.choice.ui.prematch.sport

import com.arkivanov.decompose.value.MutableValue
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.tools.haptic.HapticTool
import com.selrevan.core.ui.architecture.LifecycleActions
import com.selrevan.core.ui.architecture.SharedViewModel
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemoveFavoriteSportUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetObservablePrematchTimeFilterUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveSportFavouriteStateUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveSportUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SetPrematchTimeFilterUseCase
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter
import com.selrevan.sportsbook.choice.integration.domain.valueObject.update
import com.selrevan.sportsbook.choice.ui.prematch.sport.sportEvents.PrematchSportEventsEvent
import com.selrevan.sportsbook.choice.ui.prematch.sport.sportRegions.PrematchSportRegionsEvent
import kotlinx.coroutines.launch

class PrematchSportViewModel(
    private val args: PrematchSportArgs,
    private val addOrRemoveFavoriteSportUseCase: AddOrRemoveFavoriteSportUseCase,
    private val observeSportUseCase: ObserveSportUseCase,
    private val favouriteStateUseCase: ObserveSportFavouriteStateUseCase,
    private val getTimeFilterUseCase: GetObservablePrematchTimeFilterUseCase,
    private val setTimeFilterUseCase: SetPrematchTimeFilterUseCase,
    private val hapticTool: HapticTool
) : SharedViewModel<PrematchSportViewState, PrematchSportEvent>(),
    PrematchSportScreen.Actions {

    override val viewState = MutableValue(PrematchSportViewState())

    /**
     * Each resume starts new subscriptions and each pause cancels them, so the streams feed the
     * view state only while the screen is resumed.
     */
    override val lifecycleActions = object : LifecycleActions {
        override fun onResume() {
            observeSport()
            observeTimeFilter()
        }

        override fun onPause() {
            cancelDataObservation()
        }
    }

    /**
     * Cancels through the job each use case holds; a use case that has not run yet has a null job,
     * which the safe call skips.
     */
    private fun cancelDataObservation() {
        observeSportUseCase.job?.cancel()
        getTimeFilterUseCase.job?.cancel()
        favouriteStateUseCase.job?.cancel()
    }

    /**
     * Forwards only region and league opens from the regions child; any other event type is
     * dropped.
     */
    internal fun onPrematchSportRegionEvent(event: PrematchSportRegionsEvent) {
        if (event is PrematchSportRegionsEvent.OpenRegion) {
            sendEvent(PrematchSportEvent.OpenRegion(event.region))
        } else if (event is PrematchSportRegionsEvent.OpenLeague) {
            sendEvent(PrematchSportEvent.OpenLeague(event.league))
        }
    }

    /**
     * The market selector event carries no match, so the sport id from args is sent instead.
     */
    internal fun onPrematchSportEventsEvent(event: PrematchSportEventsEvent) {
        if (event is PrematchSportEventsEvent.OpenMatchDetail) {
            sendEvent(PrematchSportEvent.OpenMatchDetail(event.match))
        } else if (event is PrematchSportEventsEvent.OpenStatistics) {
            sendEvent(PrematchSportEvent.OpenStatistics(event.match))
        } else if (event is PrematchSportEventsEvent.OpenMarketSelector) {
            sendEvent(PrematchSportEvent.OpenMarketSelector(args.sportId))
        }
    }

    private fun observeTimeFilter() {
        execute(getTimeFilterUseCase) {
            // update merges the emitted active filter into the existing timeFilterState rather
            // than building a new one.
            onNext { activeFilter ->
                viewState.value = viewState.value.copy(
                    timeFilterState = viewState.value.timeFilterState.update(activeFilter)
                )
            }
        }
    }

    private fun observeSport() {
        execute(observeSportUseCase, args.sportId) {
            // A null emission is treated as not found and pops the back stack; otherwise only the
            // sport name is wrapped in StateContent and stored.
            onNext { sport ->
                if (sport == null) {
                    onSportNotFound()
                } else {
                    viewState.value = viewState.value.copy(
                        sportName = StateContent(sport.getSportName())
                    )
                }
            }
        }

        // Favourite state is keyed by sportCode, not sportId, and is started here so it follows
        // the same resume and pause cycle as the sport stream.
        execute(favouriteStateUseCase, args.sportCode) {
            onNext { isFavourite ->
                viewState.value = viewState.value.copy(
                    sportFavourite = StateContent(isFavourite)
                )
            }
        }
    }

    internal fun onSportNotFound() {
        sendEvent(PrematchSportEvent.PopBackStack)
    }

    override fun onNavigateBackClick() {
        sendEvent(PrematchSportEvent.PopBackStack)
    }

    /**
     * Only REGIONS and EVENTS change selectedTab; any other tab value leaves the state untouched.
     */
    override fun onTabClick(tab: PrematchSportViewState.Companion.Tab) {
        when (tab) {
            PrematchSportViewState.Companion.Tab.REGIONS -> triggerLeaguesTab()
            PrematchSportViewState.Companion.Tab.EVENTS -> triggerEventsTab()
            else -> {}
        }
    }

    private fun triggerLeaguesTab() {
        viewState.value = viewState.value.copy(selectedTab = PrematchSportViewState.Companion.Tab.REGIONS)
    }

    private fun triggerEventsTab() {
        viewState.value = viewState.value.copy(selectedTab = PrematchSportViewState.Companion.Tab.EVENTS)
    }

    /**
     * The callback is empty, so the view state is not touched here; timeFilterState changes only
     * when observeTimeFilter's stream emits.
     */
    override fun onTimeFilterSelect(filter: TimeFilter) {
        execute(setTimeFilterUseCase, filter) {
        }
    }

    /**
     * Wraps the picked day, counted in days since the epoch, in a DateSelector filter and stores
     * it the same way as onTimeFilterSelect.
     */
    override fun onTimeFilterDateSelector(epochDay: Long) {
        execute(setTimeFilterUseCase, TimeFilter.DateSelector(epochDay)) { }
    }

    /**
     * Runs inside viewModelScope with only sportCode as input; the haptic fires only in onSuccess,
     * so a failed add or remove gives no feedback.
     */
    override fun toggleSportFavourite(favourite: Boolean) {
        viewModelScope.launch {
            execute(addOrRemoveFavoriteSportUseCase, args.sportCode) {
                onSuccess {
                    hapticTool.performHaptic(HapticTool.Companion.FavouriteAddOrRemove)
                }
            }
        }
    }
}
