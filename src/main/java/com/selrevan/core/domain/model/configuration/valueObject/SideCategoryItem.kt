/*
 * Holds one side category entry; shouldShow combines its show state with the caller's login
 * status, and iconName derives the icon file name from iconUrl.
 */
package com.selrevan.core.domain.model.configuration.valueObject

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "description" fills desc, and an absent show key falls back to DISABLE, which hides
 * the item.
 */
@Serializable
data class SideCategoryItem(
    val idText: String,
    val name: String,
    @SerialName("description")
    val desc: String?,
    val urlLogout: String?,
    val urlLogin: String?,
    val dateStart: String?,
    val dateEnd: String?,
    val type: Int = 0,
    val news: Boolean = false,
    val show: SideItemShowState = SideItemShowState.DISABLE,
    val isHeaderHidden: Boolean = false,
    val iconUrl: String = "",
) {
    /**
     * UNKNOWN behaves like LOGIN_LOGOUT, so unrecognised codes stay visible and only DISABLE
     * always hides.
     */
    fun shouldShow(isLoggedIn: Boolean): Boolean {
        return when (show) {
            SideItemShowState.LOGIN_LOGOUT -> true
            SideItemShowState.LOGOUT_ONLY -> !isLoggedIn
            SideItemShowState.DISABLE -> false
            SideItemShowState.LOGIN_ONLY -> isLoggedIn
            SideItemShowState.UNKNOWN -> true
        }
    }

    /** Ekstrak nama file ikon dari URL/path, contoh:
     *  "https://cdn.example/menu/slot.png" → "slot.png" */
    fun iconName(): String = iconUrl.substringAfterLast('/')
}
