/*
 * Resolves the side-menu item paired with an account menu entry. A fixed set of app locations map
 * directly to a built item. Otherwise the entry's item id is searched across all configured side
 * categories, and the match keeps the entry's own name and description.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.model.configuration.valueObject.SideCategory
import com.selrevan.core.domain.model.configuration.valueObject.SideCategoryItem
import com.selrevan.core.domain.model.configuration.valueObject.SideItemShowState
import com.selrevan.core.domain.model.configuration.valueObject.menus.AccountItem
import com.selrevan.core.domain.model.configuration.valueObject.menus.AppLocation
import com.selrevan.core.domain.services.ConfigurationProvider

class GetPairedSideCategoryItemUseCase(
    private val configurationProvider: ConfigurationProvider,
) : UseCase<AccountItem, SideCategoryItem?>() {
    override suspend fun build(args: AccountItem): SideCategoryItem? {
        val sideMenuItem = args.toSideMenuItem()

        // Directly mapped locations win, so the configuration is read only when no mapping
        // applies.
        if (sideMenuItem != null) return sideMenuItem

        val sideCategories = configurationProvider.getCurrent().data.sideCategories
        // A null itemId gives an empty list, so nothing matches and the result is null.
        val itemIds = listOfNotNull(args.itemId)
        val sideMenuCategoryItem = sideCategories.findItemByIds(itemIds)

        return sideMenuCategoryItem?.copy(
            name = args.name,
            desc = args.desc
        )
    }

    private fun AccountItem.toSideMenuItem(): SideCategoryItem? {
        val idText = when (appLocationId) {
            AppLocation.Settings -> AppLocation.Settings.id
            AppLocation.FinancialOperations -> AppLocation.FinancialOperations.id
            // Messages maps to the PrivateMessages id, not to its own.
            AppLocation.Messages -> AppLocation.PrivateMessages.id
            AppLocation.MyCardSts -> AppLocation.MyCardSts.id
            AppLocation.ChatHelp -> AppLocation.ChatHelp.id
            AppLocation.AboutApp -> AppLocation.AboutApp.id
            AppLocation.MyCoupons -> AppLocation.MyCoupons.id
            else -> {
                // Any other location still maps to Settings when the entry's item id equals the
                // Settings id.
                if (itemId == AppLocation.Settings.id) {
                    AppLocation.Settings.id
                } else {
                    null
                }
            }
        }

        return idText?.let {
            SideCategoryItem(idText, name, desc, null, null, null, null, show = SideItemShowState.LOGIN_LOGOUT)
        }
    }

    /**
     * Returns the first item, in category then item order, whose idText is in ids.
     */
    private fun List<SideCategory>.findItemByIds(ids: List<String>): SideCategoryItem? =
        this.flatMap { it.items }.find { ids.contains(it.idText) }
}
