/*
 * Declares the general-section navigation component as a bottom-menu navigation component keyed by
 * GeneralNavigationDestination, plus a factory that returns a fixed instance. That instance's
 * stack holds a single entry, the Settings destination paired with a stub settings component, so
 * it has no back stack, and its three visibility flags all start as true.
 */
package com.selrevan.app.ui.navigation.settings

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.GeneralNavigationChild
import com.selrevan.app.integration.ui.navigation.GeneralNavigationDestination
import com.selrevan.app.ui.navigation.bottommenu.BottomMenuNavigationComponent
import com.selrevan.app.ui.settings.SettingsMainComponentStub

interface GeneralNavigationComponent : BottomMenuNavigationComponent<GeneralNavigationDestination, GeneralNavigationChild>

fun GeneralNavigationComponentStub(): GeneralNavigationComponent {
    return object : GeneralNavigationComponent {
        override val stack: Value<ChildStack<GeneralNavigationDestination, GeneralNavigationChild>> = MutableValue(
            ChildStack(
                configuration = GeneralNavigationDestination.Settings,
                instance = SettingsMainComponentStub()
            )
        )

        /**
         * Each flag is a MutableValue exposed only as a read-only Value, and nothing in this
         * object ever updates one.
         */
        override val showBottomBar: Value<Boolean> = MutableValue(true)
        override val showHeader: Value<Boolean> = MutableValue(true)
        override val showBetslip: Value<Boolean> = MutableValue(true)
    }
}
