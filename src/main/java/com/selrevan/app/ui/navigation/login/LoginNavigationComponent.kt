/*
 * Declares the login navigation contract, which adds an event callback to the shared
 * authentication back stack. It also provides a stub that satisfies the contract but does no real
 * navigation.
 */
package com.selrevan.app.ui.navigation.login

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.acquisition.client.ui.login.LoginComponentStub
import com.selrevan.app.integration.ui.navigation.LoginNavigationChild
import com.selrevan.app.integration.ui.navigation.login.LoginDestination

/**
 * Component for handling login-related navigation flows.
 * Manages navigation between login screens and tracks navigation events.
 */
interface LoginNavigationComponent : AuthenticationNavigationComponent<LoginDestination, LoginNavigationChild> {
    /**
     * Callback for navigation events.
     */
    val output: (LoginNavigationEvent) -> Unit
}

/**
 * Builds a fixed instance whose stack holds only one email login screen, with no pin limit and no
 * deep link.
 */
fun LoginNavigationComponentStub(): LoginNavigationComponent {
    return object : LoginNavigationComponent {
        /**
         * Events are discarded, so nothing reacts to anything the stub's login child reports.
         */
        override val output: (LoginNavigationEvent) -> Unit = {}
        /**
         * Nothing ever updates this MutableValue, so the stack stays at this single entry.
         * navigateBack and clearBackStack keep their empty defaults from the interface.
         */
        override val stack: Value<ChildStack<LoginDestination, LoginNavigationChild>> =
            MutableValue(
                ChildStack(
                    configuration =
                        LoginDestination.EmailLogin(
                            pinLimitReached = false,
                            deepLink = null,
                        ),
                    instance =
                        LoginComponentStub(),
                ),
            )
    }
}
