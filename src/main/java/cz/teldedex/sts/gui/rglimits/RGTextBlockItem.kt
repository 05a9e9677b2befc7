/*
 * Renders one text block of the limits screen as a Compose row. Typography, padding and color are
 * picked from the item's kind and from whether the block sits in a dialog. An info icon appears
 * before the text when the item has no intent, and after it as a clickable button when it does.
 * Every element carries a test tag, and the previews show each kind with non-dialog styling.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package cz.teldedex.sts.gui.rglimits

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.theme.couponBlack
import com.selrevan.design.theme.couponBlackButtonText
import com.selrevan.design.theme.mainTitle
import com.selrevan.design.theme.ultralight
import com.selrevan.design.theme.whiteSmooth
import com.selrevan.scene.RGLimitState
import com.selrevan.scene.RGTextKind
import cz.teldedex.sts.gui.view.IconInfo

/**
 * isDialog switches the styling of titles and paragraphs only, and iconClick is reached only
 * through the trailing button.
 */
@Deprecated("Use Design System library")
@Composable
fun RGTextBlockItem(
    item: RGLimitState.Item.TextBlock,
    isDialog: Boolean,
    modifier: Modifier = Modifier,
    iconClick: () -> Unit,
    ) {
    // Both flags need item.infoIcon and differ only on infoIntent, so at most one icon shows. For
    // example, a null intent with infoIcon true gives a static leading icon, and infoIcon false
    // shows neither.
    val showInfoIcon = item.infoIntent == null && item.infoIcon
    val showIconButton = item.infoIntent != null && item.infoIcon

    // testTagsAsResourceId exposes the test tags set inside this row as resource ids, so UI
    // automation can find them by id.
    Row(
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("cz.teldedex.sts:id/text_block_section"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Leading info icon when there is no intent to open
        if (showInfoIcon) {
            IconInfo(
                ultralight,
                Modifier.padding(end = 11.dp).testTag("cz.teldedex.sts:id/info_icon"),
            )
        }

        // Any kind other than the three listed goes to the else branch, which draws no text and
        // leaves only the icons, if any.
        when (item.kind) {
            RGTextKind.TITLE -> {
                // The dialog title has no weight, so a trailing button sits directly after the
                // text. Its line height is 20.sp against 16.sp outside a dialog.
                if (isDialog) {
                    Text(
                        modifier = Modifier.testTag("cz.teldedex.sts:id/title"),
                        text = item.text,
                        style = RGTypography.button.copy(
                            fontSize = 16.sp,
                            letterSpacing = 0.54.sp,
                            lineHeight = 20.sp,
                        ),
                        color = couponBlackButtonText,
                    )
                } else {
                    // weight(1f) lets the title take all remaining row width, which pushes any
                    // trailing info button to the row's end.
                    Text(
                        modifier = Modifier
                            .padding(top = 28.dp, bottom = 28.dp)
                            .weight(1f)
                            .testTag("cz.teldedex.sts:id/title"),
                        text = item.text,
                        style = RGTypography.button.copy(
                            fontSize = 16.sp,
                            letterSpacing = 0.54.sp,
                            lineHeight = 16.sp,
                        ),
                        color = mainTitle,
                    )
                }
            }

            RGTextKind.PARAGRAPH -> {
                // A dialog paragraph keeps body1 unchanged and is spaced from above. Outside a
                // dialog it is spaced below and overrides size, spacing and line height.
                if (isDialog) {
                    Text(
                        modifier = Modifier.padding(top = 8.dp).testTag("cz.teldedex.sts:id/paragraph"),
                        text = item.text,
                        style = RGTypography.body1,
                        color = couponBlack,
                    )
                } else {
                    Text(
                        modifier = Modifier.padding(bottom = 24.dp).testTag("cz.teldedex.sts:id/paragraph"),
                        text = item.text,
                        style = RGTypography.body1.copy(
                            fontSize = 14.sp,
                            letterSpacing = 0.2.sp,
                            lineHeight = 20.sp,
                        ),
                        color = whiteSmooth,
                    )
                }
            }

            RGTextKind.SUBTITLE -> {
                // The subtitle is styled the same whether or not it is in a dialog.
                Text(
                    modifier = Modifier.padding(top = 24.dp).testTag("cz.teldedex.sts:id/subtitle"),
                    text = item.text,
                    style = RGTypography.caption.copy(
                        fontSize = 12.sp,
                        letterSpacing = 0.23.sp,
                        lineHeight = 18.sp,
                    ),
                    color = couponBlack,
                )
            }

            else -> Unit
        }

        // Trailing clickable info button when an intent is attached
        if (showIconButton) {
            // This is the only place iconClick is invoked, so the callback does nothing when
            // showIconButton is false.
            IconButton(
                onClick = iconClick,
            ) {
                IconInfo(ultralight, Modifier)
            }
        }
    }
}

@Composable
@Preview
fun RGTextBlockTitlePreview() {
    // The trailing lambda is the empty iconClick, and isDialog false selects the non-dialog title
    // styling.
    RGTextBlockItem(RGLimitState.Item.TextBlock(1, RGTextKind.TITLE, "Title", true), false) {}
}

@Composable
@Preview
fun RGTextBlockParagraphPreview() {
    // This preview shows the non-dialog paragraph with 24.dp bottom padding.
    RGTextBlockItem(RGLimitState.Item.TextBlock(1, RGTextKind.PARAGRAPH, "Paragraph", true), false) {}
}

@Composable
@Preview
fun RGTextBlockSubtitlePreview() {
    // The subtitle preview looks the same whatever isDialog is.
    RGTextBlockItem(RGLimitState.Item.TextBlock(1, RGTextKind.SUBTITLE, "Subtitle", true), false) {}
}
