/*
 * Draws a cashout button whose look follows the direction of the cashout value's change.
 * CashoutButton builds one label and picks a variant from Cashout.CashoutValueState. EQUALS goes
 * to PrimaryButton, UP and DOWN go to ValueChangeButton, and any other state draws nothing.
 * ValueChangeButton colours the text and background by direction, swaps the background while
 * pressed and puts an AnimatedArrow on its right. AnimatedArrow loops an offset between -2 and 2
 * and turns it into a vertical slide and a fade. Every drawn variant reports ButtonAction.CASHOUT
 * through onButtonClick.
 */
package com.selrevan.sportsbook.postbetting.ui.cashout

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.selrevan.app.SharedRes
import com.selrevan.design.components.tooling.translate
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.green200
import com.selrevan.design.theme.red200
import com.selrevan.design.theme.liveIncreaseBackground
import com.selrevan.design.theme.liveIncreaseBackgroundPressed
import com.selrevan.design.theme.liveDecreaseBackground
import com.selrevan.design.theme.liveDecreaseBackgroundPressed
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Cashout
import com.selrevan.sportsbook.postbetting.integration.domain.entity.TicketNumber
import com.selrevan.sportsbook.postbetting.ui.myBets.ButtonAction
import cz.teldedex.sts.R
import cz.teldedex.sts.gui.view.PrimaryButton

@Composable
fun CashoutButton(
    cashout: Cashout,
    onButtonClick: (ButtonAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // The label reads as the translated cashout text, then cashout.value exactly as the string
    // holds it with no number formatting, then the translated currency text.
    val buttonText = "${SharedRes.strings.ticket_cashout.translate()} " +
            "${cashout.value} ${SharedRes.strings.betslip_currency_zloty.translate()}"

    // A state that none of the three branches match falls to else and adds nothing to the
    // composition.
    when (cashout.state) {
        Cashout.CashoutValueState.EQUALS -> PrimaryButton(
            text = buttonText,
            onClick = { onButtonClick(ButtonAction.CASHOUT) },
            modifier = modifier,
        )

        Cashout.CashoutValueState.UP -> ValueChangeButton(
            text = buttonText,
            onClick = { onButtonClick(ButtonAction.CASHOUT) },
            isUp = true,
            modifier = modifier,
        )

        Cashout.CashoutValueState.DOWN -> ValueChangeButton(
            text = buttonText,
            onClick = { onButtonClick(ButtonAction.CASHOUT) },
            isUp = false,
            modifier = modifier,
        )

        else -> Unit
    }
}

/**
 * Shows a clickable row centred on the label text, tinted green200 for a rise or red200 for a
 * fall.
 */
@Composable
fun ValueChangeButton(
    text: String,
    onClick: () -> Unit,
    isUp: Boolean,
    modifier: Modifier = Modifier,
) {
    val valueColor = if (isUp) green200 else red200
    // remember keeps one source across recompositions. clickable and collectIsPressedAsState share
    // it, so a press shows up here as isPressed.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // The pressed check comes first, so the pressed shade wins over the resting one. With
    // indication = null this colour swap is the only press feedback.
    val backgroundColor = when {
        isPressed -> if (isUp) liveIncreaseBackgroundPressed else liveDecreaseBackgroundPressed
        isUp -> liveIncreaseBackground
        else -> liveDecreaseBackground
    }

    // height(IntrinsicSize.Min) sizes the row to its content, so the arrow's fillMaxHeight spans
    // the text's height.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(6.dp)
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weights split the width 1.5 : 7 : 1.5. This spacer mirrors the arrow's slot on the
        // other side and keeps the text centred.
        Spacer(modifier = Modifier
            .weight(1.5f)
            .padding(start = 12.dp))
        Text(
            text = text,
            modifier = Modifier
                .padding(vertical = 10.dp, horizontal = 12.dp)
                .weight(7f),
            textAlign = TextAlign.Center,
            style = StsTheme.typography.button.copy(color = valueColor),
        )
        AnimatedArrow(
            valueColor,
            isUp,
            modifier = Modifier
                .weight(1.5f)
                .fillMaxHeight()
        )
    }
}

/**
 * Slides and fades a direction arrow in a loop, in valueColor.
 */
@Composable
fun AnimatedArrow(valueColor: Color, isUp: Boolean, modifier: Modifier = Modifier) {
    val infiniteTransition = rememberInfiniteTransition(label = "")
    // UP runs from 2 to -2 and DOWN from -2 to 2, each over 1000 ms. Restart jumps back to the
    // start value, so the arrow always moves one way.
    val offset by infiniteTransition.animateFloat(
        initialValue = if (isUp) 2f else -2f,
        targetValue = if (isUp) -2f else 2f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000),
            repeatMode = RepeatMode.Restart
        ),
        label = ""
    )

    // Inside (-1, 1) the arrow rests fully visible; beyond it slides on and fades out.
    val alpha = if (offset < 1f && offset > -1f) {
        1f
    } else {
        // For 1 ≤ |offset| ≤ 2, alpha falls in a straight line from 1 to 0. For example, 1.5 gives
        // 1 - 0.5 = 0.5, and -1.5 gives -1.5 + 2 = 0.5.
        if (offset > 0f) {
            if (offset > 2f) {
                0f
            } else {
                1 - (offset - 1f)
            }
        } else {
            if (offset < -2f) {
                0f
            } else {
                offset + 1f + 1f
            }
        }
    }

    // Taking ±1 off outside the rest zone makes the slide start from 0 at the zone's edge with no
    // jump. For example, 1.5 gives 0.5.
    val modOffset = if (offset < 1f && offset > -1f) {
        0f
    } else {
        if (offset > 0f) { offset - 1f } else { offset + 1f }
    }

    Column(
        modifier = modifier.offset {
            // The factor 50 turns the offset into pixels, not dp, so the largest shift is 50 px at
            // offset ±2. A positive value moves the arrow down. Passing the offset as a lambda
            // reads the animated value during layout.
            IntOffset(0, (modOffset * 50).toInt())
        },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fading works through the tint's alpha. contentDescription is null, so the arrow has no
        // spoken label.
        Icon(
            painter = painterResource(
                if (isUp) R.drawable.icon_change_value_up else R.drawable.icon_change_value_down
            ),
            contentDescription = null,
            modifier = Modifier
                .height(8.dp)
                .width(12.dp),
            tint = valueColor.copy(alpha = alpha)
        )
    }
}

/**
 * The three previews build the same Cashout and differ only in CashoutValueState. Each one shows
 * one drawn branch of CashoutButton, and this one shows EQUALS.
 */
@Composable
@Preview
fun PreviewCashoutButton() {
    CashoutButton(
        cashout = Cashout(
            TicketNumber(""),
            true,
            "12.0",
            "13.2",
            Cashout.CashoutValueState.EQUALS,
        ),
        onButtonClick = {},
    )
}

/**
 * Shows the UP branch: green text, an arrow sliding upward and the increase background.
 */
@Composable
@Preview
fun PreviewCashoutUpButton() {
    CashoutButton(
        cashout = Cashout(
            TicketNumber(""),
            true,
            "12.0",
            "13.2",
            Cashout.CashoutValueState.UP,
        ),
        onButtonClick = {},
    )
}

/**
 * Shows the DOWN branch: red text, an arrow sliding downward and the decrease background.
 */
@Composable
@Preview
fun PreviewCashoutDownButton() {
    CashoutButton(
        cashout = Cashout(
            TicketNumber(""),
            true,
            "12.0",
            "13.2",
            Cashout.CashoutValueState.DOWN,
        ),
        onButtonClick = {},
    )
}
