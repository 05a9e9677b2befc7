/*
 * Forwards each edited password text to the screen actions' password handler as a one-argument
 * function object.
 */
package com.selrevan.acquisition.client.gui.login

import com.selrevan.acquisition.client.integration.ui.login.LoginScreen

internal class LoginScreenPasswordChanged(
    private val actions: LoginScreen.Actions
) : (String) -> Unit {
    override fun invoke(value: String) = actions.onPasswordChanged(value)
}
