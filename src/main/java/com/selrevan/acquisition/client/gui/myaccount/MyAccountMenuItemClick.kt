/*
 * Binds one AccountItem to a menu handler, giving a click callback that always passes that same
 * item.
 */
package com.selrevan.acquisition.client.gui.myaccount

import com.selrevan.core.domain.model.configuration.valueObject.menus.AccountItem

private class MyAccountMenuItemClick(
    private val onMenu: (AccountItem) -> Unit,
    private val item: AccountItem
) : () -> Unit {
    override fun invoke() {
        onMenu.invoke(item)
    }
}
