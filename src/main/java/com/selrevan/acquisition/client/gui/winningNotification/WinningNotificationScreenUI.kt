/*
 * Shows the winnings notification screen by subscribing to the screen's view state and passing its
 * name, winnings and settings flag, plus the screen's action callbacks, to
 * WinningNotificationContent. The dark background is applied before the system bar padding, so it
 * fills the area behind the bars while the content stays inset.
 */
package com.selrevan.acquisition.client.gui.winningNotification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.acquisition.client.ui.winningsNotification.WinningsNotificationScreen
import com.selrevan.design.theme.darkPrimary

@Composable
fun WinningNotificationScreenUI(
    screen: WinningsNotificationScreen,
    modifier: Modifier = Modifier
) {
    // The delegated state is read on each recomposition and updates whenever viewState emits.
    val state by screen.viewState.subscribeAsState()
    // remember has no key, so the actions object captured on the first composition is kept for as
    // long as this composable stays in the composition.
    val actions = remember { screen.actions }

    WinningNotificationContent(
        name = state.name,
        winning = state.winnings,
        showSettingsNotification = state.showSettingsNotification,
        onClose = actions::onDismiss,
        onOpenSettings = actions::onOpenSettings,
        onOpenMyBets = actions::onOpenMyBets,
        modifier = modifier
            .background(darkPrimary)
            .systemBarsPadding()
    )
}
