/*
 * Shows a full-screen error notification for the TWAIN flows. TwainFullscreenNotification maps a
 * NotificationType to four string resource ids through getTextResByType, resolves them, and passes
 * them into the generic FullScreenNotification together with a fixed error icon and a centered
 * title spec. FullScreenNotification stacks the title, the description and a column of buttons on
 * a bigStone background inside StsTheme. Each button first runs its own callback and then onClose.
 * Which buttons appear depends on nullability: the primary button needs a non-null click handler,
 * and the secondary button needs non-null text.
 */
package cz.teldedex.sts.gui.twain

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.components.buttons.PrimaryButton
import com.selrevan.design.components.buttons.SecondaryButton
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.bigStone
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.red300
import com.selrevan.gui.components.layout.ContentDialogButtonsLayout
import com.selrevan.gui.components.layout.ContentDialogButtonsType
import com.selrevan.gui.components.layout.ContentDialogTitle
import com.selrevan.gui.components.layout.ContentDialogTitleSpec

import cz.teldedex.sts.R

/**
 * Wrapper for the full screen notification, showing the texts for the given notification type
 */
@Composable
fun TwainFullscreenNotification(
    type: NotificationType,
    modifier: Modifier = Modifier,
    onRetry: (() -> Unit)? = null,
    onNavigateToHomeScreen: () -> Unit = {},
) {
    // A new NotificationType entry needs its own branch in getTextResByType, because that when has
    // no else branch.
    val textResByType = getTextResByType(type)

    // When onRetry is null, no primary button is drawn, so only the secondary button is left. The
    // secondary text is always resolved, so the secondary button always shows. onClose is a no-op,
    // so a click only runs onRetry or onNavigateToHomeScreen.
    FullScreenNotification(
        title = stringResource(textResByType.title),
        description = stringResource(textResByType.description),
        modifier = modifier,
        titleSpec = ContentDialogTitleSpec(
            showSeparator = false,
            showCloseButton = false,
            textAlign = TextAlign.Center,
            iconColor = red300,
        ),
        titleIcon = R.drawable.ic_icon_error,
        primaryButtonText = stringResource(textResByType.primaryButton),
        secondaryButtonText = stringResource(textResByType.secondaryButton),
        onPrimaryButtonClick = onRetry,
        onSecondaryButtonClick = onNavigateToHomeScreen,
        onClose = { },
    )
}

/**
 * The default primaryButtonText is resolved with stringResource at call time, which works because
 * default arguments of a composable are evaluated inside composition. Callers must pass
 * onPrimaryButtonClick for that text to be used at all.
 */
@Composable
fun FullScreenNotification(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    titleSpec: ContentDialogTitleSpec = ContentDialogTitleSpec(),
    @DrawableRes titleIcon: Int? = null,
    primaryButtonText: String = stringResource(R.string.ok),
    secondaryButtonText: String? = null,
    onPrimaryButtonClick: (() -> Unit)? = null,
    onSecondaryButtonClick: () -> Unit = {},
    onClose: () -> Unit,
) {
    StsTheme {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(bigStone)
                .padding(
                    start = 16.dp,
                    top = 72.dp,
                    end = 16.dp,
                ),
        ) {
            ContentDialogTitle(
                title = title,
                titleSpec = titleSpec,
                titleIcon = titleIcon,
            )

            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    text = description,
                    style = descriptionStyle,
                )
            }

            // The content lambda receives a modifier from the layout, which shadows the outer
            // modifier parameter. That layout modifier, not the caller's, is what each button
            // gets.
            ContentDialogButtonsLayout(
                buttonsType = ContentDialogButtonsType.COLUMN,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 48.dp,
                        vertical = 16.dp,
                    ),
            ) { modifier ->
                onPrimaryButtonClick?.let { onClick ->
                    PrimaryButton(
                        text = primaryButtonText,
                        modifier = modifier,
                        onClick = remember(onClick, onClose) {
                            {
                                // The caller's action runs before onClose. remember is keyed on
                                // both lambdas, so the combined handler is rebuilt only when
                                // either of them changes identity.
                                onClick()
                                onClose()
                            }
                        },
                    )
                }
                // onSecondaryButtonClick defaults to a no-op. Passing secondaryButtonText alone
                // therefore gives a button that only triggers onClose.
                secondaryButtonText?.let {
                    SecondaryButton(
                        text = it,
                        modifier = modifier,
                        onClick = remember(onSecondaryButtonClick, onClose) {
                            {
                                onSecondaryButtonClick()
                                onClose()
                            }
                        },
                    )
                }
            }
        }
    }
}

/**
 * This is top-level and lazy, so the TextStyle is built once on first access and then shared by
 * every composition. With 14sp text and a 24sp line height, each line gets 10sp of extra vertical
 * space.
 */
val descriptionStyle by lazy {
    TextStyle(
        color = neutral100,
        fontSize = 14.sp,
        fontWeight = FontWeight(400),
        fontStyle = FontStyle.Normal,
        letterSpacing = 0.15.sp,
        textAlign = TextAlign.Center,
        lineHeight = 24.sp,
    )
}

/**
 * Returns resource ids rather than strings, so this needs no Context. The caller resolves the ids
 * with stringResource during composition.
 */
fun getTextResByType(type: NotificationType): NotificationTextIds {
    return when (type) {
        NotificationType.TWAIN_GENERAL_ERROR -> NotificationTextIds(
            title = R.string.twain_general_error_notification_title,
            description = R.string.twain_general_error_notification_description,
            primaryButton = R.string.twain_general_error_notification_primary_button,
            secondaryButton = R.string.twain_general_error_notification_secondary_button,
        )

        NotificationType.TWAIN_BONUS_ERROR -> NotificationTextIds(
            title = R.string.twain_bonus_error_notification_title,
            description = R.string.twain_bonus_error_notification_description,
            primaryButton = R.string.twain_bonus_error_notification_primary_button,
            secondaryButton = R.string.twain_bonus_error_notification_secondary_button,
        )
    }
}

/**
 * Renders TWAIN_BONUS_ERROR with all defaults. Because onRetry stays null, only the secondary
 * button appears, and tapping it does nothing.
 */
@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
    showSystemUi = true,
)
@Composable
fun TwainFullscreenNotificationPreview() {
    TwainFullscreenNotification(
        type = NotificationType.TWAIN_BONUS_ERROR,
    )
}
