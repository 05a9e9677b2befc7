/*
 * No-argument callback that calls onClose on the wrapped actions each time it runs.
 */
package com.selrevan.acquisition.client.gui.myaccount

import com.selrevan.acquisition.client.ui.myaccount.MyAccountScreen

private class MyAccountOnCloseRef(
    private val receiver: MyAccountScreen.Actions
) : () -> Unit {
    override fun invoke() {
        receiver.onClose()
    }
}
