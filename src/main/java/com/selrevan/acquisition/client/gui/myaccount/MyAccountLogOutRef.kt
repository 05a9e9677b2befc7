/*
 * No-argument callback that forwards each invocation to onLogOut on the wrapped actions.
 */
package com.selrevan.acquisition.client.gui.myaccount

import com.selrevan.acquisition.client.ui.myaccount.MyAccountScreen

private class MyAccountLogOutRef(
    private val receiver: MyAccountScreen.Actions
) : () -> Unit {
    override fun invoke() {
        receiver.onLogOut()
    }
}
