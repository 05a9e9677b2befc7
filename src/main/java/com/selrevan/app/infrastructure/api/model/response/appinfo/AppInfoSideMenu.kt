/*
 * Holds a side menu's id, name, pack number and four optional lists of menu entries from an app
 * info response.
 */
package com.selrevan.app.infrastructure.api.model.response.appinfo

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so missing keys decode as null.
 */
@Serializable
data class AppInfoSideMenu(
    val id: String? = null,
    val items: List<AppInfoSideMenuItem>? = null,
    val name: String? = null,
    val pack: Int? = null,
    val myAccountSecondaryItems: List<AppInfoSideMenuItem>? = null,
    val menuPrimaryItems: List<AppInfoSideMenuItem>? = null,
    val menuSecondaryItems: List<AppInfoSideMenuItem>? = null
)
