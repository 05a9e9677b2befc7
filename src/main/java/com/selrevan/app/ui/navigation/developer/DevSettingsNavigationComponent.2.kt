package com.selrevan.app.ui.navigation.developer

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.DevSettingsNavigationChild
import com.selrevan.app.integration.ui.navigation.devSettings.DevSettingsDestination
import com.selrevan.app.ui.devSettings.componentsPreview.DevSettingsComponentStub

/**
 * Its stack holds exactly one child, ComponentsPreview; nothing writes to the MutableValue, so
 * that child never changes.
 */
fun DevSettingsNavigationComponentStub(): DevSettingsNavigationComponent =
    object : DevSettingsNavigationComponent {

        override val stack: Value<ChildStack<DevSettingsDestination, DevSettingsNavigationChild>> =
            MutableValue(
                ChildStack(
                    configuration = DevSettingsDestination.ComponentsPreview,
                    instance = DevSettingsComponentStub(),
                )
            )

        // Events are dropped, so DeepLink and Dismiss have no effect here.
        override val output: (DevSettingsNavigationEvent) -> Unit = {}
    }
