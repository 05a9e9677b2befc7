/*
 * Forwards a picked test account to the screen actions' test account handler, typed as a
 * one-argument function for the dialog.
 */
package com.selrevan.acquisition.client.gui.login

import com.selrevan.acquisition.client.integration.ui.login.LoginScreen
import com.selrevan.core.domain.model.configuration.Account

internal class TestAccountSelected(
    private val actions: LoginScreen.Actions
) : (Account) -> Unit {
    override fun invoke(account: Account) = actions.onTestAccountSelected(account)
}
