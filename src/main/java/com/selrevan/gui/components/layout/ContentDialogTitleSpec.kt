package com.selrevan.gui.components.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selrevan.design.theme.neutral100

/**
 * Defines the specification for a dialog title.
 *
 * This data class provides various options to customize the appearance and layout
 * of the dialog title, such as text alignment, padding, and whether to show a
 * close button or a separator.
 *
 * @property showSeparator Whether to display a separator.
 * @property showCloseButton Whether to display a close button.
 * @property textAlign The horizontal alignment of the title text.
 * @property iconColor The color of the icon in the title.
 * @property iconSize The size of the icon in the title.
 * @property constraintMaxWidth Whether the title content is constrained to a maximum width, or null if unspecified.
 * @property titlePadding The padding applied to the title content.
 *
 */
data class ContentDialogTitleSpec(
    val showSeparator: Boolean = true,
    val showCloseButton: Boolean = true,
    val textAlign: TextAlign = TextAlign.Start,
    val iconColor: Color = neutral100,
    val iconSize: Dp = 40.dp,
    val constraintMaxWidth: Boolean? = null,
    val titlePadding: PaddingValues = PaddingValues(16.dp)
) {
    /**
     * Both presets are built with `by lazy`, so each is created once on first access and then
     * shared by every caller.
     */
    companion object {
        /**
         * Every argument matches the constructor defaults, so this preset equals
         * ContentDialogTitleSpec().
         */
        val startAlignedWithButtonAndSeparator: ContentDialogTitleSpec by lazy {
            ContentDialogTitleSpec(
                showSeparator = true,
                showCloseButton = true,
                textAlign = TextAlign.Start,
                iconColor = neutral100,
                iconSize = 40.dp,
                constraintMaxWidth = null,
                titlePadding = PaddingValues(16.dp)
            )
        }

        /**
         * The icon color, the 40.dp icon size and the null constraintMaxWidth come from the
         * defaults. The bottom padding is 8.dp instead of 16.dp.
         */
        val centeredWithoutCloseButton: ContentDialogTitleSpec by lazy {
            ContentDialogTitleSpec(
                showSeparator = false,
                showCloseButton = false,
                textAlign = TextAlign.Center,
                titlePadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
            )
        }
    }
}
