/*
 * Sealed base type, so a when over its subclasses can be exhaustive.
 */
package cz.teldedex.sts.model

sealed class BannerItem
