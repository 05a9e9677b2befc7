/*
 * Holds one primary menu entry as a kotlinx-serializable value whose type field is one of the
 * PrimaryMenuType objects.
 */
package com.selrevan.app.domain.entity.menu

import kotlinx.serialization.Serializable

@Serializable
data class PrimaryMenu(
    val type: PrimaryMenuType,
    val name: String,
    val icon: String,
    val visibility: Visibility,
    val linkType: LinkType,
    val url: String,
    val isNew: Boolean
)
