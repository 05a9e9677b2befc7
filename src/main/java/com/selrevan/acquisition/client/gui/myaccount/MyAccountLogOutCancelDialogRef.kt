/*
 * Internal no-argument callback that forwards to onLogOutCancel; MyAccountLogOutDialogContent
 * passes it to LogOutDialog as the close handler.
 */
package com.selrevan.acquisition.client.gui.myaccount

import com.selrevan.acquisition.client.ui.myaccount.MyAccountScreen

internal class MyAccountLogOutCancelDialogRef(
    private val receiver: MyAccountScreen.Actions
) : () -> Unit {
    override fun invoke() {
        receiver.onLogOutCancel()
    }
}
