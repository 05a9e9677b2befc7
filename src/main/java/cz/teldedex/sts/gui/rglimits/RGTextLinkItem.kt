/*
 * Renders a limit-screen text link as a borderless button. The button shows the item's text in
 * orange300 with an underline, followed by a right-arrow icon in the same tint, and passes taps to
 * the caller's click lambda. The file-level opt-in covers testTagsAsResourceId, which exposes the
 * button, text and icon test tags as Android resource ids so UI-automation tools can find them.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package cz.teldedex.sts.gui.rglimits

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selrevan.base.BSIntent
import com.selrevan.design.theme.orange300
import com.selrevan.scene.RGLimitState
import cz.teldedex.sts.R

@Deprecated(message = "Use Design System library")
@Composable
internal fun RGTextLinkItem(item: RGLimitState.Item.TextLink, modifier: Modifier = Modifier, click: () -> Unit) {
    // Zero content padding stops the button's default inset from shifting the link. The item's
    // intent and id are not read here, so any navigation happens in the click handler the caller
    // supplies.
    TextButton(
        modifier = modifier
            .semantics {
                testTagsAsResourceId = true
            }
            .testTag("cz.teldedex.sts:id/link_item_button"),
        onClick = click,
        contentPadding = PaddingValues(0.dp),
        content = {
            Text(
                item.text,
                modifier = Modifier.testTag("cz.teldedex.sts:id/link_text"),
                color = orange300,
                style = TextStyle(textDecoration = TextDecoration.Underline)
            )
            Icon(
                painter = painterResource(R.drawable._new_right_arrow),
                contentDescription = "textLink",
                modifier = Modifier
                    .padding(start = 10.dp)
                    .testTag("cz.teldedex.sts:id/link_icon"),
                tint = orange300
            )
        }
    )
}

@Preview
@Composable
fun RGTextLinkItemPreview() {
    // The preview passes a no-op click, so tapping the rendered link in the preview does nothing.
    RGTextLinkItem(
        item = RGLimitState.Item.TextLink(
            text = "Link",
            intent = BSIntent.Home,
            id = 1
        ), click = {}
    )
}
