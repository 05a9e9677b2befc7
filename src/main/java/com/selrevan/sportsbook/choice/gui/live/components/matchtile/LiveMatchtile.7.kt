package com.selrevan.sportsbook.choice.gui.live.components.matchtile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selrevan.design.components.buttons.TertiaryButtonSmall
import com.selrevan.design.components.layout.HorizontalSpacer
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.design.ext.modifier.pressedStateSelectable
import com.selrevan.design.theme.azure100
import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.orange200
import com.selrevan.design.theme.primaryButton
import com.selrevan.design.theme.red300
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.transparent20
import com.selrevan.sportsbook.choice.gui.prematch.components.matchTileHeaderTextStyle
import cz.teldedex.sts.R

/**
 * Header row for a live tile, showing the live icon, set name and optional time, then the stream
 * and pin actions.
 */
@Composable
fun MatchtileTimeHeader(
    setName: String,
    time: String?,
    showStreamIcon: Boolean,
    isPinned: Boolean,
    modifier: Modifier = Modifier,
    onStreamClick: () -> Unit = {},
    onPinClick: () -> Unit = {},
    contentPadding: PaddingValues = PaddingValues(start = 8.dp, top = 4.dp, bottom = 4.dp, end = 4.dp),
) {

    Row(
        modifier = modifier
            .padding(contentPadding)
            .stsTestTag("LiveMatchtileTimeHeader"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painterResource(R.drawable.ic_live),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = red300,
        )
        HorizontalSpacer(width = 4.dp)
        Text(text = setName, style = matchTileHeaderTextStyle)
        // A null time drops both the dot separator and the time text. An empty string still draws
        // the dot.
        if (time != null) {
            HorizontalSpacer(width = 4.dp)
            Box(
                Modifier
                    .size(3.dp)
                    .background(color = transparent20, shape = CircleShape)
            )
            HorizontalSpacer(width = 4.dp)
            Text(text = time, style = matchTileHeaderTextStyle)
        }
        // The weighted spacer takes all leftover width, pushing the stream and pin buttons to the
        // row's end.
        HorizontalSpacer(Modifier.weight(1f))

        if (showStreamIcon) {
            TertiaryButtonSmall(
                null,
                icon = R.drawable.ic_tv,
                onClick = onStreamClick,
                modifier = Modifier.size(32.dp)
            )
        }

        // The pin button is always shown, and is sized 32dp to match the stream button.
        PinIconButton(isPinned, onPinClick = onPinClick, modifier = Modifier.size(32.dp))
    }
}

@Composable
private fun PinIconButton(
    isPinned: Boolean,
    onPinClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Tracks the press state to highlight the button background while held
    var isPressed by remember { mutableStateOf(false) }
    Box(
        modifier = modifier
            .background(
                color = when {
                    // Only the momentary press tints the background. Being pinned changes the icon
                    // and its tint, never the fill.
                    isPressed -> blue100.copy(alpha = .05f)
                    else -> Color.Transparent
                },
                shape = StsTheme.shapes.primaryButton
            )
            .pressedStateSelectable(
                pressed = isPinned,
                onPressedChange = { isPressed = it },
                onClick = onPinClick,
            )
            .stsTestTag("pinIcon"),
        contentAlignment = Alignment.TopStart
    ) {
        // Alignment.Center overrides the box's TopStart, so the 20dp icon sits centred in the 32dp
        // target.
        Icon(
            painter = painterResource(if (isPinned) R.drawable.ic_pin_filled else R.drawable.ic_pin_outline),
            contentDescription = null,
            modifier = Modifier.size(20.dp).align(Alignment.Center),
            tint = if (isPinned) orange200 else azure100,
        )
    }
}
