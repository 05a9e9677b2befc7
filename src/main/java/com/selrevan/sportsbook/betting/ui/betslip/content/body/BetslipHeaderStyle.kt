/*
 * Holds the 14sp SemiBold Inter header style in neutral100, with a 20sp line height and 0.42sp
 * letter spacing.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content.body

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100

/**
 * The lazy delegate defers building until first read, then returns the same TextStyle each time.
 */
private val headerStyle by lazy {
    TextStyle(
        fontSize = 14.sp,
        lineHeight = 20.sp,
        fontFamily = inter,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.42.sp,
        color = neutral100
    )
}
