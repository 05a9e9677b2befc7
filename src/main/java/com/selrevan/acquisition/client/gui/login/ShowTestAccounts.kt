/*
 * Sets the shared test-accounts visibility flag to true, the counterpart of the hide and dismiss
 * handlers.
 */
package com.selrevan.acquisition.client.gui.login

import androidx.compose.runtime.MutableState

internal class ShowTestAccounts(
    private val showTestAccounts: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showTestAccounts.value = true
    }
}
