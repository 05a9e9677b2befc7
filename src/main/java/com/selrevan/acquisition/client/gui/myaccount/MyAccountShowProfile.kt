/*
 * A click callback that passes the profileMenuItem from the view state given at construction to
 * onShowProfile.
 */
package com.selrevan.acquisition.client.gui.myaccount

import com.selrevan.acquisition.client.ui.myaccount.MyAccountScreen
import com.selrevan.acquisition.client.ui.myaccount.MyAccountViewState

private class MyAccountShowProfile(
    private val uiState: MyAccountViewState,
    private val actions: MyAccountScreen.Actions
) : () -> Unit {
    override fun invoke() {
        // The item is read when the callback runs, and a null profileMenuItem makes the click a
        // no-op.
        uiState.profileMenuItem?.let {
            actions.onShowProfile(it)
        }
    }
}
