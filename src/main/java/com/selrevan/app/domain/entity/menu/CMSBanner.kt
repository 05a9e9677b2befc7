/*
 * Serializable pair of a banner kind and its URL string.
 */
package com.selrevan.app.domain.entity.menu

import kotlinx.serialization.Serializable

@Serializable
data class CMSBanner(
    val type: CMSBannerType,
    val url: String
)
