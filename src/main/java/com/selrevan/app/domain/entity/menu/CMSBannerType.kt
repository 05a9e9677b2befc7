/*
 * Sealed, serializable set of two banner kinds, each a singleton object.
 */
package com.selrevan.app.domain.entity.menu

import kotlinx.serialization.Serializable

@Serializable
sealed class CMSBannerType {
    object BannerType1 : CMSBannerType()

    object BannerType2 : CMSBannerType()
}
