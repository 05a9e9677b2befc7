/*
 * View model for the live calendar screen that keeps the calendar offer's match tiles, the pinned
 * matches and the selected sport filter in one view state, and sends navigation and toast events.
 * On creation it clears the filter selection, starts a loop that reloads the offer every minute,
 * and subscribes to the pinned-match and filter streams. Each emission from those streams writes
 * its value into the state and restarts the loop, so the tiles are rebuilt at once with the latest
 * pins and filter. When no filter is selected, the loaded matches are handed on to set the
 * calendar sport filters.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard.content.calendar

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.value.MutableValue
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.extensions.e
import com.selrevan.core.domain.tools.haptic.HapticTool
import com.selrevan.core.ui.architecture.SharedViewModel
import com.selrevan.sportsbook.choice.domain.entity.SportFilterItem
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemovePinMatchUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetCalendarOfferUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetSelectedCalendarSportFilterUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObservePinnedMatchesUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveSelectedCalendarSportFilterItemUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SelectCalendarSportFilterItemUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SetCalendarSportsFilterUseCase
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtile
import com.selrevan.sportsbook.choice.ui.live.common.toMatchtiles
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LiveCalendarViewModel(
    private val togglePinMatchUseCase: AddOrRemovePinMatchUseCase,
    private val getCalendarOfferUseCase: GetCalendarOfferUseCase,
    private val setCalendarSportsFilterUseCase: SetCalendarSportsFilterUseCase,
    private val observePinnedMatchesUseCase: ObservePinnedMatchesUseCase,
    private val getSelectedCalendarSportFilterUseCase: GetSelectedCalendarSportFilterUseCase,
    private val observeSelectedCalendarSportFilterItemUseCase: ObserveSelectedCalendarSportFilterItemUseCase,
    private val hapticTool: HapticTool,
    selectCalendarSportFilterItemUseCase: SelectCalendarSportFilterItemUseCase,
): SharedViewModel<LiveCalendarViewState, LiveCalendarEvent>(), LiveCalendarScreen.Actions {

    /**
     * Holds the one reload loop; refreshCalendar cancels it before launching a new one, so two
     * loops never run side by side.
     */
    private var calendarJob: Job? = null
    override val viewState: MutableValue<LiveCalendarViewState> =
        MutableValue(LiveCalendarViewState())

    init {
        // Runs before refreshCalendar, so the first load reads the selection as this null call
        // leaves it.
        selectCalendarSportFilterItemUseCase(null)
        refreshCalendar()
        observePinnedMatches()
        observeSelectedSportFilter()
    }

    // Restarts the periodic reload of the calendar offer.
    private fun refreshCalendar() {
        calendarJob?.cancel()
        calendarJob = viewModelScope.launch(Dispatchers.Main) {
            // Each pass starts a load and then waits 60000 ms; the loop ends only when the job is
            // cancelled by the next refreshCalendar call or with the scope.
            while (true) {
                loadCalendarOffer()
                delay(CALENDAR_REFRESH_INTERVAL)
            }
        }
    }

    private fun observeSelectedSportFilter() {
        observeSelectedCalendarSportFilterItemUseCase.execute() {
            onNext { sportFilterItem ->
                viewState.value =
                    viewState.value.copy(selectedSportFilter = sportFilterItem)
                // Restarting here reloads for the new filter at once instead of waiting up to a
                // minute for the next pass.
                refreshCalendar()
            }
        }
    }

    private fun observePinnedMatches() {
        observePinnedMatchesUseCase.execute {
            onNext { pinnedMatches ->
                viewState.value = viewState.value.copy(pinnedMatches = pinnedMatches)
                // Tiles read the pin set from the state only when they are built, so a reload is
                // needed to show the new pins.
                refreshCalendar()
            }
            // A failing pin stream replaces the tiles with an error state.
            onError { exception ->
                viewState.value = viewState.value.copy(matchtiles = StateError(exception))
            }
        }
    }

    private fun loadCalendarOffer() {
        // Read on every pass rather than cached, so each reload uses the current selection; a null
        // selection sends a null sport code.
        val selectedSportGroup = getSelectedCalendarSportFilterUseCase(Unit)
        getCalendarOfferUseCase.execute(selectedSportGroup?.sportCode) {
            onStart {
                viewState.value = viewState.value.copy(
                    matchtiles = StateLoading,
                )
            }
            onSuccess {
                // The selected filter is overwritten with the value read when this load started.
                viewState.value = viewState.value.copy(
                    matchtiles = StateContent(
                        it.matches.toMatchtiles(
                            it.links,
                            viewState.value.pinnedMatches.toHashSet(),
                            includeLeagueInfo = true,
                        )
                    ),
                    selectedSportFilter = selectedSportGroup,
                )
                // Only when no filter is selected are the loaded matches used to set the calendar
                // sport filters; a failure there is only logged.
                if (selectedSportGroup == null) {
                    setCalendarSportsFilterUseCase.execute(it.matches) {
                        onError { exception -> Logger.e(exception) }
                    }
                }
            }
            // Cancellation exceptions are skipped, so the tiles keep their last state instead of
            // showing an error.
            onError { exception ->
                if (exception !is CancellationException) {
                    viewState.value = viewState.value.copy(
                        matchtiles = StateError(exception),
                    )
                }
            }
        }
    }

    // region Actions

    override fun refresh() {
        refreshCalendar()
    }

    override fun openCalendarSportSelector() {
        sendEvent(LiveCalendarEvent.OpenCalendarSportSelector)
    }

    override fun onMatchtileClick(matchtile: LiveMatchtile) {
        sendEvent(LiveCalendarEvent.OpenDetail(matchtile.matchId))
    }

    override fun onPinClick(matchtile: LiveMatchtile) {
        viewModelScope.launch {
            togglePinMatchUseCase.execute(matchtile.matchId) {
                onSuccess { pinnedMatches ->
                    if (pinnedMatches.contains(matchtile.matchId)) {
                        sendEvent(LiveCalendarEvent.ShowAddPinnedToast)
                    } else {
                        sendEvent(LiveCalendarEvent.ShowRemovePinnedToast)
                    }
                    hapticTool.performHaptic(HapticTool.Companion.FavouriteAddOrRemove)
                }
            }
        }
    }

    override fun onStreamClick(matchtile: LiveMatchtile) {
        sendEvent(LiveCalendarEvent.OpenStream(matchtile.matchId))
    }

    // endregion

    companion object {
        /**
         * Reload period in milliseconds, which is one minute.
         */
        private const val CALENDAR_REFRESH_INTERVAL = 60000L
    }
}
