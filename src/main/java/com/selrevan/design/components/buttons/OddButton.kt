/*
 * Renders betting-odd buttons in Compose: OddButton shows a name and a formatted odd, coloured by
 * selection, press and win state, and briefly marks an odd that went up or down; BaseOddButton is
 * a simpler clickable row with a chevron; the rest are previews. OddButton keeps two pieces of
 * local state: isPressed, fed back by the pressedStateSelectable callback and read by
 * getBackgroundColor, and liveOddAnimation, set by a LaunchedEffect and read by the
 * oddChangeArrows modifier. Colours come from small when-chains whose branch order sets priority,
 * and defaultButton draws the rounded background and dims disabled buttons.
 */
package com.selrevan.design.components.buttons

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.app.SharedRes
import com.selrevan.core.ext.formatWith2Decimals
import com.selrevan.design.components.layout.HorizontalSpacer
import com.selrevan.design.components.layout.VerticalSpacer
import com.selrevan.design.components.tooling.Showcase
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.design.ext.modifier.pressedStateClickable
import com.selrevan.design.ext.modifier.pressedStateSelectable
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.green200
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral400
import com.selrevan.design.theme.neutral600
import com.selrevan.design.theme.neutral800
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.orange200
import com.selrevan.design.theme.orange300
import com.selrevan.design.theme.primaryButton
import com.selrevan.design.theme.red300
import com.selrevan.gui.R

import kotlinx.coroutines.delay

/**
 * How long, in milliseconds, a change arrow stays before OddButton resets it to None; each new
 * lastChange restarts this wait.
 */
private const val LIVE_ANIM_DELAY = 2000L
/**
 * Fade duration in milliseconds for an arrow colour moving between its indicator colour and
 * transparent.
 */
private const val LIVE_ANIM_TWEEN = 100

/**
 * Fills the top-right arrow for a rising odd; the decrease colour below fills the bottom-right
 * arrow.
 */
private val liveIncreaseIndicator = green200
private val liveDecreaseIndicator = red300

/**
 * Shared text base; each Text copies it and sets only its own size and weight.
 */
private val baseTextStyle = TextStyle(
    fontFamily = inter,
    letterSpacing = 0.25.sp,
    lineHeight = 16.sp
)

/**
 * When isHiddenValue is true the button is both dimmed and unclickable, and the odd shows the N/A
 * string unless isWin. isLoading replaces the odd with a spinner, even in bet-builder mode, where
 * otherwise only the centred name is shown.
 */
@Composable
fun OddButton(
    name: String,
    value: Double?,
    isEnabled: Boolean,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    isWin: Boolean = false,
    isLoading: Boolean = false,
    winText: String = "",
    lastChange: Long = 0L,
    previousValue: Double? = null,
    isBetBuilder: Boolean = false,
    trackOddChanges: Boolean = true,
    isHiddenValue: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Selects which arrow oddChangeArrows draws; it survives recomposition and is written only by
    // the effects below.
    var liveOddAnimation by remember { mutableStateOf(LiveAnim.None) }

    // With tracking off any arrow is cleared, so arrows appear only while trackOddChanges is true.
    if (trackOddChanges) {
        // Keyed only on lastChange: a new value with the same lastChange starts nothing, while a
        // new lastChange cancels a running wait and starts over, so the arrow stays 2 s after the
        // latest change. The compared values are those of the composition that launched it.
        LaunchedEffect(lastChange) {
            if (value != null && previousValue != null) {
                // Equal values set nothing, so an arrow already showing is kept until the reset
                // below. Example: value 3.36 against previousValue 3.12 gives Increase.
                when {
                    value < previousValue -> liveOddAnimation = LiveAnim.Decrease
                    value > previousValue -> liveOddAnimation = LiveAnim.Increase
                }
            }

            delay(LIVE_ANIM_DELAY)
            liveOddAnimation = LiveAnim.None
        }
    } else {
        // Runs once when tracking is turned off, clearing an arrow left from while tracking was
        // on; the keyed effect above is cancelled when it leaves composition.
        LaunchedEffect(Unit) {
            liveOddAnimation = LiveAnim.None
        }
    }

    // Set through onPressedChange of pressedStateSelectable; it only changes the background, not
    // the name or odd colours.
    var isPressed by remember { mutableStateOf(false) }

    val backgroundColor = getBackgroundColor(
        isSelected = isSelected,
        isPressed = isPressed,
        isWin = isWin
    )

    val nameColor = getNameColor(isSelected = isSelected, isWin = isWin)
    val oddColor = getOddColor(isHiddenValue = isHiddenValue, isSelected = isSelected, isWin = isWin)

    // Spinner colour matches the name text: grey on the default background, dark on the selected
    // or win background.
    val indicatorColor = if (!isSelected && !isWin) neutral400 else neutral900

    // Modifier order matters: the background and the alpha from defaultButton come first, so the
    // dimming also covers the arrows and text; the arrows are drawn before padding is applied, so
    // they sit in the outer right corners rather than inside the padding.
    Row(
        modifier = modifier
            .defaultButton(backgroundColor = backgroundColor, isEnabled = isEnabled && !isHiddenValue)
            .pressedStateSelectable(
                selected = isSelected,
                enabled = isEnabled && !isHiddenValue,
                interactionSource = interactionSource,
                onPressedChange = { isPressed = it },
                onClick = onClick
            )
            .oddChangeArrows(liveOddAnimation)
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the name all width left after the odd text, so a long name wraps within
        // that space instead of pushing the odd out.
        Text(
            text = name,
            modifier = Modifier
                .padding(vertical = 12.dp)
                .weight(1f),
            color = nameColor,
            style = baseTextStyle.copy(
                fontSize = 12.sp,
                fontWeight = FontWeight.W500,
            ),
            textAlign = if (isBetBuilder) TextAlign.Center else TextAlign.Start,
        )

        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = indicatorColor,
                strokeWidth = 2.dp
            )
        } else if (!isBetBuilder) {
            val oddText = getOddText(
                isWin = isWin,
                winText = winText,
                value = value,
                isHiddenValue = isHiddenValue
            )

            // maxLines = 1 keeps the odd on one line; with no weight it takes its natural width.
            Text(
                text = oddText,
                modifier = Modifier.padding(start = 8.dp),
                color = oddColor,
                maxLines = 1,
                style = baseTextStyle.copy(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W600
                )
            )
        }
    }
}

/**
 * Plain clickable row with a label and a right chevron; unlike OddButton it has no selected,
 * disabled or loading state and uses the theme's primaryButton shape for its background.
 */
@Composable
fun BaseOddButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    var isPressed by remember { mutableStateOf(false) }

    Row(
        modifier = modifier
            .background(
                color = if (isPressed) neutral600 else neutral800,
                shape = StsTheme.shapes.primaryButton
            )
            .pressedStateClickable(
                onPressedChange = { isPressed = it },
                onClick = onClick
            )
            .padding(horizontal = 8.dp)
            .stsTestTag("baseOddButton"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 12.dp),
            text = text,
            color = neutral400,
            style = baseTextStyle.copy(
                fontSize = 12.sp,
                fontWeight = FontWeight.W500,
            )
        )

        HorizontalSpacer(width = 8.dp)

        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = neutral400
        )
    }
}

/**
 * Halves the alpha of the button and everything drawn after it in the chain when disabled; when
 * enabled it adds nothing.
 */
private fun Modifier.disabledModifier(isEnabled: Boolean): Modifier =
    this.then(
        if (!isEnabled) Modifier.alpha(0.5f) else Modifier
    )

/**
 * The 40dp minimum applies only when incoming constraints leave the minimum height open; a
 * caller's fixed height, like the 32dp in the previews, wins. The background is drawn in
 * drawBehind with 4dp corners.
 */
private fun Modifier.defaultButton(backgroundColor: Color, isEnabled: Boolean): Modifier {
    return this
        .defaultMinSize(minHeight = 40.dp)
        .drawBehind {
            drawRoundRect(
                color = backgroundColor,
                cornerRadius = CornerRadius(4.dp.toPx(), 4.dp.toPx()),
            )
        }
        .disabledModifier(isEnabled)
}

/**
 * Branch order sets priority: a win is always green, pressed and selected together use the lighter
 * orange, then selected, then pressed, then the default.
 */
@Composable
private fun getBackgroundColor(isSelected: Boolean, isPressed: Boolean, isWin: Boolean) = when {
    isWin -> green200
    isPressed && isSelected -> orange200
    isSelected -> orange300
    isPressed -> neutral600
    else -> neutral800
}

/**
 * Dark text on the light win or selected backgrounds, grey otherwise.
 */
private fun getNameColor(isSelected: Boolean, isWin: Boolean) = when {
    isWin -> neutral900
    isSelected -> neutral900
    else -> neutral400
}

/**
 * Hidden comes first, so a hidden odd stays grey even on a win or selected button; otherwise
 * orange on the default background.
 */
private fun getOddColor(isHiddenValue: Boolean, isSelected: Boolean, isWin: Boolean) = when {
    isHiddenValue -> neutral400
    isWin -> neutral900
    isSelected -> neutral900
    else -> orange200
}

/**
 * composed gives each button its own pair of animated colours. Both triangles are drawn every
 * frame; the inactive one is transparent, so switching arrows fades one out and the other in over
 * 100 ms.
 */
private fun Modifier.oddChangeArrows(
    liveAnim: LiveAnim,
) = composed {
    val increaseAnimation by animateColorAsState(
        targetValue = if (liveAnim == LiveAnim.Increase) liveIncreaseIndicator else
            Color.Transparent,
        animationSpec = tween(LIVE_ANIM_TWEEN),
        label = "increase"
    )

    val decreaseAnimation by animateColorAsState(
        targetValue = if (liveAnim == LiveAnim.Decrease) liveDecreaseIndicator else
            Color.Transparent,
        animationSpec = tween(LIVE_ANIM_TWEEN),
        label = "decrease"
    )

    drawWithContent {
        // Content is drawn first so the triangles sit on top of the text and background.
        drawContent()

        // Each triangle has 8dp legs along the right edge and the top or bottom edge; the 4dp
        // half-edge box gives its outer corner an arc of 2dp radius.
        val edgeLengthPx = 8.dp.toPx()
        val halfEdgeLengthPx = edgeLengthPx / 2f

        // Bottom arrow
        val path = Path()
        // Traced for the bottom-right corner: start 8dp left of the corner on the bottom edge, run
        // diagonally to 8dp above it on the right edge, line down to (w, h-2dp) where the arc
        // starts at 0°, curve 90° clockwise to (w-2dp, h), then close back along the bottom.
        path.moveTo(size.width - edgeLengthPx, size.height)
        path.lineTo(size.width, size.height - edgeLengthPx)
        path.arcTo(
            Rect(
                left = size.width - halfEdgeLengthPx,
                top = size.height - halfEdgeLengthPx,
                right = size.width,
                bottom = size.height
            ),
            startAngleDegrees = 0f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )
        path.close()

        // A falling odd shows at the bottom.
        drawPath(path = path, color = decreaseAnimation)

        // Top arrow
        val path1 = Path()
        // Mirror of the bottom triangle: the negative sweep turns from (w, 2dp) up to (w-2dp, 0),
        // filling the top-right corner.
        path1.moveTo(size.width - edgeLengthPx, 0f)
        path1.lineTo(size.width, edgeLengthPx)
        path1.arcTo(
            Rect(
                left = size.width - halfEdgeLengthPx,
                top = 0f,
                right = size.width,
                bottom = halfEdgeLengthPx
            ),
            startAngleDegrees = 0f,
            sweepAngleDegrees = -90f,
            forceMoveTo = false
        )
        path1.close()

        // A rising odd shows at the top.
        drawPath(path = path1, color = increaseAnimation)
    }
}

/**
 * isWin beats isHiddenValue here, while getOddColor ranks hidden first, so a hidden win shows
 * winText in grey. A null value or hidden odd shows the shared N/A string, and a win with the
 * default empty winText shows no odd text.
 */
@Composable
private fun getOddText(
    isWin: Boolean,
    winText: String,
    value: Double?,
    isHiddenValue: Boolean
) = when {
    isWin -> winText
    value != null && !isHiddenValue -> value.formatWith2Decimals()
    else -> sharedString(SharedRes.strings.global_na)
}

/**
 * The first button has previousValue 3.12 below its 3.36 with lastChange 2, so it shows the green
 * top arrow for 2 s; the second has no previousValue and never shows an arrow; the third is a win
 * and, with the default empty winText, shows no odd.
 */
@Composable
fun OddButtonPreview() = Showcase {
    var isSelected1 by remember { mutableStateOf(false) }
    var isSelected2 by remember { mutableStateOf(false) }
    var isSelected3 by remember { mutableStateOf(false) }

    Column {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            OddButton(
                modifier = Modifier
                    .height(32.dp)
                    .fillMaxWidth()
                    .weight(1f),
                name = "GNOSIS SENSE",
                value = 3.36,
                isEnabled = true,
                isSelected = isSelected1,
                lastChange = 2L,
                previousValue = 3.12,
                onClick = {
                    isSelected1 = !isSelected1
                },
            )

            OddButton(
                modifier = Modifier
                    .height(32.dp)
                    .fillMaxWidth()
                    .weight(1f),
                name = "GNOSIS SENSE",
                value = 3.36,
                isEnabled = true,
                isSelected = isSelected2,
                onClick = {
                    isSelected2 = !isSelected2
                },
            )
        }
        VerticalSpacer(height = 32.dp)
        OddButton(
            modifier = Modifier
                .height(32.dp)
                .fillMaxWidth(),
            name = "BOS WINNER",
            value = 3.36,
            isEnabled = true,
            isSelected = isSelected3,
            isWin = true,
            onClick = {
                isSelected3 = !isSelected3
            },
        )
    }
}

/**
 * Name is centred with no odd text; tracking is off, so no arrow can appear.
 */
@Composable
fun OddButtonBetBuilderPreview() = Showcase {
    OddButton(
        modifier = Modifier.height(40.dp),
        name = "Bet builder",
        value = 7.12,
        isEnabled = true,
        isSelected = false,
        trackOddChanges = false,
        isBetBuilder = true
    )
}

@Composable
fun BaseOddButtonPreview() = Showcase {
    BaseOddButton(
        modifier = Modifier.height(40.dp),
        text = "HOME",
        onClick = {},
    )
}
