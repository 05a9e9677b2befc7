/*
 * Hides the test accounts dialog by setting the shared Compose visibility flag to false when
 * invoked.
 */
package com.selrevan.acquisition.client.gui.login

import androidx.compose.runtime.MutableState

internal class DismissTestAccounts(
    private val showTestAccounts: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showTestAccounts.value = false
    }
}
