/*
 * Groups four text styles (title, body, caption, note) into one comparable, copyable value.
 */
package com.selrevan.design.theme

import androidx.compose.ui.text.TextStyle

data class BetslipTypography(
    val title: TextStyle,
    val body1: TextStyle,
    val caption: TextStyle,
    val note: TextStyle,
)
