/*
 * Builds a title text style: the design font at weight 600, 10sp text on a 12sp line, with 0.75sp
 * letter spacing.
 */
package com.selrevan.sportsbook.betting.ui.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.selrevan.design.theme.superMolotNeueExp

private object TitleTextStyle : () -> TextStyle {
    override fun invoke(): TextStyle {
        // With Color.Unspecified, the text color comes from the surrounding content or from a
        // style this one is merged into.
        return TextStyle(
            fontFamily = superMolotNeueExp,
            letterSpacing = 0.75.sp,
            fontWeight = FontWeight.W600,
            color = Color.Unspecified,
            fontSize = 10.sp,
            lineHeight = 12.sp,
        )
    }
}

/**
 * Each call builds a new TextStyle.
 */
internal fun createTitleTextStyle(): TextStyle = TitleTextStyle()
