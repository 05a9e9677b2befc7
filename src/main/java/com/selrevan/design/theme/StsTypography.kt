/*
 * Holds the text styles StsTheme.typography exposes, one per use such as titles and badges.
 */
package com.selrevan.design.theme

import androidx.compose.ui.text.TextStyle

data class StsTypography (
    val title: TextStyle,
    val body1: TextStyle,
    val button: TextStyle,
    val caption: TextStyle,
    val scoreboard: TextStyle,
    val notificationBadge: TextStyle,
)
