/*
 * Renders a page header as one vertically centred row: an icon button shown only when a click
 * handler is given, then an optional image slot, then the caller's texts in a column that takes
 * the remaining width. The icon is tinted from the text colour, so both follow one colour choice.
 */
package cz.teldedex.sts.gui.panel

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import cz.teldedex.sts.shop.R

/**
 * Tests can find the icon button by this tag, but only when onIconClick is non-null.
 */
const val HEADER_TEST_TAG = "cz.teldedex.sts:id/back_icon"

/**
 * Panel for rendering the header of the page. It displays an optional icon button, an optional image and the texts.
 */
@Composable
fun HeaderPanel(@DrawableRes iconRes: Int,
                textColor: Color,
                texts: @Composable () -> Unit,
                modifier: Modifier = Modifier,
                image: @Composable (() -> Unit)? = null,
                onIconClick: (() -> Unit)? = null) {
    Row(
        modifier = modifier.padding(horizontal = 4.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically) {
        // Without a handler, iconRes is ignored and no icon is drawn.
        if (onIconClick != null)
        {
            IconButton(
                onClick = onIconClick,
                modifier = Modifier.testTag(HEADER_TEST_TAG)) {
                // The tint keeps the text hue at 70% opacity, so white becomes translucent white.
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = "",
                    tint = textColor.copy(alpha = 0.7f))
            }
        }

        image?.invoke()

        // weight(1f) gives the texts all width left after the icon and image.
        Column(
            modifier = Modifier.weight(1.0f)
        ) {
            texts()
        }
    }
}

@Preview
@Composable
fun HeaderPanelPreview() {
    // The empty click lambda makes the icon button appear in the preview.
    HeaderPanel(
        iconRes = R.drawable.icon_back,
        textColor = Color.White,
        texts = { Text(text = "Header text", color = Color.White) },
        modifier = Modifier.fillMaxWidth(),
        onIconClick = {})
}
