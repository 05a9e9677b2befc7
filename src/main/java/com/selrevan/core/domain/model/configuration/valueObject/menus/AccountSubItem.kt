/*
 * Serializable menu entry that forms a tree through child, carrying a LinkType with an optional
 * AppLocation and url.
 */
package com.selrevan.core.domain.model.configuration.valueObject.menus

import kotlinx.serialization.Serializable

@Serializable
data class AccountSubItem(
    val name: String,
    val visibility: Visibility,
    val linkType: LinkType,
    val itemId: String?,
    val child: List<AccountSubItem> = emptyList(),
    val appLocationId: AppLocation? = null,
    val url: String? = null
)
