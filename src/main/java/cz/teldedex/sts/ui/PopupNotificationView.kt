/*
 * Draws a rounded notification card with a message, an underlined action link and an optional
 * close button, in one of three colour schemes chosen by level. PopupNotificationView picks one of
 * the PopupThemeNormal, PopupThemeWarning or PopupThemeError wrappers. Each wrapper calls
 * PopupTheme, which installs a modified MaterialTheme around the shared content layout. The layout
 * reads all its colours and text styles from that theme, so the level changes only the wrapper and
 * never the layout code. The three previews render one card per level on a dark background.
 */
package cz.teldedex.sts.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumTouchTargetEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.theme.inter
import cz.teldedex.sts.R

/**
 * Public entry point: the caller supplies already styled text, so any bold or coloured spans
 * travel in notificationText. The level selects only the colour wrapper; the modifier is passed
 * through to the outer Surface, so size and outer padding belong to the caller.
 */
@Composable
fun PopupNotificationView(
    notificationText: AnnotatedString,
    actionText: String,
    dismissable: Boolean,
    level: PopupNotificationLevel,
    onDismissClick: () -> Unit,
    onActionButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The three branches pass identical arguments and differ only in the wrapper theme. A change
    // to the content parameters must be made in all three.
    when (level) {
        PopupNotificationLevel.Normal -> PopupThemeNormal {
            PopupNotificationViewContent(
                modifier = modifier,
                dismissable = dismissable,
                onDismissClick = onDismissClick,
                notificationText = notificationText,
                onActionButtonClick = onActionButtonClick,
                actionText = actionText
            )
        }
        PopupNotificationLevel.Warning -> PopupThemeWarning {
            PopupNotificationViewContent(
                modifier = modifier,
                dismissable = dismissable,
                onDismissClick = onDismissClick,
                notificationText = notificationText,
                onActionButtonClick = onActionButtonClick,
                actionText = actionText
            )
        }
        PopupNotificationLevel.Error -> PopupThemeError {
            PopupNotificationViewContent(
                modifier = modifier,
                dismissable = dismissable,
                onDismissClick = onDismissClick,
                notificationText = notificationText,
                onActionButtonClick = onActionButtonClick,
                actionText = actionText
            )
        }
    }
}

/**
 * Lays the message and action link out in a column on the left, with the close button top-aligned
 * on the right. All colours and styles come from the MaterialTheme in scope, so this function must
 * run inside one of the PopupTheme wrappers to get the popup look.
 */
@Composable
private fun PopupNotificationViewContent(
    modifier: Modifier,
    dismissable: Boolean,
    onDismissClick: () -> Unit,
    notificationText: AnnotatedString,
    onActionButtonClick: () -> Unit,
    actionText: String
) {
    // Surface defaults its background to MaterialTheme.colors.surface and its content colour to
    // the matching onSurface. Those are the two values each level wrapper overrides, so the level
    // colours arrive here without being passed explicitly.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp)
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the text column all the row width left after the close button.
            // Without it, long text could push the button off the card.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // body1 is redefined by PopupTheme as 12 sp Inter. The text colour is inherited
                // from the Surface's content colour, so each level tints the message.
                Text(
                    text = notificationText,
                    style = MaterialTheme.typography.body1
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The action is a clickable underlined Text rather than a Button. Its colour comes
                // from the primary colour that PopupTheme sets, so it looks the same at every
                // level.
                Text(
                    modifier = Modifier.clickable {
                        onActionButtonClick()
                    },
                    text = actionText,
                    color = MaterialTheme.colors.primary,
                    textDecoration = TextDecoration.Underline,
                    style = MaterialTheme.typography.button
                )
            }

            // When dismissable is false, no button is composed and the column takes the full
            // width. In that case the card can only be acted on through the action link.
            if (dismissable) {
                IconButton(onClick = { onDismissClick() }) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_baseline_close_24),
                        contentDescription = null
                    )
                }
            }
        }
    }
}

/**
 * Opt-in is required because LocalMinimumTouchTargetEnforcement is marked experimental in Compose
 * Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PopupTheme(
    colorSurface: Color,
    colorOnSurface: Color,
    content: @Composable () -> Unit
) {
    // Turning off minimum touch-target enforcement stops IconButton and other clickables from
    // growing to the Material minimum size. This keeps the close button and the card compact.
    CompositionLocalProvider(
        LocalMinimumTouchTargetEnforcement provides false
    ) {
        // The colours and typography are copied from the enclosing theme, so any field not
        // overridden here is inherited unchanged. Only body1 and button are replaced, with 12 sp
        // Inter in two weights.
        MaterialTheme(
            colors = MaterialTheme.colors.copy(
                primary = Color(0xFF66B3FF),
                secondary = Color(0xFF8E9CB7),
                surface = colorSurface,
                onSurface = colorOnSurface
            ),
            typography = MaterialTheme.typography.copy(
                body1 = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = inter
                ),
                button = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = inter
                )
            ),
            content = content,
        )
    }
}

/**
 * Normal level: sets the card surface colour and uses white for content on it.
 */
@Composable
fun PopupThemeNormal(
    content: @Composable () -> Unit
) {
    PopupTheme(
        colorSurface = Color(0x1AA3D1FF),
        colorOnSurface = Color.White,
        content = content
    )
}

/**
 * Warning level: differs from the normal level only in its surface and content colours.
 */
@Composable
fun PopupThemeWarning(
    content: @Composable () -> Unit
) {
    PopupTheme(
        colorSurface = Color(0x1AFFAA00),
        colorOnSurface = Color(0xFFFFDC8A),
        content = content
    )
}

/**
 * Error level: like the other wrappers, it passes two colours to PopupTheme and leaves primary
 * unchanged.
 */
@Composable
fun PopupThemeError(
    content: @Composable () -> Unit
) {
    PopupTheme(
        colorSurface = Color(0x1A991A00),
        colorOnSurface = Color(0xFFFFABA3),
        content = content
    )
}

/**
 * Preview of the normal level with dismissal enabled. The dark Box stands in for the screen behind
 * the card.
 */
@Preview
@Composable
fun PopupNotificationViewPreviewNormal() {
    Box(modifier = Modifier.background(Color(0xFF141C2F)), contentAlignment = Alignment.TopStart) {
        PopupNotificationView(
            notificationText = buildAnnotatedString {
                // The bold span is located by searching for the phrase in the text, so the phrase
                // must appear exactly as written. indexOf returns -1 when the phrase is absent.
                val text = "Masz konto tymczasowe. Uzupełnij swoje dane, żeby mieć konto stałe. Masz na to jeszcze 29 dni."
                append(text)
                // Both bounds use the same indexOf call: the end is the start plus the phrase
                // length, which makes it exclusive. This is the range form addStyle expects.
                addStyle(
                    SpanStyle(fontWeight = FontWeight.Bold),
                    text.indexOf("jeszcze 29 dni"),
                    text.indexOf("jeszcze 29 dni") + "jeszcze 29 dni".length
                )
            },
            actionText = "Uzupełnij dane",
            dismissable = true,
            level = PopupNotificationLevel.Normal,
            onDismissClick = {},
            onActionButtonClick = {},
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
        )
    }
}

@Preview
@Composable
fun PopupNotificationViewPreviewWarning() {
    Box(modifier = Modifier.background(Color(0xFF141C2F)), contentAlignment = Alignment.TopStart) {
        PopupNotificationView(
            notificationText = buildAnnotatedString {
                // Same pattern as the normal preview, with the warning level and a different
                // bolded phrase.
                val text = "Masz konto tymczasowe. Jeśli nie uzupełnisz danych w ciągu 7 dni, będziemy musieli je zawiesić."
                append(text)
                addStyle(
                    SpanStyle(fontWeight = FontWeight.Bold),
                    text.indexOf("w ciągu 7 dni"),
                    text.indexOf("w ciągu 7 dni") + "w ciągu 7 dni".length
                )
            },
            actionText = "Uzupełnij dane",
            dismissable = true,
            level = PopupNotificationLevel.Warning,
            onDismissClick = {},
            onActionButtonClick = {},
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
        )
    }
}

/**
 * The error preview sets dismissable to false, so it shows the layout without the close button.
 */
@Preview
@Composable
fun PopupNotificationViewPreviewError() {
    Box(modifier = Modifier.background(Color(0xFF141C2F)), contentAlignment = Alignment.TopStart) {
        PopupNotificationView(
            notificationText = buildAnnotatedString {
                val text = "Za 3 dni Twoje konto zostanie zawieszone. Uzupełnij brakujące dane, aby nie stracić\u00a0dostępu."
                append(text)
                addStyle(
                    SpanStyle(fontWeight = FontWeight.Bold),
                    text.indexOf("Za 3 dni"),
                    text.indexOf("Za 3 dni") + "Za 3 dni".length
                )
            },
            actionText = "Uzupełnij dane",
            dismissable = false,
            level = PopupNotificationLevel.Error,
            onDismissClick = {},
            onActionButtonClick = {},
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
        )
    }
}
