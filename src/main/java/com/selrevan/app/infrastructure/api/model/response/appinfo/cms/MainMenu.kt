/*
 * Decodes the main menu payload with kotlinx.serialization into primary items, secondary items and
 * banners.
 */
package com.selrevan.app.infrastructure.api.model.response.appinfo.cms

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each list defaults to empty, so JSON missing any of these keys still decodes.
 */
@Serializable
data class MainMenu(
    @SerialName(value = "primary_items")
    val primaryItems: ArrayList<MenuItemResponse> = arrayListOf(),
    @SerialName(value = "secondary_items")
    val secondaryItems: ArrayList<MenuItemResponse> = arrayListOf(),
    val banners: ArrayList<MenuBannerResponse> = arrayListOf(),
)
