/*
 * Forwards each edited e-mail text to the screen actions' e-mail handler as a one-argument
 * function object.
 */
package com.selrevan.acquisition.client.gui.login

import com.selrevan.acquisition.client.integration.ui.login.LoginScreen

internal class LoginScreenEmailChanged(
    private val actions: LoginScreen.Actions
) : (String) -> Unit {
    override fun invoke(value: String) = actions.onEmailChanged(value)
}
