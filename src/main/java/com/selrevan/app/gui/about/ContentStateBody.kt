/*
 * Maps each about-screen state to the bottom controls shown inside an animated content switch.
 * Changelog shows one primary button that closes the screen. Download and Install show a primary
 * button that downloads or installs, plus an optional secondary button that closes; it is built
 * from the tertiary button. DownloadProgress shows a progress indicator whose value comes from the
 * view state's percentage, not from the state object. Any other state renders nothing.
 */
package com.selrevan.app.gui.about

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrevan.app.ui.about.AboutApplicationScreen
import com.selrevan.app.ui.about.AboutApplicationState
import com.selrevan.app.ui.about.AboutApplicationViewState
import com.selrevan.design.components.tooling.translate

/**
 * Returns a composable lambda that takes the current state, so it can serve as an animated content
 * body. The viewState and actions values are fixed when the lambda is built, and only the state
 * argument varies from call to call.
 */
private fun contentStateBody(
    viewState: AboutApplicationViewState,
    actions: AboutApplicationScreen.Actions
): @Composable AnimatedContentScope.(AboutApplicationState) -> Unit = { state ->
    when (state) {
        is AboutApplicationState.Changelog -> Buttons(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            primary = state.buttons.primaryButton.translate(),
            onPrimaryClick = actions::onCloseClick,
        )

        is AboutApplicationState.Download -> Buttons(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            primary = state.buttons.primaryButton.translate(),
            secondary = state.buttons.tertiaryButton?.translate(),
            onPrimaryClick = actions::onDownloadClick,
            onSecondaryClick = actions::onCloseClick
        )

        is AboutApplicationState.DownloadProgress -> DownloadProgress(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            progress = viewState.downloadProgressPercent,
        )

        is AboutApplicationState.Install -> Buttons(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            primary = state.buttons.primaryButton.translate(),
            secondary = state.buttons.tertiaryButton?.translate(),
            onPrimaryClick = actions::onInstallClick,
            onSecondaryClick = actions::onCloseClick
        )

        else -> Unit
    }
}
