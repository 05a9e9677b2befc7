/*
 * Holds the screen's client name, preformatted winnings text and whether the settings notification
 * is visible.
 */
package com.selrevan.acquisition.client.ui.winningsNotification

import com.selrevan.core.ui.architecture.ViewState

data class WinningsNotificationViewState(
    val name: String = "",
    val winnings: String = "",
    val showSettingsNotification: Boolean = false,
): ViewState {
    companion object {
        val INITIAL = WinningsNotificationViewState()
    }
}
