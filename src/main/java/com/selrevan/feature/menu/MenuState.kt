/*
 * Holds the data the menu shows: current year, app version, offer count, banners and two item
 * lists. INITIAL is an empty starting value and PREVIEW a fixed sample. initialize() returns a
 * copy filled from the app's environment and data at the time of the call.
 */
package com.selrevan.feature.menu

import cz.teldedex.lib.model.Banner
import cz.teldedex.lib.model.menu.MenuItem
import cz.teldedex.sts.App

import java.time.LocalDate

data class MenuState(
    val currentYear: String,
    val appVersionName: String,
    val appVersionCode: String,
    val specialOfferCount: Int,
    val banners: List<Banner>,
    val menuPrimaryItems: List<MenuItem>,
    val menuSecondaryItems: List<MenuItem>,
) {
    companion object {
        /**
         * Empty strings and lists, so a state exists before initialize() is called.
         */
        val INITIAL = MenuState(
            currentYear = "",
            appVersionName = "",
            appVersionCode = "",
            specialOfferCount = 0,
            banners = emptyList(),
            menuPrimaryItems = emptyList(),
            menuSecondaryItems = emptyList(),
        )
        /**
         * Fixed values that read nothing from App.
         */
        val PREVIEW = MenuState(
            currentYear = "2023",
            appVersionName = "2.50",
            appVersionCode = "3",
            specialOfferCount = 0,
            banners = emptyList(),
            menuPrimaryItems = emptyList(),
            menuSecondaryItems = emptyList(),
        )
    }

    /**
     * Returns a new copy and leaves the receiver unchanged. The year comes from the device clock,
     * so 2024 becomes "2024", and specialOfferCount is always reset to 0.
     */
    fun initialize(): MenuState {
        return copy(
            currentYear = LocalDate.now().year.toString(),
            appVersionName = App.envrs.versionName,
            appVersionCode = App.envrs.versionCode.toString(),
            specialOfferCount = 0,
            banners = App.data.banners,
            menuPrimaryItems = App.data.appInfo.menuPrimaryItems,
            menuSecondaryItems = App.data.appInfo.menuSecondaryItems
        )
    }
}
