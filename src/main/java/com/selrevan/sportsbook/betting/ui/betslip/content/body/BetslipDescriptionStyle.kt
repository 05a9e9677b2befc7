/*
 * Holds a 12sp SemiBold Inter text style in neutral100 with 0.2sp letter spacing.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content.body

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100

/**
 * The lazy delegate builds the TextStyle on first read and returns that same instance afterwards.
 */
private val descriptionStyle by lazy {
    TextStyle(
        fontSize = 12.sp,
        fontFamily = inter,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.2.sp,
        color = neutral100
    )
}
