/*
 * Builds a themed dialog card in Compose from a title section, caller-supplied content and an
 * optional button area. ContentDialog assembles these slots and hands them to BaseContentDialog,
 * which stacks them in a padded, rounded column and draws a divider before the buttons. The title
 * goes through ContentDialogTitle into ContentDialogTitleLayout, which chooses CenterRightRow for
 * a centered title with a close button and a weighted row otherwise. Buttons go through
 * ContentButtons into ContentDialogButtonsLayout, which stacks them at full width or lines them up
 * right to left. The root semantics expose the test tags set throughout as resource ids.
 */
package com.selrevan.gui.components.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.components.buttons.PrimaryButton
import com.selrevan.design.components.buttons.SecondaryButton
import com.selrevan.design.components.layout.CenterRightRow
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.superMolotNeueExp
import cz.teldedex.sts.R

/**
 * A versatile dialog component that provides a structured layout with title,
 * content area, and action buttons. The dialog automatically handles adding
 * separators and manages the overall dialog presentation.
 *
 * @param title The dialog's title
 * @param onClose Callback that is called when the dialog is closed
 * @param modifier Modifier applied to the dialog
 * @param titleIcon Optional icon to display at the top of the title
 * @param titleSpec Specification for the appearance and behavior of the
 *   title section
 * @param primaryButton Configuration for the primary action button
 * @param secondaryButton Configuration for the secondary action button
 * @param dismissOnButton If true, dialog will be closed when any button is
 *   clicked
 * @param theme Theme controlling the colors of dialog components
 * @param buttonsType Layout type for the dialog buttons (column or row)
 * @param content The main content displayed within the dialog
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ContentDialog(
    title: String,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    titleIcon: Int? = null,
    primaryButton: ButtonSpec = ButtonSpec(),
    secondaryButton: ButtonSpec = ButtonSpec(),
    dismissOnButton: Boolean = true,
    theme: ContentDialogTheme = ContentDialogTheme.DARK,
    buttonsType: ContentDialogButtonsType = ContentDialogButtonsType.COLUMN,
    titleSpec: ContentDialogTitleSpec = ContentDialogTitleSpec(),
    content: @Composable ColumnScope.() -> Unit,
) {
    // The title slot pairs ContentDialogTitle with an optional divider, while content and theme
    // pass through unchanged; the test tag is chained after the caller's modifier, so it applies
    // to the whole dialog column.
    BaseContentDialog(
        title = {
            ContentDialogTitle(
                title = title,
                titleIcon = titleIcon,
                onClose = onClose,
                theme = theme,
                titleSpec = titleSpec,
            )
            if (titleSpec.showSeparator) {
                // Drawn only when titleSpec.showSeparator is true, with the same colour and 1dp
                // thickness as the divider BaseContentDialog puts above the buttons.
                Divider(
                    color = theme.dividerColor,
                    thickness = 1.dp,
                )
            }
        },
        content = content,
        theme = theme,
        modifier = modifier
            .semantics(
                // Exposes the test tags below as resource ids for UI tests
                properties = { testTagsAsResourceId = true },
            )
            .testTag("cz.teldedex.sts:id/content_dialog"),
        buttons = if (primaryButton.text != null ||
            secondaryButton.text != null
        ) {
            {
                // The button slot exists only when at least one spec has text; with two default
                // ButtonSpec() values the dialog has no bottom divider and no button area.
                ContentButtons(
                    buttonsType = buttonsType,
                    primaryButton = primaryButton,
                    secondaryButton = secondaryButton,
                    dismissOnButton = dismissOnButton,
                    onDismiss = onClose,
                )
            }
        } else {
            // Null makes BaseContentDialog skip both the bottom divider and the button area, so
            // onClick and enabled on specs without text are ignored.
            null
        },
    )
}

/**
 * Renders the bottom section of a dialog containing the primary and secondary
 * action buttons. Applies consistent styling and padding to the button area.
 */
@Composable
private fun ContentButtons(
    buttonsType: ContentDialogButtonsType,
    primaryButton: ButtonSpec,
    secondaryButton: ButtonSpec,
    dismissOnButton: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The layout hands each button its modifier: full width in a column, plain in a row. Primary
    // is emitted before secondary, so it sits on top in a column and, through the right-to-left
    // row, on the right in a row. Each test tag is built from the button's text, so changing a
    // label changes the id that UI tests look up.
    ContentDialogButtonsLayout(
        buttonsType = buttonsType,
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .testTag("cz.teldedex.sts:id/dialog_bottom_section"),
        buttons = { buttonModifier ->
            primaryButton.text?.let { text ->
                PrimaryButton(
                    text = text,
                    icon = primaryButton.icon,
                    trailingIcon = primaryButton.trailingIcon,
                    enabled = primaryButton.enabled,
                    modifier = buttonModifier
                        .testTag("cz.teldedex.sts:id/$text"),
                    onClick = remember(primaryButton, dismissOnButton, onDismiss) {
                        {
                            // The spec's own action runs before the close callback. The lambda is
                            // remembered with the spec, the flag and onDismiss as keys, so it is
                            // rebuilt only when one of them changes by equality.
                            primaryButton.onClick?.invoke()
                            // With dismissOnButton false, onClose is not called here and the
                            // dialog stays up until the caller closes it, for example from the
                            // button's onClick.
                            if (dismissOnButton) {
                                onDismiss()
                            }
                        }
                    },
                )
            }

            secondaryButton.text?.let { text ->
                SecondaryButton(
                    text = text,
                    icon = secondaryButton.icon,
                    trailingIcon = secondaryButton.trailingIcon,
                    enabled = secondaryButton.enabled,
                    modifier = buttonModifier
                        .testTag("cz.teldedex.sts:id/$text"),
                    onClick = remember(secondaryButton, dismissOnButton, onDismiss) {
                        {
                            // Same order as the primary button: the spec action runs first, then
                            // dismissal if dismissOnButton is true.
                            secondaryButton.onClick?.invoke()
                            if (dismissOnButton) {
                                onDismiss()
                            }
                        }
                    },
                )
            }
        },
    )
}

/**
 * The base composable that forms the foundation for the dialog system.
 * Provides the basic structure and styling for all dialog variants.
 */
@Composable
fun BaseContentDialog(
    title: @Composable ColumnScope.() -> Unit,
    content: @Composable ColumnScope.() -> Unit,
    theme: ContentDialogTheme,
    modifier: Modifier = Modifier,
    buttons: (@Composable () -> Unit)? = null,
) {
    StsTheme {
        // Padding comes before background, so the 16dp acts as an outer margin and the rounded
        // 12dp background fills only the inner area. Putting the caller's modifier first makes its
        // semantics and tags cover the whole card.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(16.dp)
                .background(color = theme.backgroundColor,
                    shape = RoundedCornerShape(12.dp)),
        ) {
            // The order is fixed: title, then content, then the divider and buttons at the bottom.
            title()
            content()
            if (buttons != null) {
                // This divider exists only together with buttons, so a dialog without buttons ends
                // directly after its content.
                Divider(
                    color = theme.dividerColor,
                    thickness = 1.dp,
                )
                buttons()
            }
        }
    }
}

/**
 * Arranges the dialog buttons in either a column or row layout based on the
 * specified [ContentDialogButtonsType].
 *
 * For row layout, buttons are arranged in RTL order to ensure the primary
 * button appears on the right.
 */
@Composable
fun ContentDialogButtonsLayout(
    buttonsType: ContentDialogButtonsType,
    modifier: Modifier = Modifier,
    buttons: @Composable (Modifier) -> Unit,
) {
    when (buttonsType) {
        ContentDialogButtonsType.COLUMN -> {
            // Column mode spaces buttons 8dp apart, and each one gets fillMaxWidth so all of them
            // stretch to the padded width.
            Column(
                modifier = modifier,
                verticalArrangement =
                    Arrangement
                        .spacedBy(8.dp),
            ) {
                buttons(Modifier.fillMaxWidth())
            }
        }

        ContentDialogButtonsType.ROW -> {
            // The outer row uses End arrangement to push the group of buttons against the right
            // edge of the padded area.
            Row(
                modifier = modifier,
                verticalAlignment = Alignment.Top,
                horizontalArrangement =
                    Arrangement.End,
            ) {
                // In right-to-left direction the inner row places the first emitted button, the
                // primary, rightmost, with the secondary to its left. Because the composition
                // local is inherited, the buttons' own inner layouts also run right to left.
                CompositionLocalProvider(
                    LocalLayoutDirection
                        .provides(LayoutDirection.Rtl),
                ) {
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement =
                            Arrangement
                                .spacedBy(8.dp),
                    ) {
                        // A plain Modifier lets each button keep its intrinsic width instead of
                        // stretching.
                        buttons(Modifier)
                    }
                }
            }
        }
    }
}

/**
 * A styled text composable for dialog content with consistent formatting.
 * Applies the standard dialog text style with customizable alignment and
 * color.
 */
@Composable
fun ContentDialogText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = 20.sp,
    textColor: Color = neutral100,
) {
    // The style is fixed at Inter 14sp with 0.15sp letter spacing; only the line height (20sp by
    // default), colour and alignment can change, and a null textAlign leaves Text's default
    // alignment.
    Text(
        text = text,
        modifier = modifier,
        color = textColor,
        textAlign = textAlign,
        style =
            TextStyle(
                fontFamily = inter,
                fontWeight = FontWeight.Normal,
                fontSize = 14.sp,
                lineHeight = lineHeight,
                letterSpacing = 0.15.sp,
            ),
    )
}

/**
 * Renders the dialog title section with optional icon, title text,
 * and close button based on the provided [titleSpec].
 *
 * Handles layout differently for centered vs start-aligned titles.
 */
@Composable
fun ContentDialogTitle(
    title: String,
    modifier: Modifier = Modifier,
    titleIcon: Int? = null,
    onClose: () -> Unit = {},
    theme: ContentDialogTheme = ContentDialogTheme.DARK,
    titleSpec: ContentDialogTitleSpec = ContentDialogTitleSpec(),
) {
    // An explicit titleSpec.constraintMaxWidth wins; when it is null the flag is true only without
    // a title icon, so passing titleIcon with a null spec value gives false. The flag is used only
    // on the CenterRightRow branch.
    ContentDialogTitleLayout(
        textAlign = titleSpec.textAlign,
        constraintMaxWidth =
            titleSpec
                .constraintMaxWidth ?: (titleIcon == null),
        showCloseButton = titleSpec.showCloseButton,
        icon = {
            if (titleSpec.showCloseButton) {
                // The close button is composed only when showCloseButton is true and calls onClose
                // directly, apart from any dismissOnButton handling. It has no content
                // description.
                IconButton(
                    onClick = onClose,
                    modifier =
                        Modifier
                            .testTag("cz.teldedex.sts:id/close_icon"),
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        tint = theme.textColor,
                    )
                }
            }
        },
        modifier = modifier
            .testTag("cz.teldedex.sts:id/dialog_title_section"),
        content = {
            Column(
                modifier =
                    Modifier
                        .padding(
                            titleSpec
                                .titlePadding,
                        ),
                verticalArrangement =
                    Arrangement
                        .spacedBy(20.dp),
                horizontalAlignment =
                    Alignment
                        .CenterHorizontally,
            ) {
                // The optional icon sits above the title text, 20dp apart and centered
                // horizontally, with tint and size taken from titleSpec.
                if (titleIcon != null) {
                    Icon(
                        painter =
                            painterResource(titleIcon),
                        contentDescription = null,
                        tint = titleSpec.iconColor,
                        modifier = Modifier
                            .size(titleSpec.iconSize)
                            .testTag("cz.teldedex.sts:id/icon"),
                    )
                }
                // The text colour comes from the theme and the alignment from titleSpec; the font,
                // 18sp size and 24sp line height are fixed.
                Text(
                    text = title,
                    modifier =
                        Modifier
                            .testTag("cz.teldedex.sts:id/title_text"),
                    color = theme.textColor,
                    textAlign = titleSpec.textAlign,
                    style =
                        TextStyle(
                            fontFamily =
                                superMolotNeueExp,
                            fontWeight =
                                FontWeight
                                    .SemiBold,
                            fontSize = 18.sp,
                            lineHeight = 24.sp,
                            letterSpacing =
                                0.4
                                    .sp,
                        ),
                )
            }
        },
    )
}

/**
 * Defines the layout structure for the dialog title based on text alignment and
 * close button visibility.
 */
@Composable
private fun ContentDialogTitleLayout(
    textAlign: TextAlign,
    constraintMaxWidth: Boolean,
    showCloseButton: Boolean,
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // Only a centered title with a close button goes to CenterRightRow, which receives icon,
    // content, modifier and constraintMaxWidth by position, so their order must match its
    // parameters.
    if (textAlign == TextAlign.Center && showCloseButton) {
        CenterRightRow(
            icon,
            content,
            modifier,
            constraintMaxWidth,
        )
    } else {
        // Otherwise an 8dp-spaced row gives the content row weight 1f, which takes all the width
        // the close icon leaves, so the icon is pushed to the end.
        Row(
            modifier = modifier,
            horizontalArrangement =
                Arrangement
                    .spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement =
                    if (textAlign == TextAlign.Center) {
                        // A centered title without a close button is centered inside the weighted
                        // row, which then spans the full width.
                        Arrangement.Center
                    } else {
                        Arrangement.Start
                    },
                verticalAlignment = Alignment.Top,
            ) {
                content()
            }
            // When the close button is hidden this slot emits no node, so neither the icon nor the
            // 8dp gap takes any space.
            icon()
        }
    }
}

// PREVIEWS

@Preview
@Composable
private fun ContentDialogColumnButtonsPreview() {
    // Only the secondary spec has text, so the column shows one full-width Cancel button and no
    // primary button.
    ContentDialog(
        title = "Some title",
        onClose = {},
        secondaryButton =
            ButtonSpec(
                text = "Cancel",
            ),
        content = {
            ContentDialogText(text = "Some content")
        },
    )
}

/**
 * Same dialog in row mode: the single Cancel button keeps its own width and is pushed to the right
 * edge.
 */
@Preview
@Composable
private fun ContentDialogRowButtonsPreview() {
    ContentDialog(
        title = "Some title",
        onClose = {},
        secondaryButton =
            ButtonSpec(
                text = "Cancel",
            ),
        buttonsType = ContentDialogButtonsType.ROW,
        content = {
            ContentDialogText(text = "Some content")
        },
    )
}

/**
 * Neither spec has text, so the buttons slot is null and the card ends after its content, with no
 * bottom divider.
 */
@Preview
@Composable
private fun ContentDialogNoButtonsPreview() {
    ContentDialog(
        title = "Some title",
        onClose = {},
        content = {
            ContentDialogText(text = "Some content")
        },
    )
}

/**
 * A centered title without a close button or separator takes the weighted-row branch with Center
 * arrangement, and the content follows the title directly.
 */
@Preview
@Composable
private fun ContentDialogTitlePreview() {
    ContentDialog(
        title = "Title",
        onClose = {},
        primaryButton = ButtonSpec(text = "Zamknij"),
        buttonsType = ContentDialogButtonsType.COLUMN,
        titleSpec = ContentDialogTitleSpec(showCloseButton = false, showSeparator = false, textAlign = TextAlign.Center),
        content = {
            ContentDialogText(text = "Some content")
        },
    )
}

/**
 * Only textAlign is overridden, so the close button and separator follow the
 * ContentDialogTitleSpec defaults.
 */
@Preview
@Composable
private fun ContentDialogTitleWithSeparatorPreview() {
    ContentDialog(
        title = "Title",
        onClose = {},
        primaryButton = ButtonSpec(text = "Zamknij"),
        buttonsType = ContentDialogButtonsType.COLUMN,
        titleSpec = ContentDialogTitleSpec(textAlign = TextAlign.Center),
        content = {
            ContentDialogText(text = "Some content")
        },
    )
}

/**
 * With a title icon, constraintMaxWidth falls back to false unless the spec sets it; the close
 * button is hidden, so the 64dp icon and title are centered through the weighted row.
 */
@Preview
@Composable
private fun ContentDialogTitleWithIconTitlePreview() {
    ContentDialog(
        title = "Title",
        onClose = {},
        titleIcon = R.drawable.ic_warning_icon,
        primaryButton = ButtonSpec(text = "Zamknij"),
        buttonsType = ContentDialogButtonsType.COLUMN,
        titleSpec = ContentDialogTitleSpec(showCloseButton = false, textAlign = TextAlign.Center, iconSize = 64.dp),
        content = {
            ContentDialogText(text = "Some content")
        },
    )
}
