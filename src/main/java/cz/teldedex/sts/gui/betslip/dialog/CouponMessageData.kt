/*
 * Pairs a styled message with its text and background colours; it is private, so only this file
 * can use it.
 */
package cz.teldedex.sts.gui.betslip.dialog

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

private data class CouponMessageData(
    val message: AnnotatedString,
    val textColor: Color,
    val backround: Color
)
