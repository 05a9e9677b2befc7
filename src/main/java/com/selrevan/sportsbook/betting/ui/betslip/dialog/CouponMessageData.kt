/*
 * Holds a coupon message's styled text together with its text and backround colors.
 */
package com.selrevan.sportsbook.betting.ui.betslip.dialog

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

internal data class CouponMessageData(
    val message: AnnotatedString,
    val textColor: Color,
    val backround: Color
)
