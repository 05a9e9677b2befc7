/*
 * Builds the settings secondary menu from five fixed SecondaryMenuItem entries, each with a
 * display name, an AppItemTypes target and an id, then narrows them with two filters: the boolean
 * argument and the remote allowedVerificationV2 flag. It also finds the settings node of the
 * current account menu through findSettings and maps that node's children through getAppItemType.
 * configurationProvider.getCurrent() is read twice, once for the menu and once for the remote
 * flag.
 */
package com.selrevan.app.domain.usecase.settings

import com.selrevan.app.integration.domain.entity.AppItemTypes
import com.selrevan.app.integration.domain.entity.SecondaryMenuItem
import com.selrevan.app.integration.domain.usecase.GetSecondaryMenuItemsUseCase
import com.selrevan.core.domain.model.configuration.valueObject.menus.AccountItem
import com.selrevan.core.domain.model.configuration.valueObject.menus.AccountSubItem
import com.selrevan.core.domain.model.configuration.valueObject.menus.AppLocation
import com.selrevan.core.domain.model.configuration.valueObject.menus.LinkType
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.core.domain.services.LinksProvider

internal class GetSecondaryMenuItemsUseCaseImpl(
    private val configurationProvider: ConfigurationProvider,
    private val linksProvider: LinksProvider
) : GetSecondaryMenuItemsUseCase() {
    /**
     * Ids that are kept when args is false; every other id is dropped in that case.
     */
    private val incompleteAllowItems = listOf(
        "PersonalData",
        "ChangePassword",
        "MarketingConsent",
    )
    /**
     * Ids that are removed unless allowedVerificationV2 is true; MarketingConsent is in both
     * lists, so it needs args or an allowed id, and also the flag.
     */
    private val newPersonalDataRelatedItems = listOf(
        "SourceOfMoney",
        "MarketingConsent",
    )

    /**
     * Example for the fixed list: with args false and the flag false, the first filter leaves
     * PersonalData, ChangePassword and MarketingConsent, and the second drops MarketingConsent.
     * With args true and the flag true, all five items remain in declaration order.
     */
    override suspend fun build(args: Boolean): List<SecondaryMenuItem> {
        val configPages = findSettings(configurationProvider.getCurrent().data.menusConfig.accountMenu.items)

        // Items from the remote menu config are built but not part of the returned list.
        val configItems = configPages?.children?.mapNotNull { item ->
            val itemType = getAppItemType(item) ?: return@mapNotNull null

            SecondaryMenuItem(
                name = item.name,
                appItemType = itemType,
                false,
                appItemId = item.itemId
            )
        }?.filter { args || it.appItemId in incompleteAllowItems } ?: emptyList()

        // A missing remoteConfigData counts as false, which hides SourceOfMoney and
        // MarketingConsent.
        val allowedVerificationV2 = configurationProvider.getCurrent().remoteConfigData?.allowedVerificationV2 ?: false

        // Each WebView url is read from linksProvider through the selector lambda each time build
        // runs, so link changes take effect on the next call.
        val emptyConfigItems = listOf(
            SecondaryMenuItem(
                name = "Limity na grę",
                appItemType = AppItemTypes.GameLimits,
                false,
                appItemId = "RGlimitsPage",
            ),
            SecondaryMenuItem(
                name = "Dane osobowe",
                appItemType = AppItemTypes.WebView(
                    url = linksProvider.provideLink({ it.personalData }).orEmpty(),
                ),
                false,
                appItemId = "PersonalData",
            ),
            SecondaryMenuItem(
                name = "Zmiana hasła",
                appItemType = AppItemTypes.ChangePassword,
                false,
                appItemId = "ChangePassword",
            ),
            SecondaryMenuItem(
                name = "Źródło środków na grę",
                appItemType = AppItemTypes.WebView(
                    url = linksProvider.provideLink({ it.sourceOfMoney }).orEmpty(),
                ),
                false,
                appItemId = "SourceOfMoney",
            ),
            SecondaryMenuItem(
                name = "Zgoda ofertowa",
                appItemType = AppItemTypes.WebView(
                    url = linksProvider.provideLink({ it.marketingConsent }).orEmpty(),
                ),
                false,
                appItemId = "MarketingConsent",
            ),
        ).filter { args || it.appItemId in incompleteAllowItems }
            .filter { allowedVerificationV2 || it.appItemId !in newPersonalDataRelatedItems }

        return emptyConfigItems
    }

    /**
     * Returns the first item that matches either by location or by id, or null for an empty list
     * or no match; a null result turns configItems into an empty list.
     */
    private fun findSettings(items: List<AccountItem>): AccountItem? =
        items.firstOrNull { it.appLocationId == AppLocation.Settings || it.itemId == AppLocation.Settings.id }

    /**
     * App links map only three locations, and WebView links need a non-null url; every other case
     * yields null, and mapNotNull skips those children.
     */
    private fun getAppItemType(subItem: AccountSubItem): AppItemTypes? = when (subItem.linkType) {
        LinkType.App -> when (subItem.appLocationId) {
            AppLocation.PersonalData -> AppItemTypes.PersonalData
            AppLocation.ChangePassword -> AppItemTypes.ChangePassword
            AppLocation.RGLimits -> AppItemTypes.GameLimits
            else -> null
        }

        LinkType.WebView -> subItem.url?.let { AppItemTypes.WebView(url = it) }
        else -> null
    }
}
