/*
 * Groups five heading text styles, h1 to h5, into one data value with equality and copy.
 */
package com.selrevan.design.theme

import androidx.compose.ui.text.TextStyle

data class BadgeTypography(
    val h1: TextStyle,
    val h2: TextStyle,
    val h3: TextStyle,
    val h4: TextStyle,
    val h5: TextStyle,
)
