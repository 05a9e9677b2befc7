/*
 * Composable that draws the test accounts button; its click sets the shared visibility flag to
 * true, and that handler is remembered per state object.
 */
package com.selrevan.acquisition.client.gui.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class TestAccountsButtonContent(
    private val showTestAccounts: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() = TestAccountsButton(remember(showTestAccounts) { ShowTestAccounts(showTestAccounts) })
}
