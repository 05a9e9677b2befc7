/*
 * Draws a tooltip bubble: an upward arrow icon above a white rounded box holding the text and a
 * close icon. The arrow's horizontal place comes from arrowPosition, used as an alignment bias. A
 * click on the close icon calls onClose. The composables after it show the bubble with no arrow
 * and with texts of growing length at other arrow positions.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package cz.teldedex.sts.gui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral800
import com.selrevan.design.theme.whitePure
import cz.teldedex.sts.R

@Composable
@Deprecated(
    message = "Use Design System library",
    replaceWith = ReplaceWith("com.selrevan.design.components.layout.TooltipKt.Tooltip")
)
/**
 * arrowPosition is a horizontal bias where -1 is the left edge, 0 the centre and 1 the right edge
 * of the free width, and null gives bias 0. The tooltip keeps no visible state, so it stays on
 * screen until the caller stops composing it in onClose.
 */
fun Tooltip(
    text: String,
    arrowPosition: Double?,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
) {
    Column(
        modifier = modifier
            .semantics {
                // Lets the testTag strings in this subtree be read as resource ids by UI
                // automation tools.
                testTagsAsResourceId = true
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Without a position the arrow still takes its space but is invisible.
        Icon(
            painter = painterResource(R.drawable._new_ic_arrow_up_blue),
            contentDescription = null,
            modifier = Modifier
                .align(BiasAlignment.Horizontal(arrowPosition?.toFloat() ?: 0f)),
            tint = if (arrowPosition == null) Color.Transparent else whitePure,
        )
        // Padding placed before clip and background stays outside the white area and insets the
        // bubble by 8dp from the column edges. Padding placed after them is inner spacing inside
        // the bubble.
        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(whitePure)
                .padding(start = 16.dp, end = 13.dp, top = 8.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text all width the close icon leaves, so long text wraps
            // instead of pushing the icon out of the row.
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp)
                    .testTag("cz.teldedex.sts:id/tooltip_text"),
                color = neutral800,
                style = TextStyle(
                    fontSize = 10.sp,
                    fontFamily = inter,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 14.sp,
                    letterSpacing = 0.35.sp,
                ),
            )
            // The icon itself is the click target, so its touch area is only as large as the
            // drawable.
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .clickable(
                        onClick = onClose,
                    )
                    .testTag("cz.teldedex.sts:id/close_icon"),
                tint = neutral800,
            )
        }
    }
}

@Composable
private fun TooltipNoArrow() {
    Tooltip(
        text = "test text",
        arrowPosition = null,
        onClose = {}
    )
}

@Composable
private fun TooltipShort() {
    // A bias of 0.5 puts the arrow (1 + 0.5) / 2 = 75% of the way across the free width.
    Tooltip(
        text = "test text",
        arrowPosition = 0.5,
        onClose = {}
    )
}

@Composable
private fun TooltipLong() {
    // A bias of 0.75 puts the arrow at 87.5% of the free width.
    Tooltip(
        text = "test text iuglgil giuglu yguyguylf u uy uyf ufkuyf ft yfykt dy y fulu dlu yr dyt yfu kdtytyt ",
        arrowPosition = 0.75,
        onClose = {}
    )
}

@Composable
private fun TooltipVeryLong() {
    // A bias of 0.15 puts the arrow at 57.5% of the free width.
    Tooltip(
        text = "test text iuglgil giuglu yguyguylf u uy uyf uf kuyf ft yfykt dy y fulu dlu yr dyt yfu kdtytytgliugli uglu ygluy luy fuly fuylf lu luyf uly fluyy dluy fluy fuy dytdyktd ddy ty ytktd tykdty tykd yd tr dr kd idity d i65d6d56 65d ",
        arrowPosition = 0.15,
        onClose = {}
    )
}
