/*
 * Declares the developer-settings navigation contract: a child stack of dev settings destinations
 * plus an output callback through which events leave the flow. The stub pairs a fixed one-entry
 * stack with a callback that drops every event, so its screen renders without a parent to react to
 * it.
 */
package com.selrevan.app.ui.navigation.developer

import com.selrevan.app.integration.ui.navigation.DevSettingsNavigationChild
import com.selrevan.app.integration.ui.navigation.devSettings.DevSettingsDestination
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.app.ui.devSettings.componentsPreview.DevSettingsComponentStub

public interface DevSettingsNavigationComponent :
    DeveloperNavigationComponent<DevSettingsDestination, DevSettingsNavigationChild> {
    public val output: (DevSettingsNavigationEvent) -> Unit
}

fun DevSettingsNavigationComponentStub(): DevSettingsNavigationComponent =
    object : DevSettingsNavigationComponent {

        // Starts on the components preview screen rather than Home, with a stub component as its
        // instance.
        override val stack: Value<ChildStack<DevSettingsDestination, DevSettingsNavigationChild>> =
            MutableValue(
                ChildStack(
                    configuration = DevSettingsDestination.ComponentsPreview,
                    instance = DevSettingsComponentStub(),
                )
            )

        // Discards events, so nothing the stub's screen emits has any effect.
        override val output: (DevSettingsNavigationEvent) -> Unit = {}
    }
