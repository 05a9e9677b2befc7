/*
 * Supplies a composable factory for default date picker colors that read the current
 * MaterialTheme, so each default follows whichever theme is active where colors() is called.
 */
package com.vanpra.composematerialdialogs.datetime.date

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object DatePickerDefaults {
    /**
     * Arguments go positionally into DefaultDatePickerColors, so their order must match its
     * constructor; only the inactive date background defaults to a fixed color, Transparent.
     */
    @Composable
    fun colors(
        headerBackgroundColor: Color = MaterialTheme.colors.primary,
        headerTextColor: Color = MaterialTheme.colors.onPrimary,
        calendarHeaderTextColor: Color = MaterialTheme.colors.onBackground,
        dateActiveBackgroundColor: Color = MaterialTheme.colors.primary,
        dateInactiveBackgroundColor: Color = Color.Transparent,
        dateActiveTextColor: Color = MaterialTheme.colors.onPrimary,
        dateInactiveTextColor: Color = MaterialTheme.colors.onBackground,
    ): DatePickerColors = DefaultDatePickerColors(
        headerBackgroundColor,
        headerTextColor,
        calendarHeaderTextColor,
        dateActiveBackgroundColor,
        dateInactiveBackgroundColor,
        dateActiveTextColor,
        dateInactiveTextColor
    )
}
