/*
 * Defines the shared betslip header title style: 14sp semi-bold superMolotNeueExp in neutral100,
 * with 0.4sp letter spacing and a 24sp line height.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.superMolotNeueExp

/**
 * The style is built on first read and then reused, so every reader gets the same instance.
 */
val BetslipHeaderTitleStyle: TextStyle by lazy {
    TextStyle(
        color = neutral100,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = superMolotNeueExp,
        letterSpacing = 0.4.sp,
        lineHeight = 24.sp
    )
}
