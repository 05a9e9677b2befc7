/*
 * Passes each account screen event straight to the root component's onMyAccountScreenEvent without
 * changing or filtering it.
 */
package com.selrevan.app.ui.navigation.root

import com.selrevan.acquisition.client.ui.myaccount.MyAccountEvent

internal class MyAccountEventHandler(
    private val root: RootNavigationComponentImpl
) : (MyAccountEvent) -> Unit {
    override fun invoke(value: MyAccountEvent) {
        root.onMyAccountScreenEvent(value)
    }
}
