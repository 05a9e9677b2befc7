/*
 * Toggles password visibility: each call passes the opposite of the flag given at construction to
 * the switch callback.
 */
package com.selrevan.acquisition.client.gui.login

internal class PasswordFieldToggle(
    private val onSwitchIsPasswordShown: (Boolean) -> Unit,
    private val isPasswordShown: Boolean
) : () -> Unit {

    override fun invoke() {
        onSwitchIsPasswordShown.invoke(!isPasswordShown)
    }
}
