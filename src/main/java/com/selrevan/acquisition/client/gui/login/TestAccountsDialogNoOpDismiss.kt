/*
 * Dismiss callback that ignores the request and changes no state.
 */
package com.selrevan.acquisition.client.gui.login

internal object TestAccountsDialogNoOpDismiss : () -> Unit {
    override fun invoke() {
        // Intentionally empty.
    }
}
