/*
 * Internal no-argument callback that calls onLogOutConfirm; MyAccountLogOutDialogContent passes it
 * to LogOutDialog as the log-out handler.
 */
package com.selrevan.acquisition.client.gui.myaccount

import com.selrevan.acquisition.client.ui.myaccount.MyAccountScreen

internal class MyAccountLogOutConfirmRef(
    private val receiver: MyAccountScreen.Actions
) : () -> Unit {
    override fun invoke() {
        receiver.onLogOutConfirm()
    }
}
