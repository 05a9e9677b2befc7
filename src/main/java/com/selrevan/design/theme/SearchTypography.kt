/*
 * Pairs two text styles, one for input and one for label, in a data value.
 */
package com.selrevan.design.theme

import androidx.compose.ui.text.TextStyle

data class SearchTypography(
    val input: TextStyle,
    val label: TextStyle
)
