/*
 * Draws a status feedback block: an icon, a title, an optional description and optional buttons,
 * stacked vertically or with the icon beside the text. The three public overloads form a chain:
 * the plain-string one converts its description, the typed one builds a tinted icon, and the
 * slot-based one picks a layout for the orientation. Both layouts take the same body, whose text
 * color comes from isDark and whose text alignment comes from the orientation. The caller's
 * modifier goes only on the outermost column.
 */
package com.selrevan.design.components.layout

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.ext.toAnnotatedString
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral800
import com.selrevan.design.theme.superMolotNeueExp

/**
 * Upper bound in dp on the icon box's width and height in both layouts; the typed overload's own
 * icon is 48dp, so it sits well inside this bound.
 */
const val STATUS_FEEDBACK_MAX_ICON_SIZE = 144
/**
 * Maximum width in dp; the vertical layout caps its whole column with it, while the horizontal
 * layout caps only the text-and-buttons column beside the icon.
 */
const val STATUS_FEEDBACK_MAX_WIDTH = 420

@Composable
fun StatusFeedback(
    title: String,
    type: StatusFeedbackType,
    modifier: Modifier = Modifier,
    description: String? = null,
    orientation: StatusFeedbackOrientation = StatusFeedbackOrientation.Vertical,
    isDark: Boolean = true,
    @DrawableRes iconRes: Int = type.iconRes,
    buttonsSlot: @Composable (ColumnScope.() -> Unit)? = null,
) {
    // A null description stays null, so the body omits its spacer and text; inline content is not
    // passed on, so it falls back to the empty map.
    StatusFeedback(
        title = title,
        type = type,
        modifier = modifier,
        annotatedDescription = description?.toAnnotatedString(),
        orientation = orientation,
        isDark = isDark,
        iconRes = iconRes,
        buttonsSlot = buttonsSlot,
    )
}

@Composable
fun StatusFeedback(
    title: String,
    type: StatusFeedbackType,
    modifier: Modifier = Modifier,
    annotatedDescription: AnnotatedString? = null,
    descriptionInlineContent: Map<String, InlineTextContent> = emptyMap(),
    orientation: StatusFeedbackOrientation = StatusFeedbackOrientation.Vertical,
    isDark: Boolean = true,
    @DrawableRes iconRes: Int = type.iconRes,
    buttonsSlot: @Composable (ColumnScope.() -> Unit)? = null,
) {
    // The icon tint always follows type and isDark, even when iconRes overrides the drawable that
    // type would supply; the null contentDescription leaves the icon without an accessibility
    // label.
    StatusFeedback(
        title = title,
        modifier = modifier,
        annotatedDescription = annotatedDescription,
        descriptionInlineContent = descriptionInlineContent,
        orientation = orientation,
        isDark = isDark,
        iconSlot = {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = type.iconColor(isDark),
            )
        },
        buttonsSlot = buttonsSlot,
    )
}

/**
 * The default iconSlot draws nothing, but the vertical layout still keeps the empty icon box and
 * the 16dp spacer below it.
 */
@Composable
fun StatusFeedback(
    title: String,
    modifier: Modifier = Modifier,
    annotatedDescription: AnnotatedString? = null,
    descriptionInlineContent: Map<String, InlineTextContent> = emptyMap(),
    orientation: StatusFeedbackOrientation = StatusFeedbackOrientation.Vertical,
    isDark: Boolean = true,
    iconSlot: @Composable () -> Unit = {},
    buttonsSlot: @Composable (ColumnScope.() -> Unit)? = null,
) {
    // The layouts below take no modifier, so this column is where the caller's sizing and padding
    // apply.
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        when (orientation) {
            StatusFeedbackOrientation.Vertical -> {
                // The same orientation goes to the body, so the text alignment matches the layout
                // that was chosen.
                StatusFeedbackVerticalLayout(
                    iconSlot = iconSlot,
                    buttonsSlot = buttonsSlot,
                    bodySlot = {
                        StatusFeedbackBody(
                            title = title,
                            description = annotatedDescription,
                            descriptionInlineContent = descriptionInlineContent,
                            orientation = orientation,
                            isDark = isDark,
                        )
                    },
                )
            }

            StatusFeedbackOrientation.Horizontal -> {
                StatusFeedbackHorizontalLayout(
                    iconSlot = iconSlot,
                    buttonsSlot = buttonsSlot,
                    bodySlot = {
                        StatusFeedbackBody(
                            title = title,
                            description = annotatedDescription,
                            descriptionInlineContent = descriptionInlineContent,
                            orientation = orientation,
                            isDark = isDark,
                        )
                    },
                )
            }
        }
    }
}

@Composable
private fun StatusFeedbackBody(
    title: String,
    modifier: Modifier = Modifier,
    description: AnnotatedString? = null,
    descriptionInlineContent: Map<String, InlineTextContent> = emptyMap(),
    orientation: StatusFeedbackOrientation = StatusFeedbackOrientation.Vertical,
    isDark: Boolean = true,
) {
    // isDark picks the light neutral100 for text, for use on dark backgrounds, and neutral800
    // otherwise; the title and description share this color.
    val textColor = if (isDark) neutral100 else neutral800
    // Vertical centres the text under the icon; horizontal aligns it to the start edge next to the
    // icon.
    val textAlignment = when (orientation) {
        StatusFeedbackOrientation.Vertical -> TextAlign.Center
        StatusFeedbackOrientation.Horizontal -> TextAlign.Start
    }

    // Start alignment has little effect here, because each Text fills the width and its textAlign
    // decides where the glyphs sit.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val titleStyle = TextStyle(
            fontFamily = superMolotNeueExp,
            fontWeight = FontWeight.W600,
            fontSize = 18.sp,
            letterSpacing = 0.4.sp,
            lineHeight = 24.sp,
        )

        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = textColor,
            textAlign = textAlignment,
            style = titleStyle
        )

        // Only null skips this block; an empty AnnotatedString still adds the 8dp spacer and an
        // empty Text.
        description?.let {
            Spacer(Modifier.height(8.dp))

            val descriptionStyle = TextStyle(
                fontFamily = inter,
                fontWeight = FontWeight.W400,
                fontSize = 14.sp,
                letterSpacing = 0.15.sp,
                lineHeight = 24.sp,
            )

            // The keys of descriptionInlineContent must match the inline-content ids placed in the
            // annotated string, or those placeholders render nothing.
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                color = textColor,
                textAlign = textAlignment,
                inlineContent = descriptionInlineContent,
                style = descriptionStyle
            )
        }
    }
}

@Composable
private fun StatusFeedbackVerticalLayout(
    iconSlot: @Composable () -> Unit,
    bodySlot: @Composable () -> Unit,
    buttonsSlot: @Composable (ColumnScope.() -> Unit)? = null,
) {
    // This cap bounds the icon, the body and the buttons alike, so full-width text wraps at 420dp.
    Column(
        modifier = Modifier.widthIn(max = STATUS_FEEDBACK_MAX_WIDTH.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .sizeIn(
                    maxWidth = STATUS_FEEDBACK_MAX_ICON_SIZE.dp,
                    maxHeight = STATUS_FEEDBACK_MAX_ICON_SIZE.dp,
                )
        ) {
            iconSlot()
        }

        // Fixed 16dp gap between the icon box and the title, kept even when the icon slot is
        // empty.
        Spacer(Modifier.height(16.dp))
        bodySlot()

        buttonsSlot?.let {
            VerticalSpacer(height = 16.dp)
            // The buttons run with this Column as their ColumnScope receiver, so they can use
            // align or weight and stack below the body.
            it()
        }
    }
}

@Composable
private fun StatusFeedbackHorizontalLayout(
    iconSlot: @Composable () -> Unit,
    bodySlot: @Composable () -> Unit,
    buttonsSlot: @Composable (ColumnScope.() -> Unit)? = null,
) {
    // The outer column only centres the row inside whatever width the caller's modifier gives.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Box(
                modifier = Modifier
                    .sizeIn(
                        maxWidth = STATUS_FEEDBACK_MAX_ICON_SIZE.dp,
                        maxHeight = STATUS_FEEDBACK_MAX_ICON_SIZE.dp,
                    )
            ) {
                iconSlot()
            }

            // Padding is applied before widthIn, so the 420dp cap covers the text itself: the row
            // can reach 144 + 16 + 420 = 580dp. The 12dp top padding moves the title down from the
            // icon's top edge.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 12.dp)
                    .widthIn(max = STATUS_FEEDBACK_MAX_WIDTH.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                bodySlot()

                // Buttons sit in the text column, aligned to the start under the description
                // rather than centred under the icon.
                buttonsSlot?.let {
                    VerticalSpacer(height = 16.dp)
                    it()
                }
            }
        }
    }

}
