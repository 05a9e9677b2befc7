/*
 * Sets the shared test-accounts visibility flag to false, so composables reading that state
 * recompose without it.
 */
package com.selrevan.acquisition.client.gui.login

import androidx.compose.runtime.MutableState

internal class HideTestAccounts(
    private val showTestAccounts: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showTestAccounts.value = false
    }
}
