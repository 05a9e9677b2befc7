/*
 * A no-argument callback that forwards each call to the wrapped actions' onClose handler.
 */
package com.selrevan.acquisition.client.gui.myaccount

import com.selrevan.acquisition.client.ui.myaccount.MyAccountScreen

private class MyAccountContentClose(
    private val actions: MyAccountScreen.Actions
) : () -> Unit {
    override fun invoke() {
        actions.onClose()
    }
}
