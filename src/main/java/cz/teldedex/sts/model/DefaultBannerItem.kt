/*
 * Banner entry that carries only an esport flag and no Banner data.
 */
package cz.teldedex.sts.model

data class DefaultBannerItem(
    val isEsport: Boolean
) : BannerItem()
