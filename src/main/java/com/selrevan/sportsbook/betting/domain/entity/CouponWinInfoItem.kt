/*
 * Models the rows of a coupon win breakdown as value rows, separators and summaries.
 */
package com.selrevan.sportsbook.betting.domain.entity

import dev.icerock.moko.resources.StringResource

sealed class CouponWinInfoItem {
    /**
     * Title and description may each come as a plain string or a string resource, and both may be
     * null.
     */
    data class Value(
        val value: String,
        val title: String? = null,
        val titleRes: StringResource? = null,
        val description: String? = null,
        val descriptionRes: StringResource? = null,
        val valueColorType: ColorType? = null,
    ) : CouponWinInfoItem()

    data object Separator : CouponWinInfoItem()

    /**
     * Colour here is an optional Int override, not a ColorType.
     */
    data class Summary(
        val title: String? = null,
        val titleRes: StringResource? = null,
        val value: String,
        val valueColorOverride: Int? = null,
    ) : CouponWinInfoItem()
}
