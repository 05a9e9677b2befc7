package com.selrevan.app.ui.navigation.developer

import com.selrevan.app.integration.ui.navigation.DevSettingsNavigationChild
import com.selrevan.app.integration.ui.navigation.devSettings.DevSettingsDestination

public interface DevSettingsNavigationComponent :
    DeveloperNavigationComponent<DevSettingsDestination, DevSettingsNavigationChild> {
    /**
     * Sends events to the parent: Dismiss to close the flow, DeepLink to open a link.
     */
    public val output: (DevSettingsNavigationEvent) -> Unit
}
