package com.selrevan.acquisition.client.ui

import androidx.fragment.app.Fragment
import com.arkivanov.decompose.DefaultComponentContext
import com.selrevan.acquisition.client.integration.ui.LoginComponentFactory
import com.selrevan.acquisition.client.integration.ui.login.LoginEvent
import com.selrevan.acquisition.client.integration.ui.login.LoginScreen
import com.selrevan.acquisition.client.ui.login.LoginArgs
import com.selrevan.acquisition.client.ui.login.LoginComponent

internal class LoginComponentFactoryImpl : LoginComponentFactory {
    override fun create(fragment: Fragment, output: (LoginEvent) -> Unit): LoginScreen {
        // Ties the component to the fragment's lifecycle, saved state and view model store, so
        // instances kept by the component live as long as the fragment's store. No back-press
        // dispatcher is passed, so back presses are not routed to the component.
        val componentContext = DefaultComponentContext(
            lifecycle = fragment.lifecycle,
            savedStateRegistry = fragment.savedStateRegistry,
            viewModelStore = fragment.viewModelStore,
            onBackPressedDispatcher = null
        )
        val loginArgs = LoginArgs(false, null)

        // A new component is built on each call, with the same fixed arguments every time.
        return LoginComponent(componentContext, loginArgs, output)
    }
}
