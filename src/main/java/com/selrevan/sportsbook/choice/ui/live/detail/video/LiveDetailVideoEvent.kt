/*
 * Event hierarchy for the video tab, tied to its view state type.
 */
package com.selrevan.sportsbook.choice.ui.live.detail.video

import com.selrevan.core.ui.architecture.Event

sealed class LiveDetailVideoEvent : Event<LiveDetailVideoViewState>()
