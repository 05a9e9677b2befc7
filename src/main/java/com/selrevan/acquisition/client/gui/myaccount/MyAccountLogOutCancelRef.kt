/*
 * Private no-argument callback that calls onLogOutCancel, the same call
 * MyAccountLogOutCancelDialogRef makes.
 */
package com.selrevan.acquisition.client.gui.myaccount

import com.selrevan.acquisition.client.ui.myaccount.MyAccountScreen

private class MyAccountLogOutCancelRef(
    private val receiver: MyAccountScreen.Actions
) : () -> Unit {
    override fun invoke() {
        receiver.onLogOutCancel()
    }
}
