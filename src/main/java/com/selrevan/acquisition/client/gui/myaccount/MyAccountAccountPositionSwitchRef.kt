/*
 * Adapts the screen actions into a one-argument function, so each AccountSwitcherPosition passed
 * in goes unchanged to onAccountPositionSwitch on the wrapped receiver.
 */
package com.selrevan.acquisition.client.gui.myaccount

import com.selrevan.acquisition.client.integration.domain.entity.AccountSwitcherPosition
import com.selrevan.acquisition.client.ui.myaccount.MyAccountScreen

private class MyAccountAccountPositionSwitchRef(
    private val receiver: MyAccountScreen.Actions
) : (AccountSwitcherPosition) -> Unit {
    override fun invoke(position: AccountSwitcherPosition) {
        receiver.onAccountPositionSwitch(position)
    }
}
