/*
 * Banner entry that wraps a library Banner, and data class equality compares that banner.
 */
package cz.teldedex.sts.model

import cz.teldedex.lib.model.Banner

data class RealBannerItem(
    val banner: Banner
) : BannerItem()
