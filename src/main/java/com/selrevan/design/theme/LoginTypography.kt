/*
 * Groups three text styles, for general, error and footer text, into one data value.
 */
package com.selrevan.design.theme

import androidx.compose.ui.text.TextStyle

data class LoginTypography(
    val generalText: TextStyle,
    val errorText: TextStyle,
    val footerText: TextStyle,
)
