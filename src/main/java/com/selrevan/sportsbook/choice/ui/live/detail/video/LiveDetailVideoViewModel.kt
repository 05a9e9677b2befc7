/*
 * Requests the stream for matchId once at construction and stores the result in viewState as
 * content, empty or error. The action methods each copy the current state and change one flag. The
 * overlay stays up for a fixed delay after a tap, tracked by a coroutine job that a second tap
 * cancels.
 */
package com.selrevan.sportsbook.choice.ui.live.detail.video

import com.arkivanov.decompose.value.MutableValue
import com.selrevan.core.ui.architecture.SharedViewModel
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateEmpty
import com.selrevan.core.domain.StateError
import com.selrevan.sportsbook.choice.domain.usecase.GetLiveStreamConfigUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetMatchStreamUrlUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Video tab ViewModel: loads the match stream URL and manages the overlay.
 */
class LiveDetailVideoViewModel(
    private val matchId: Long,
    private val getLiveStreamConfigUseCase: GetLiveStreamConfigUseCase,
    private val getMatchStreamUrlUseCase: GetMatchStreamUrlUseCase,
) : SharedViewModel<LiveDetailVideoViewState, LiveDetailVideoEvent>(),
    LiveDetailVideoScreen.Actions {

    override val viewState: MutableValue<LiveDetailVideoViewState> = MutableValue(LiveDetailVideoViewState())

    /**
     * Holds the auto-dismiss coroutine so a tap on the visible overlay can cancel it.
     */
    private var dismissOverlayJob: Job? = null

    init {
        getMatchStream()
    }

    private fun getMatchStream() {
        getMatchStreamUrlUseCase.execute(matchId) {
            // A null stream becomes StateEmpty, and any other value is wrapped in StateContent.
            onNext { stream ->
                viewState.value = viewState.value.copy(
                    matchStream = if (stream != null) StateContent(stream) else StateEmpty,
                )
            }
            // On failure only matchStream is replaced, and the sound, overlay and fullscreen flags
            // are kept.
            onError { error -> viewState.value = viewState.value.copy(matchStream = StateError(error)) }
        }
    }

    override fun onToggleSound() {
        viewState.value = viewState.value.copy(soundOn = viewState.value.soundOn.not())
    }

    /**
     * A tap at 0 ms shows the overlay and hides it at 3000 ms. A second tap at 1000 ms cancels the
     * job and hides it at once, so the delayed hide never runs.
     */
    override fun onOverlayClick() {
        if (viewState.value.overlayShow) {
            dismissOverlayJob?.cancel()
            toggleOverlay(show = false)
        } else {
            dismissOverlayJob = viewModelScope.launch {
                toggleOverlay(show = true)
                delay(OVERLAY_DISMISS_DELAY)
                toggleOverlay(show = false)
            }
        }
    }

    private fun toggleOverlay(show: Boolean) {
        viewState.value = viewState.value.copy(overlayShow = show)
    }

    override fun toggleFullscreen() {
        viewState.value = viewState.value.copy(fullscreenOn = !viewState.value.fullscreenOn)
    }

    companion object {
        /**
         * Time in milliseconds the overlay stays visible after a tap.
         */
        private const val OVERLAY_DISMISS_DELAY = 3000L
    }
}
