/*
 * One static account menu entry; appLocationId and url default to null when omitted from input.
 */
package com.selrevan.core.domain.model.configuration.valueObject.menus

import kotlinx.serialization.Serializable

@Serializable
data class AccountStaticItem(
    val name: String,
    val visibility: Visibility,
    val icon: String,
    val linkType: LinkType,

    val appLocationId: AppLocation? = null,
    val url: String? = null,
)
