/*
 * Behaves the same as MyAccountStaticItemClick: a no-argument callback that passes its fixed
 * AccountStaticItem to the handler given with it.
 */
package com.selrevan.acquisition.client.gui.myaccount

import com.selrevan.core.domain.model.configuration.valueObject.menus.AccountStaticItem

private class MyAccountStaticItemClickAlt (
    private val onStaticItem: (AccountStaticItem) -> Unit,
    private val item: AccountStaticItem
) : () -> Unit {
    override fun invoke() {
        onStaticItem.invoke(item)
    }
}
