/*
 * Builds the text style for inputs: the design font at weight 600 in neutral50, with 16sp size,
 * equal 16sp line height and 0.5sp letter spacing.
 */
package com.selrevan.sportsbook.betting.ui.components

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.selrevan.design.theme.neutral50
import com.selrevan.design.theme.superMolotNeueExp

private object InputTextStyle : () -> TextStyle {
    override fun invoke(): TextStyle {
        return TextStyle(
            fontFamily = superMolotNeueExp,
            letterSpacing = 0.5.sp,
            fontWeight = FontWeight.W600,
            color = neutral50,
            fontSize = 16.sp,
            lineHeight = 16.sp,
        )
    }
}

/**
 * Each call builds a new TextStyle through the InputTextStyle object.
 */
internal fun createInputTextStyle(): TextStyle = InputTextStyle()
