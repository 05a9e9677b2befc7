/*
 * Declares how a login screen is built for a fragment, with its login events passed to the output
 * callback.
 */
package com.selrevan.acquisition.client.integration.ui

import androidx.fragment.app.Fragment
import com.selrevan.acquisition.client.integration.ui.login.LoginEvent
import com.selrevan.acquisition.client.integration.ui.login.LoginScreen

interface LoginComponentFactory {
    fun create(
            fragment: Fragment,
            output: (LoginEvent) -> Unit
    ): LoginScreen
}
