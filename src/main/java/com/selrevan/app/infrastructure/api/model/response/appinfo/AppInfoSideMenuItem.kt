/*
 * Holds one side-menu entry decoded with kotlinx.serialization from an app info response; every
 * property is nullable and defaults to null.
 */
package com.selrevan.app.infrastructure.api.model.response.appinfo

import kotlinx.serialization.Serializable

/**
 * Because every property has a default, JSON that leaves out any of these keys still decodes, and
 * those properties stay null.
 */
@Serializable
data class AppInfoSideMenuItem(
    val dateEnd: String? = null,
    val dateStart: String? = null,
    val icon: String? = null,
    val id: String? = null,
    val isHeaderHide: Boolean? = null,
    val name: String? = null,
    val description: String? = null,
    val news: Boolean? = null,
    val show: Int? = null,
    val type: Int? = null,
    val urlLogin: String? = null,
    val urlLogout: String? = null
)
