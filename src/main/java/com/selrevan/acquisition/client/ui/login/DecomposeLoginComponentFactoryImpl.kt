/*
 * Builds the login screen for Decompose navigation: each call wraps the given context and output
 * callback in a new LoginComponent started with fixed default arguments.
 */
package com.selrevan.acquisition.client.ui.login

import com.arkivanov.decompose.ComponentContext
import com.selrevan.acquisition.client.integration.ui.login.DecomposeLoginComponentFactory
import com.selrevan.acquisition.client.integration.ui.login.LoginEvent
import com.selrevan.acquisition.client.integration.ui.login.LoginScreen

class DecomposeLoginComponentFactoryImpl : DecomposeLoginComponentFactory {
    override fun create(
        componentContext: ComponentContext,
        output: (LoginEvent) -> Unit,
    ): LoginScreen {
        // Starts with the PIN limit flag off and with no deep link.
        return LoginComponent(
            componentContext = componentContext,
            args = LoginArgs(false, null),
            output = output
        )
    }
}
