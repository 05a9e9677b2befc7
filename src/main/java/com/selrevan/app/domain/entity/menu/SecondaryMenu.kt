/*
 * Serializable value for one secondary menu entry, pairing its kind and visibility rule with
 * display and link fields.
 */
package com.selrevan.app.domain.entity.menu

import kotlinx.serialization.Serializable

@Serializable
data class SecondaryMenu(
    val type: SecondaryMenuType,
    val name: String,
    val icon: String,
    val visibility: Visibility,
    val linkType: LinkType,
    val url: String,
    val isNew: Boolean,
)
