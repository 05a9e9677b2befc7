/*
 * Forwards a chosen AccountItem to onMenu, then calls onClose.
 */
package com.selrevan.acquisition.client.gui.myaccount

import com.selrevan.acquisition.client.ui.myaccount.MyAccountScreen
import com.selrevan.core.domain.model.configuration.valueObject.menus.AccountItem

private class MyAccountMenuSelection(
    private val actions: MyAccountScreen.Actions
) : (AccountItem) -> Unit {
    override fun invoke(item: AccountItem) {
        actions.onMenu(item)
        // The order is fixed: onMenu receives the item before onClose runs.
        actions.onClose()
    }
}
