/*
 * No-argument callback forwarding every invocation to the onCompleteData handler of the wrapped
 * screen actions.
 */
package com.selrevan.acquisition.client.gui.myaccount

import com.selrevan.acquisition.client.ui.myaccount.MyAccountScreen

private class MyAccountOnCompleteDataRef(
    private val receiver: MyAccountScreen.Actions
) : () -> Unit {
    override fun invoke() {
        receiver.onCompleteData()
    }
}
