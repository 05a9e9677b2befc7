/*
 * Wraps the screen actions as a no-argument callback that calls onBonusSerie on every invocation.
 */
package com.selrevan.acquisition.client.gui.myaccount

import com.selrevan.acquisition.client.ui.myaccount.MyAccountScreen

private class MyAccountBonusSerieClick(
    private val actions: MyAccountScreen.Actions
) : () -> Unit {
    override fun invoke() {
        actions.onBonusSerie()
    }
}
