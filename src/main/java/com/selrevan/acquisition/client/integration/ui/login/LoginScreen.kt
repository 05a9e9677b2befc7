/*
 * Describes a login screen as an observable Decompose Value of LoginViewState plus an Actions
 * handler for user input. It also serves as an anticorruption component and a login navigation
 * child.
 */
package com.selrevan.acquisition.client.integration.ui.login

import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.LoginNavigationChild
import com.selrevan.core.domain.model.configuration.Account
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent

interface LoginScreen : AnticorruptionComponent, LoginNavigationChild {

    val viewState: Value<LoginViewState>

    val actions: Actions

    /**
     * Every action has an empty default body, so an implementation overrides only the inputs it
     * handles and any other call does nothing.
     */
    interface Actions {

        fun onForgottenPassword() {}

        fun onCreateAccount() {}

        fun onEmailChanged(email: String) {}

        fun onPasswordChanged(password: String) {}

        fun onClose() {}

        fun login(email: String, password: String) {}

        fun onSwitchIsPasswordShown(isPasswordShown: Boolean) {}

        fun onSwitchIsTestAccountListShown(isTestAccountListShown: Boolean) {}

        fun onTestAccountSelected(account: Account) {}
    }
}
