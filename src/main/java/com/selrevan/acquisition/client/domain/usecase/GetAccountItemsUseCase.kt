package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.model.configuration.valueObject.menus.AccountMenu
import com.selrevan.core.domain.model.configuration.valueObject.menus.AppLocation
import com.selrevan.core.domain.services.ConfigurationProvider

class GetAccountItemsUseCase(
    private val configurationProvider: ConfigurationProvider
) : UseCase<GetAccountItemsArgs, AccountMenu>() {

    /**
     * For an incomplete account, only items whose id matches Settings are kept, and static items
     * are dropped. Otherwise the configured menu is returned unchanged.
     */
    override suspend fun build(args: GetAccountItemsArgs) = configurationProvider.getCurrent().data.menusConfig.accountMenu.let { accountMenu ->
        if (args.isIncomplete) {
            accountMenu.copy(
                items = accountMenu.items.filter { it.itemId == AppLocation.Settings.id },
                staticItems = emptyList()
            )
        } else {
            accountMenu
        }
    }
}
