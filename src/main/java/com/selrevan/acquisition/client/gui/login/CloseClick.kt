/*
 * Wraps the screen actions' close handler as a no-argument function object for click parameters.
 */
package com.selrevan.acquisition.client.gui.login

import com.selrevan.acquisition.client.integration.ui.login.LoginScreen

internal class CloseClick(
    private val actions: LoginScreen.Actions
) : () -> Unit {
    override fun invoke() = actions.onClose()
}
