/*
 * Groups the main, account and product menu settings into one serializable value; each field has a
 * default, so absent keys still decode.
 */
package com.selrevan.core.domain.model.configuration.valueObject.menus

import com.selrevan.core.domain.model.configuration.valueObject.ProductMenuItem
import kotlinx.serialization.Serializable

@Serializable
data class MenusConfig(
    val mainMenu: MainMenu = MainMenu(),
    val accountMenu: AccountMenu = AccountMenu(),
    val productMenu: List<ProductMenuItem> = emptyList()
)
