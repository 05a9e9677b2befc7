/*
 * Groups the three colours a content dialog uses: text, background and dividers. Two fixed
 * palettes, LIGHT and DARK, are provided as companion values.
 */
package com.selrevan.gui.components.layout

import androidx.compose.ui.graphics.Color
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral200
import com.selrevan.design.theme.neutral500
import com.selrevan.design.theme.neutral800
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.pureWhite

/**
 * With the constructor private, code in other files cannot call it with its own colours and picks
 * LIGHT or DARK.
 */
data class ContentDialogTheme private constructor(
    val textColor: Color,
    val backgroundColor: Color,
    val dividerColor: Color
) {
    companion object {
        /**
         * Light palette: neutral800 text on pure white, with a neutral200 divider.
         */
        val LIGHT = ContentDialogTheme(
            textColor = neutral800,
            backgroundColor = pureWhite,
            dividerColor = neutral200
        )
        /**
         * Dark palette: neutral100 text on a neutral900 background, with a neutral500 divider.
         */
        val DARK = ContentDialogTheme(
            textColor = neutral100,
            backgroundColor = neutral900,
            dividerColor = neutral500
        )
    }
}
