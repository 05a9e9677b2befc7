/*
 * Holds one menu entry's display, link and timing settings as an immutable value.
 */
package com.selrevan.core.domain.model.configuration.valueObject.menus

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Decoding requires every field without a default, including the three flags; the nullable link
 * and date fields may be omitted.
 */
@Serializable
data class MenuItem(
    val name: String,
    val visibility: Visibility,
    val icon: String,
    val linkType: LinkType,
    val appLocationId: AppLocation? = null,
    val urlLoggedIn: String? = null,
    val urlLoggedOut: String? = null,
    val dateStart: Instant? = null,
    val dateEnd: Instant? = null,
    val isNew: Boolean,
    val isHeaderHidden: Boolean,
    val isDisappearing: Boolean,
)
