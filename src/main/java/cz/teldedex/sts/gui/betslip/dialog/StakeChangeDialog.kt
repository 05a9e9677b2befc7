/*
 * Shows a confirmation dialog whose title is formatted with the changed stake and whose body text
 * has its duration value set in bold. StakeChangeDialog passes the strings, icon and buttons to
 * ContentDialog and hands the duration to StakeChangeDialogContent. StakeChangeDialogContent
 * styles the body and builds it with buildFormattedAnnotatedString. That helper splits the
 * resource string around its first percent placeholder, so the bold span covers only the formatted
 * value.
 */
package cz.teldedex.sts.gui.betslip.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.orange300
import com.selrevan.gui.components.layout.ButtonSpec
import com.selrevan.gui.components.layout.ContentDialog
import com.selrevan.gui.components.layout.ContentDialogTitleSpec

import cz.teldedex.sts.R

/**
 * Only the primary button calls onConfirm. onClose goes to ContentDialog, and the secondary button
 * is given only its text.
 */
@Composable
fun StakeChangeDialog(
    onConfirm: () -> Unit,
    changedStake: String,
    currentDuration: Int,
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {}
) {
    ContentDialog(
        title = stringResource(R.string.coupon_stake_change_title, changedStake),
        onClose = onClose,
        modifier = modifier,
        titleIcon = R.drawable.ic_warning,
        primaryButton = ButtonSpec(
            text = stringResource(R.string.coupon_stake_change_accept),
            onClick = onConfirm
        ),
        secondaryButton = ButtonSpec(
            text = stringResource(R.string.coupon_settings_text13)
        ),
        titleSpec = ContentDialogTitleSpec(
            false,
            textAlign = TextAlign.Center,
            iconColor = orange300
        ),
    ) {
        StakeChangeDialogContent(
            currentDuration = currentDuration
        )
    }
}

@Composable
fun StakeChangeDialogContent(currentDuration: Int, modifier: Modifier = Modifier) {
    // Children use neutral100 as their content colour unless their own style sets one, and
    // descriptionStyle sets no colour.
    CompositionLocalProvider(LocalContentColor provides neutral100) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With a resource such as "Wait %d s" and currentDuration 10, the text reads "Wait "
            // followed by a bold "10" and then " s".
            Text(
                text = buildFormattedAnnotatedString(
                    text = stringResource(R.string.coupon_stake_change_description),
                    formattingValue = currentDuration,
                    formattingStyle = SpanStyle(
                        fontWeight = FontWeight.Bold
                    ),
                ),
                style = descriptionStyle,
            )
        }
    }
}

/**
 * The TextStyle is built on first read and then reused by every composition, so recomposition does
 * not create a new one.
 */
private val descriptionStyle: TextStyle by lazy {
    TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = inter,
        letterSpacing = 0.015.sp,
        textAlign = TextAlign.Center,
    )
}

/**
 * Renders the dialog with sample values; changedStake is passed as ready-made text.
 */
@Preview
@Composable
private fun StakeChangeDialogPreview() {
    StakeChangeDialog(
        onConfirm = {},
        changedStake = "50000",
        currentDuration = 10
    )
}

/**
 * Replaces the first `%`-placeholder in [text] with [formattingValue] formatted by that placeholder,
 * styled with [formattingStyle] and optionally annotated with [formattingTag].
 */
fun buildFormattedAnnotatedString(
    text: String,
    formattingValue: Any,
    formattingStyle: SpanStyle,
    formattingTag: String? = null,
): AnnotatedString {
    return buildAnnotatedString {
        // Only the earliest match is used. Because \w+ is greedy, the placeholder runs to the
        // first non-word character, for example "%d" in "%d s" but "%ds" in "%ds".
        val nextPlaceholder = Regex("%\\w+").find(text)?.value
        // With no placeholder nothing is appended, so the result is an empty string.
        if (nextPlaceholder != null) {
            append(text.substringBefore(nextPlaceholder))
            withStyle(formattingStyle) {
                if (formattingTag != null) {
                    // Tag and annotation get the same value, so a lookup by formattingTag returns
                    // the tag itself.
                    pushStringAnnotation(
                        tag = formattingTag,
                        annotation = formattingTag
                    )
                }
                // The placeholder itself is the format pattern, so "%d" with 10 gives "10". A
                // value that does not fit the conversion throws IllegalFormatException.
                append(nextPlaceholder.format(formattingValue))
            }
            // substringAfter cuts at the first occurrence, which is the matched one. The rest of
            // the text is kept as written, including any further placeholders.
            append(text.substringAfter(nextPlaceholder))
        }
    }
}
