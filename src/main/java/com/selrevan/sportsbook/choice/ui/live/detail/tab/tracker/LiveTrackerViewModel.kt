/*
 * Holds the tracker URL state for one match and watches the tracker use case only while the screen
 * is resumed. Resume starts observation. Each start, emission or error writes a new trackerUrl
 * into a copied view state. Pause cancels the use case's job.
 */
package com.selrevan.sportsbook.choice.ui.live.detail.tab.tracker

import com.arkivanov.decompose.value.MutableValue
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateEmpty
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.ui.architecture.LifecycleActions
import com.selrevan.core.ui.architecture.SharedViewModel
import com.selrevan.sportsbook.choice.domain.usecase.ObserveTrackerUseCase

class LiveTrackerViewModel(
    private val matchId: Long,
    private val dataUseCase: ObserveTrackerUseCase
) : SharedViewModel<LiveTrackerViewState, LiveTrackerEvent>(),
    LiveTrackerScreen.Actions {

    override val viewState = MutableValue(LiveTrackerViewState())

    override val lifecycleActions = object : LifecycleActions {
        override fun onResume() {
            observeData()
        }

        override fun onPause() {
            cancelDataObservation()
        }
    }

    private fun observeData() {
        dataUseCase.execute(matchId) {
            onNext {
                // A null or empty URL becomes StateEmpty. For example, "" gives StateEmpty, while
                // any other string gives StateContent holding that URL.
                viewState.value = viewState.value.copy(
                    trackerUrl = if (it.isNullOrEmpty()) StateEmpty else StateContent(it)
                )
            }
            onError {
                // A failure keeps the rest of the state and swaps only trackerUrl for StateError.
                viewState.value = viewState.value.copy(trackerUrl = StateError(it))
            }
            onStart {
                viewState.value = viewState.value.copy(trackerUrl = StateLoading)
            }
        }
    }

    private fun cancelDataObservation() {
        // Cancellation goes through the job held by the use case. The ?. makes a pause that comes
        // before any observation do nothing.
        dataUseCase.job?.cancel()
    }
}
