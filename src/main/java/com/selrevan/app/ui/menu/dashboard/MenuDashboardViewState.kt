/*
 * Holds everything the menu dashboard screen shows: two app version strings, a year string, and
 * three immutable lists of CMS banners, primary menu entries and secondary menu entries. It
 * implements ViewState, and every field is a val, so a changed dashboard is a new instance, for
 * example made with copy, not an edited one. The companion object provides two prebuilt states.
 * INITIAL stands for nothing loaded yet, and MOCK is filled with sample entries.
 */
package com.selrevan.app.ui.menu.dashboard

import com.selrevan.app.domain.entity.menu.CMSBanner
import com.selrevan.app.domain.entity.menu.CMSBannerType
import com.selrevan.app.domain.entity.menu.LinkType
import com.selrevan.app.domain.entity.menu.PrimaryMenu
import com.selrevan.app.domain.entity.menu.PrimaryMenuType
import com.selrevan.app.domain.entity.menu.SecondaryMenu
import com.selrevan.app.domain.entity.menu.SecondaryMenuType
import com.selrevan.app.domain.entity.menu.Visibility
import com.selrevan.core.ui.architecture.ViewState
import kotlinx.collections.immutable.ImmutableCollection
import kotlinx.collections.immutable.persistentListOf

/**
 * The lists are typed as kotlinx ImmutableCollection, so code that holds this state cannot add or
 * remove entries through it. Data class equality compares all six fields, including the contents
 * of the three lists. Two states built from equal strings and equal entries are therefore equal,
 * even if they are separate instances.
 */
data class MenuDashboardViewState(
    val appVersionCode: String,
    val appVersionName: String,
    val year: String,
    val cmsBanner: ImmutableCollection<CMSBanner>,
    val primaryMenu: ImmutableCollection<PrimaryMenu>,
    val secondaryMenu: ImmutableCollection<SecondaryMenu>,
) : ViewState {
    /**
     * Both instances are built once, when the companion is first used, and every caller shares
     * them. Sharing is acceptable because none of their fields or lists can be changed through
     * this type.
     */
    companion object {
        /**
         * Represents the state before any data exists. Every string is empty and every list has
         * zero elements, so code reading it must handle blank version and year text and empty
         * menus.
         */
        val INITIAL = MenuDashboardViewState(
            appVersionCode = "",
            appVersionName = "",
            year = "",
            cmsBanner = persistentListOf(),
            primaryMenu = persistentListOf(),
            secondaryMenu = persistentListOf(),
        )

        /**
         * Sample state with 2 banners, 7 primary entries and 7 secondary entries. Every entry has
         * an empty icon and url, Visibility.All, LinkType.App and isNew set to false, so only the
         * types and names vary. A name does not have to match its type: PrimaryMenuType.Sports is
         * named "Sport", and SecondaryMenuType.CouponScan is named "E-coupon Scan".
         */
        val MOCK = MenuDashboardViewState(
            appVersionCode = "2.50",
            appVersionName = "2.50",
            year = "2023",
            cmsBanner = persistentListOf(
                CMSBanner(
                    type = CMSBannerType.BannerType1,
                    url = ""
                ),
                CMSBanner(
                    type = CMSBannerType.BannerType2,
                    url = ""
                ),
            ),
            primaryMenu = persistentListOf(
                PrimaryMenu(
                    type = PrimaryMenuType.Live,
                    name = "Live",
                    icon = "",
                    visibility = Visibility.All,
                    linkType = LinkType.App,
                    url = "",
                    isNew = false
                ),
                PrimaryMenu(
                    type = PrimaryMenuType.Sports,
                    name = "Sport",
                    icon = "",
                    visibility = Visibility.All,
                    linkType = LinkType.App,
                    url = "",
                    isNew = false
                ),
                PrimaryMenu(
                    type = PrimaryMenuType.VirtualSports,
                    name = "VirtualSports",
                    icon = "",
                    visibility = Visibility.All,
                    linkType = LinkType.App,
                    url = "",
                    isNew = false
                ),
                PrimaryMenu(
                    type = PrimaryMenuType.BetGames,
                    name = "BetGames",
                    icon = "",
                    visibility = Visibility.All,
                    linkType = LinkType.App,
                    url = "",
                    isNew = false
                ),
                PrimaryMenu(
                    type = PrimaryMenuType.ElectronicSport,
                    name = "ElectronicSport",
                    icon = "",
                    visibility = Visibility.All,
                    linkType = LinkType.App,
                    url = "",
                    isNew = false
                ),
                PrimaryMenu(
                    type = PrimaryMenuType.SpecialBets,
                    name = "SpecialBets",
                    icon = "",
                    visibility = Visibility.All,
                    linkType = LinkType.App,
                    url = "",
                    isNew = false
                ),
                PrimaryMenu(
                    type = PrimaryMenuType.Promotions,
                    name = "Promotions",
                    icon = "",
                    visibility = Visibility.All,
                    linkType = LinkType.App,
                    url = "",
                    isNew = false
                ),
            ),
            secondaryMenu = persistentListOf(
                SecondaryMenu(
                    type = SecondaryMenuType.Chat,
                    name = "Chat",
                    icon = "",
                    visibility = Visibility.All,
                    linkType = LinkType.App,
                    url = "",
                    isNew = false
                ),
                SecondaryMenu(
                    type = SecondaryMenuType.Application,
                    name = "Application",
                    icon = "",
                    visibility = Visibility.All,
                    linkType = LinkType.App,
                    url = "",
                    isNew = false
                ),
                SecondaryMenu(
                    type = SecondaryMenuType.FAQ,
                    name = "FAQ",
                    icon = "",
                    visibility = Visibility.All,
                    linkType = LinkType.App,
                    url = "",
                    isNew = false
                ),
                SecondaryMenu(
                    type = SecondaryMenuType.StsCard,
                    name = "StsCard",
                    icon = "",
                    visibility = Visibility.All,
                    linkType = LinkType.App,
                    url = "",
                    isNew = false
                ),
                SecondaryMenu(
                    type = SecondaryMenuType.CouponScan,
                    name = "E-coupon Scan",
                    icon = "",
                    visibility = Visibility.All,
                    linkType = LinkType.App,
                    url = "",
                    isNew = false
                ),
                SecondaryMenu(
                    type = SecondaryMenuType.StsLocal,
                    name = "StsLocal",
                    icon = "",
                    visibility = Visibility.All,
                    linkType = LinkType.App,
                    url = "",
                    isNew = false
                ),
                SecondaryMenu(
                    type = SecondaryMenuType.Bug,
                    name = "Bug",
                    icon = "",
                    visibility = Visibility.All,
                    linkType = LinkType.App,
                    url = "",
                    isNew = false
                )
            )
        )
    }
}
