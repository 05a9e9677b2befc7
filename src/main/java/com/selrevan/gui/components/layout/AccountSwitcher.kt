/*
 * Draws a two-option toggle in which a highlight frame sits under the selected half and slides
 * between halves. AccountSwitcher measures its own box after layout, stores the full height and
 * half the width in state, and uses them to size and offset AccountSwitcherFrame behind a Row of
 * two AccountSwitcherItem halves. The caller owns the selection. A tap only reports through
 * onPosition, and the frame moves once the new switcherPosition comes back as a parameter. The
 * first known position is placed instantly, and moves animate only after POSITION_SWITCH_DELAY has
 * passed.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.selrevan.gui.components.layout

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.acquisition.client.integration.domain.entity.AccountSwitcherPosition
import com.selrevan.design.theme.accountSwitcherBackground
import com.selrevan.design.theme.azure50
import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.light200
import com.selrevan.design.theme.light50
import com.selrevan.design.theme.mirage2
import com.selrevan.design.theme.pureWhite

import kotlinx.coroutines.delay

/**
 * When switcherPosition is null, neither item is selected and the frame stays at offset 0 over the
 * left half.
 */
@Composable
fun AccountSwitcher(
    leftTitle: String,
    leftDescription: AnnotatedString,
    rightTitle: String,
    rightDescription: AnnotatedString,
    modifier: Modifier = Modifier,
    switcherPosition: AccountSwitcherPosition? = null,
    onPosition: (position: AccountSwitcherPosition) -> Unit = {},
) {
    val density = LocalDensity.current
    // Flips to true once and is never reset, so the offset switches permanently from direct
    // placement to animated placement.
    val isPositionInitialized = remember { mutableStateOf(false) }
    // Both sizes start at 0.dp, so the frame has no size until onGloballyPositioned reports the
    // first measurement and triggers recomposition.
    val switcherHeightDp = remember { mutableStateOf(0.dp) }
    val switcherWidthDp = remember { mutableStateOf(0.dp) }

    // Example: a box 300dp wide gives switcherWidthDp 150dp, so RIGHT yields offset 150dp and the
    // frame covers the right half, while LEFT yields 0dp.
    val offset = when {
        isPositionInitialized.value -> {
            // On its first composition animateDpAsState starts at its target, so entering this
            // branch does not animate. Later position or width changes animate from the current
            // value.
            animateDpAsState(
                targetValue = when (switcherPosition) {
                    AccountSwitcherPosition.RIGHT -> switcherWidthDp.value
                    else -> 0.dp
                },
                label = "offsetAnimation",
            ).value
        }

        // This branch applies a known position directly. Any width change during the delay also
        // moves the frame without animation.
        switcherPosition != null -> {
            val value = when (switcherPosition) {
                AccountSwitcherPosition.RIGHT -> switcherWidthDp.value
                else -> 0.dp
            }

            // The first position is applied without animation; animation is enabled after a short delay.
            LaunchedEffect(Unit) {
                // The effect is keyed on Unit and this branch is left once the flag is set, so the
                // delay runs only once. If the position arrives late, the delay starts from that
                // moment.
                delay(POSITION_SWITCH_DELAY)
                isPositionInitialized.value = true
            }

            value
        }

        else -> 0.dp
    }

    // Taps on the half that is already selected are ignored, and no local state changes here in
    // either case.
    val switchPosition = { newSwitcherPosition: AccountSwitcherPosition ->
        if (switcherPosition != newSwitcherPosition)
            onPosition(newSwitcherPosition)
    }

    Box(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .border(
                width = 1.dp,
                color = light200,
                shape = RoundedCornerShape(6.dp),
            )
            .background(light50)
            .fillMaxWidth()
            .onGloballyPositioned {
                // Pixels are converted with the current density. For example, 1080px wide at
                // density 3 is 360dp, so each half is 180dp.
                switcherHeightDp.value = with(density) { it.size.height.toDp() }
                switcherWidthDp.value = with(density) { it.size.width.toDp() / 2 }
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // The frame is placed first in the Box, so it draws behind the Row and its items.
        AccountSwitcherFrame(
            Modifier
                .absoluteOffset(x = offset)
                .height(switcherHeightDp.value)
                .width(switcherWidthDp.value),
        )

        // Both items have weight 1f and share the full width equally, so each matches the frame
        // width of half the box.
        Row(
            Modifier
                .fillMaxWidth()
                .semantics { testTagsAsResourceId = true }
                .testTag("cz.teldedex.sts:id/balance_switcher"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,

            ) {
            // The comparison with true maps a null position to false, so with no position neither
            // half is highlighted.
            AccountSwitcherItem(
                title = leftTitle,
                description = leftDescription,
                selected = switcherPosition?.isLeft() == true,
                modifier = Modifier.weight(1f),
                onClick = {
                    switchPosition(AccountSwitcherPosition.LEFT)
                },
            )

            AccountSwitcherItem(
                title = rightTitle,
                description = rightDescription,
                selected = switcherPosition?.isRight() == true,
                modifier = Modifier.weight(1f),
                onClick = {
                    switchPosition(AccountSwitcherPosition.RIGHT)
                },
            )
        }
    }
}

/**
 * The Spacer takes its size and offset entirely from the given modifier and only adds the fill and
 * a 2dp border.
 */
@Composable
fun AccountSwitcherFrame(modifier: Modifier = Modifier) {
    Spacer(
        modifier = modifier
            .background(accountSwitcherBackground)
            .border(
                width = 2.dp,
                color = blue100,
                shape = RoundedCornerShape(6.dp),
            ),
    )
}

@Composable
fun AccountSwitcherItem(
    title: String,
    description: AnnotatedString,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The source is remembered so the ripple's interaction state survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    // clickable comes before padding, so the touch target and ripple include the 8dp padding.
    Column(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    color = mirage2,
                ),
                onClick = onClick,
            )
            .padding(8.dp)
            .fillMaxWidth()
            .semantics { testTagsAsResourceId = true }
            .testTag("cz.teldedex.sts:id/button"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A selected title uses blue100 and a selected description uses pureWhite. Both fall back
        // to azure50 when unselected.
        Text(
            title,
            modifier = Modifier
                .testTag("cz.teldedex.sts:id/button_text"),
            color = if (selected) blue100 else azure50,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = inter,
                lineHeight = 16.sp,
            ),
        )

        Text(
            text = description,
            modifier = Modifier
                .testTag("cz.teldedex.sts:id/balance"),
            color = if (selected) pureWhite else azure50,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = inter,
                lineHeight = 24.sp,
            ),
        )
    }
}

/**
 * No switcherPosition is passed, so the preview shows neither half selected and the frame resting
 * over the left half.
 */
@Preview
@Composable
fun AccountSwitcherPreview() {
    AccountSwitcher(
        leftTitle = "Graj z depozytu",
        leftDescription = buildAnnotatedString {
            // The amount uses the base 20sp style, and the appended suffix is reduced to 16sp by
            // the span.
            append("920,84")
            withStyle(
                style = SpanStyle(fontSize = 16.sp),
            ) {
                append(" zł")
            }
        },
        rightTitle = "Graj z bonusu",
        rightDescription = buildAnnotatedString {
            append("21,37")
            withStyle(
                style = SpanStyle(fontSize = 16.sp),
            ) {
                append(" zł")
            }
        },
        modifier = Modifier.padding(16.dp),
    )
}

/**
 * Milliseconds passed to delay before the animated offset is used.
 */
private const val POSITION_SWITCH_DELAY = 500L
