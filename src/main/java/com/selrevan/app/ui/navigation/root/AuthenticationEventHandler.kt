/*
 * Forwards each authentication event it receives to the root component's
 * onAuthenticationScreenEvent, unchanged and without filtering.
 */
package com.selrevan.app.ui.navigation.root

import com.selrevan.app.ui.authentication.AuthenticationEvent

internal class AuthenticationEventHandler(
    private val root: RootNavigationComponentImpl
) : (AuthenticationEvent) -> Unit {
    override fun invoke(value: AuthenticationEvent) {
        root.onAuthenticationScreenEvent(value)
    }
}
