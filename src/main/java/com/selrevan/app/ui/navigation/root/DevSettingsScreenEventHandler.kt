/*
 * Lets callers that expect a function of DevSettingsNavigationEvent reach the root component:
 * every event goes unchanged to onDevSettingsScreenEvent.
 */
package com.selrevan.app.ui.navigation.root

import com.selrevan.app.ui.navigation.developer.DevSettingsNavigationEvent

internal class DevSettingsScreenEventHandler(
    private val receiver: RootNavigationComponentImpl
) : (DevSettingsNavigationEvent) -> Unit {

    override fun invoke(event: DevSettingsNavigationEvent) {
        receiver.onDevSettingsScreenEvent(event)
    }
}
