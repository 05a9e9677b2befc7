/*
 * Lets code that expects a function of WinningsNotificationEvent call into the root component,
 * which gets each event through onWinningsEvent.
 */
package com.selrevan.app.ui.navigation.root

import com.selrevan.acquisition.client.ui.winningsNotification.WinningsNotificationEvent

internal class WinningsEventHandler(
    private val receiver: RootNavigationComponentImpl
) : (WinningsNotificationEvent) -> Unit {

    override fun invoke(event: WinningsNotificationEvent) {
        receiver.onWinningsEvent(event)
    }
}
