/*
 * Groups seven text styles (three headings, two body and two subtitles) into one copyable data
 * value.
 */
package com.selrevan.design.theme

import androidx.compose.ui.text.TextStyle

data class SportsTypography(
    val h1: TextStyle,
    val h2: TextStyle,
    val h3: TextStyle,
    val body1: TextStyle,
    val body2: TextStyle,
    val subtitle1: TextStyle,
    val subtitle2: TextStyle,
)
