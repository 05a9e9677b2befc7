/*
 * Composable section that shows the test accounts dialog from the current view state, sends a
 * chosen account to the screen actions, and closes by clearing the shared visibility flag.
 */
package com.selrevan.acquisition.client.gui.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import com.selrevan.acquisition.client.integration.ui.login.LoginScreen
import com.selrevan.acquisition.client.integration.ui.login.LoginViewState

internal class LoginScreenTestAccountsDialogSection(
    private val actions: LoginScreen.Actions,
    private val showTestAccounts: MutableState<Boolean>,
    private val viewState: State<LoginViewState>
) {
    @Composable
    operator fun invoke() {
        TestAccountsDialogContent(
            viewState.value.accounts,
            TestAccountSelected(actions),
            onClose = remember(showTestAccounts) { DismissTestAccounts(showTestAccounts) }
        )
    }
}
