/*
 * Contract the video tab UI uses: observable state, one-off events, action callbacks and the web
 * view that shows the stream.
 */
package com.selrevan.sportsbook.choice.ui.live.detail.video

import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.components.webview.WebViewScreen
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent
import kotlinx.coroutines.flow.Flow

interface LiveDetailVideoScreen : AnticorruptionComponent {

    val viewState: Value<LiveDetailVideoViewState>

    val events: Flow<LiveDetailVideoEvent>

    val actions: Actions

    /**
     * Typed as WebViewScreen, while LiveDetailVideoComponent supplies a WebViewComponent.
     */
    val webStreamScreen: WebViewScreen

    /**
     * Every action defaults to a no-op, so an implementer overrides only what it handles.
     */
    interface Actions {
        fun onToggleSound() = Unit
        fun onOverlayClick() = Unit
        fun toggleFullscreen() = Unit
    }
}
