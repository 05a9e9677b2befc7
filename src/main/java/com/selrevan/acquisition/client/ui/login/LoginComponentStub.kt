/*
 * Builds a LoginScreen without a view model: its state holds the given value, INITIAL by default,
 * and its actions object overrides nothing, so only the interface's own members apply.
 */
package com.selrevan.acquisition.client.ui.login

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.acquisition.client.integration.ui.login.LoginScreen
import com.selrevan.acquisition.client.integration.ui.login.LoginViewState

fun LoginComponentStub(viewState: LoginViewState = LoginViewState.INITIAL): LoginScreen = object : LoginScreen {

    override val viewState: Value<LoginViewState> = MutableValue(viewState)

    override val actions: LoginScreen.Actions = object : LoginScreen.Actions {}

}
