/*
 * Adapts the screen actions into a one-argument function that forwards each AccountStaticItem
 * unchanged to onStaticItem. Its type matches the handler parameter that MyAccountStaticItemClick
 * takes.
 */
package com.selrevan.acquisition.client.gui.myaccount

import com.selrevan.acquisition.client.ui.myaccount.MyAccountScreen
import com.selrevan.core.domain.model.configuration.valueObject.menus.AccountStaticItem

private class MyAccountStaticItemRef(
    private val receiver: MyAccountScreen.Actions
) : (AccountStaticItem) -> Unit {
    override fun invoke(item: AccountStaticItem) {
        receiver.onStaticItem(item)
    }
}
