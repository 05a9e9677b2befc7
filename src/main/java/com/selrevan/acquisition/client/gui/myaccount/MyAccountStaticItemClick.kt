/*
 * Binds a single AccountStaticItem to a handler, giving a click callback that hands over that same
 * item every time.
 */
package com.selrevan.acquisition.client.gui.myaccount

import com.selrevan.core.domain.model.configuration.valueObject.menus.AccountStaticItem

private class MyAccountStaticItemClick(
    private val onStaticItem: (AccountStaticItem) -> Unit,
    private val item: AccountStaticItem
) : () -> Unit {
    override fun invoke() {
        onStaticItem.invoke(item)
    }
}
