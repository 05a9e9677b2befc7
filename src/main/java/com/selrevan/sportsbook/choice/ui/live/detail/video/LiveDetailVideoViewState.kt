/*
 * Holds the live video panel's state, which starts with the stream loading, sound on, the overlay
 * hidden and fullscreen off.
 */
package com.selrevan.sportsbook.choice.ui.live.detail.video

import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.UiState
import com.selrevan.core.ui.architecture.ViewState
import com.selrevan.sportsbook.choice.integration.domain.valueObject.MatchStream

data class LiveDetailVideoViewState(
    val matchStream: UiState<MatchStream> = StateLoading,
    val soundOn: Boolean = true,
    val overlayShow: Boolean = false,
    val fullscreenOn: Boolean = false
) : ViewState
