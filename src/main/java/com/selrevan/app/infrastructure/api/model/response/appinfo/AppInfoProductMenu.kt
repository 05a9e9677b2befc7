/*
 * Holds one menu entry's display, scheduling, link and badge fields as a plain serializable value
 * with no behaviour of its own.
 */
package com.selrevan.app.infrastructure.api.model.response.appinfo

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON that omits any key still decodes and leaves that
 * property null.
 */
@Serializable
data class AppInfoProductMenu(
    val dateEnd: String? = null,
    val dateStart: String? = null,
    val icon: String? = null,
    val id: String? = null,
    val markColor: String? = null,
    val markText: String? = null,
    val markTextColor: String? = null,
    val order: Int? = null,
    val showCount: Int? = null,
    val title: String? = null,
    val type: Int? = null,
    val urlLogin: String? = null,
    val urlLogout: String? = null,
    val isHeaderHide: Boolean? = null
)
