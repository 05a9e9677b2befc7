/*
 * Groups the main, account and product menus read from one JSON response.
 */
package com.selrevan.app.infrastructure.api.model.response.appinfo.cms

import com.selrevan.app.infrastructure.api.model.response.appinfo.AppInfoProductMenu
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding needs main_menu and account_menu to be present, but a missing product_menu becomes an
 * empty list.
 */
@Serializable
data class AppInfoMenusResponse(
    @SerialName("main_menu") val mainMenu: MainMenu,
    @SerialName("account_menu") val accountMenu: AccountMenu,
    @SerialName("product_menu") val productMenu: ArrayList<AppInfoProductMenu> = arrayListOf(),
)
