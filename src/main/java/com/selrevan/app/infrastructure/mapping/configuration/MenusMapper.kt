/*
 * Turns the nullable CMS menus response from app info into the domain MenusConfig: the main menu
 * with primary and secondary items, the account menu with items, their children and static items,
 * and the product menu. Each response item is mapped field by field. Visibility, link type and app
 * location ids are translated through the fromId lookups of Visibility, LinkType and AppLocation,
 * and the remaining fields are copied. A missing response yields a default MenusConfig rather than
 * an error.
 */
package com.selrevan.app.infrastructure.mapping.configuration

import com.selrevan.app.infrastructure.api.model.response.appinfo.cms.AccountMenuItem
import com.selrevan.app.infrastructure.api.model.response.appinfo.cms.AccountMenuStaticItem
import com.selrevan.app.infrastructure.api.model.response.appinfo.cms.AccountMenuSubItem
import com.selrevan.app.infrastructure.api.model.response.appinfo.cms.AppInfoMenusResponse
import com.selrevan.app.infrastructure.api.model.response.appinfo.cms.MenuItemResponse
import com.selrevan.core.domain.model.configuration.valueObject.menus.AccountItem
import com.selrevan.core.domain.model.configuration.valueObject.menus.AccountMenu
import com.selrevan.core.domain.model.configuration.valueObject.menus.AccountStaticItem
import com.selrevan.core.domain.model.configuration.valueObject.menus.AccountSubItem
import com.selrevan.core.domain.model.configuration.valueObject.menus.AppLocation
import com.selrevan.core.domain.model.configuration.valueObject.menus.LinkType
import com.selrevan.core.domain.model.configuration.valueObject.menus.MainMenu
import com.selrevan.core.domain.model.configuration.valueObject.menus.MenuItem
import com.selrevan.core.domain.model.configuration.valueObject.menus.MenusConfig
import com.selrevan.core.domain.model.configuration.valueObject.menus.Visibility

/**
 * A null receiver returns MenusConfig() with its default values, so callers get a config even when
 * the response has no menus.
 */
internal fun AppInfoMenusResponse?.toDomainMenus(): MenusConfig {
    val menusResponse = this

    if (menusResponse != null) {

        // The pairs only carry the two lists of each menu to the builders below. first holds the
        // primary or account items, and second holds the secondary or static items.
        val mainMenuItemsResponse = menusResponse.mainMenu.let { it.primaryItems to it.secondaryItems }

        val accountMenuResponse = menusResponse.accountMenu.let { it.items to it.staticItems }

        // Product menu entries are mapped here in list order, while the other menus are mapped
        // where their domain objects are built.
        val productMenuResponse = menusResponse.productMenu.map { it.toDomainProductMenu() }

        val mainMenu = MainMenu(
            primaryItems = mainMenuItemsResponse.first.map { it.toDomainMenuItem() },
            secondaryItems = mainMenuItemsResponse.second.map { it.toDomainMenuItem() }
        )

        val accountMenu = AccountMenu(
            items = accountMenuResponse.first.map { it.toDomainAccountItem() },
            staticItems = accountMenuResponse.second.map { it.toDomainAccountStaticItem() },
        )

        val productMenu = productMenuResponse

        return MenusConfig(
            mainMenu = mainMenu,
            accountMenu = accountMenu,
            productMenu = productMenu,
        )
    } else {
        return MenusConfig()
    }
}

/**
 * Copies every field and converts the three id fields. The dates and the new, header-hidden and
 * disappearing flags pass through unconverted.
 */
private fun MenuItemResponse.toDomainMenuItem(): MenuItem {
    return MenuItem(
        name = this.name,
        visibility = Visibility.fromId(this.visibility),
        icon = this.icon,
        linkType = LinkType.fromId(this.linkType),
        appLocationId = AppLocation.fromId(this.appLocationId),
        urlLoggedIn = this.urlLoggedIn,
        urlLoggedOut = this.urlLoggedOut,
        dateStart = this.dateStart,
        dateEnd = this.dateEnd,
        isNew = this.isNew,
        isHeaderHidden = this.isHeaderHidden,
        isDisappearing = this.isDisappearing
    )
}


/**
 * Each child of an account item is mapped through toAccountSubItem. description becomes desc, and
 * appItemId becomes itemId.
 */
private fun AccountMenuItem.toDomainAccountItem(): AccountItem {
    return AccountItem(
        name = this.name,
        desc = this.description,
        visibility = Visibility.fromId(this.visibility),
        icon = this.icon,
        linkType = LinkType.fromId(this.linkType),
        itemId = this.appItemId,
        children = this.children.map { it.toAccountSubItem() },
        appLocationId = AppLocation.fromId(this.appLocationId),
        url = this.url
    )
}

/**
 * Static items carry no description, children or item id, only the shared display and link fields.
 */
private fun AccountMenuStaticItem.toDomainAccountStaticItem(): AccountStaticItem {
    return AccountStaticItem(
        name = this.name,
        visibility = Visibility.fromId(this.visibility),
        icon = this.icon,
        linkType = LinkType.fromId(this.linkType),
        appLocationId = AppLocation.fromId(this.appLocationId),
        url = this.url
    )
}

/**
 * Sub items keep an item id but have no icon, unlike their parent AccountItem.
 */
private fun AccountMenuSubItem.toAccountSubItem(): AccountSubItem {
    return AccountSubItem(
        name = this.name,
        visibility = Visibility.fromId(this.visibility),
        linkType = LinkType.fromId(this.linkType),
        itemId = this.appItemId,
        appLocationId = AppLocation.fromId(this.appLocationId),
        url = this.url
    )
}
