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
 * Dashboard state as plain values. Menus are typed as ImmutableCollection, so changing any entry
 * means building a new state, and data class equality compares the collections by content.
 */
data class MenuDashboardViewState(
    val appVersionCode: String,
    val appVersionName: String,
    val year: String,
    val cmsBanner: ImmutableCollection<CMSBanner>,
    val primaryMenu: ImmutableCollection<PrimaryMenu>,
    val secondaryMenu: ImmutableCollection<SecondaryMenu>,
) : ViewState {
    companion object {
        /**
         * Empty state: every string is empty and every collection is an empty persistentListOf.
         * Nothing is null, so readers only need to handle zero banners and zero menu entries, not
         * missing ones.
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
         * Fixed sample state with two banners and seven primary and seven secondary entries. Every
         * entry has an empty link and icon link, Visibility.All, LinkType.App and no highlighter.
         * Version code and name are both "2.50", and the year is the string "2023", not a number.
         */
        val MOCK = MenuDashboardViewState(
            appVersionCode = "2.50",
            appVersionName = "2.50",
            year = "2023",
            cmsBanner = persistentListOf(
                CMSBanner(
                    banner = CMSBannerType.BannerType1,
                    link = ""
                ),
                CMSBanner(
                    banner = CMSBannerType.BannerType2,
                    link = ""
                ),
            ),
            primaryMenu = persistentListOf(
                PrimaryMenu(
                    menuName = PrimaryMenuType.Live,
                    title = "Live",
                    iconLink = "",
                    visibility = Visibility.All,
                    linkType = LinkType.App,
                    newEventLink = "",
                    withHighlighter = false
                ),
                PrimaryMenu(
                    menuName = PrimaryMenuType.Sports,
                    title = "Sport",
                    iconLink = "",
                    visibility = Visibility.All,
                    linkType = LinkType.App,
                    newEventLink = "",
                    withHighlighter = false
                ),
                PrimaryMenu(
                    menuName = PrimaryMenuType.VirtualSports,
                    title = "VirtualSports",
                    iconLink = "",
                    visibility = Visibility.All,
                    linkType = LinkType.App,
                    newEventLink = "",
                    withHighlighter = false
                ),
                PrimaryMenu(
                    menuName = PrimaryMenuType.BetGames,
                    title = "BetGames",
                    iconLink = "",
                    visibility = Visibility.All,
                    linkType = LinkType.App,
                    newEventLink = "",
                    withHighlighter = false
                ),
                PrimaryMenu(
                    menuName = PrimaryMenuType.ElectronicSport,
                    title = "ElectronicSport",
                    iconLink = "",
                    visibility = Visibility.All,
                    linkType = LinkType.App,
                    newEventLink = "",
                    withHighlighter = false
                ),
                PrimaryMenu(
                    menuName = PrimaryMenuType.SpecialBets,
                    title = "SpecialBets",
                    iconLink = "",
                    visibility = Visibility.All,
                    linkType = LinkType.App,
                    newEventLink = "",
                    withHighlighter = false
                ),
                PrimaryMenu(
                    menuName = PrimaryMenuType.Promotions,
                    title = "Promotions",
                    iconLink = "",
                    visibility = Visibility.All,
                    linkType = LinkType.App,
                    newEventLink = "",
                    withHighlighter = false
                ),
            ),
            secondaryMenu = persistentListOf(
                SecondaryMenu(
                    menuName = SecondaryMenuType.Chat,
                    title = "Chat",
                    iconLink = "",
                    visibility = Visibility.All,
                    linkType = LinkType.App,
                    newEventLink = "",
                    withHighlighter = false
                ),
                SecondaryMenu(
                    menuName = SecondaryMenuType.Application,
                    title = "Application",
                    iconLink = "",
                    visibility = Visibility.All,
                    linkType = LinkType.App,
                    newEventLink = "",
                    withHighlighter = false
                ),
                SecondaryMenu(
                    menuName = SecondaryMenuType.FAQ,
                    title = "FAQ",
                    iconLink = "",
                    visibility = Visibility.All,
                    linkType = LinkType.App,
                    newEventLink = "",
                    withHighlighter = false
                ),
                SecondaryMenu(
                    menuName = SecondaryMenuType.StsCard,
                    title = "StsCard",
                    iconLink = "",
                    visibility = Visibility.All,
                    linkType = LinkType.App,
                    newEventLink = "",
                    withHighlighter = false
                ),
                SecondaryMenu(
                    menuName = SecondaryMenuType.CouponScan,
                    title = "E-coupon Scan",
                    iconLink = "",
                    visibility = Visibility.All,
                    linkType = LinkType.App,
                    newEventLink = "",
                    withHighlighter = false
                ),
                SecondaryMenu(
                    menuName = SecondaryMenuType.StsLocal,
                    title = "StsLocal",
                    iconLink = "",
                    visibility = Visibility.All,
                    linkType = LinkType.App,
                    newEventLink = "",
                    withHighlighter = false
                ),
                SecondaryMenu(
                    menuName = SecondaryMenuType.Bug,
                    title = "Bug",
                    iconLink = "",
                    visibility = Visibility.All,
                    linkType = LinkType.App,
                    newEventLink = "",
                    withHighlighter = false
                )
            )
        )
    }
}
