/*
 * Turns the root component's onLoginScreenEvent into a function value, so each
 * LoginNavigationEvent received is passed straight on to it.
 */
package com.selrevan.app.ui.navigation.root

import com.selrevan.app.ui.navigation.login.LoginNavigationEvent

internal class LoginScreenEventHandler(
    private val receiver: RootNavigationComponentImpl
) : (LoginNavigationEvent) -> Unit {

    override fun invoke(event: LoginNavigationEvent) {
        receiver.onLoginScreenEvent(event)
    }
}
