/*
 * Draws a numeric keypad: four rows of three equal-width buttons on a white column. Each press
 * goes to the caller as an RGKeyType value through a single callback. CustomKeyboard lays out the
 * grid and maps each digit and the back icon to its key, while KeyboardButton draws one key with
 * an icon, a text label or both. The keypad keeps no state, and the caller decides what each key
 * does.
 */
package com.selrevan.acquisition.client.gui.rgLimits

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.acquisition.client.ui.rgLimits.helpers.RGKeyType
import com.selrevan.design.theme.couponBlack
import com.selrevan.design.theme.couponBlackButtonText
import com.selrevan.design.theme.rgLimitKeyboardBorderGrey
import cz.teldedex.sts.R
import cz.teldedex.sts.gui.rglimits.RGTypography

@Composable
fun CustomKeyboard(modifier: Modifier = Modifier, click: (RGKeyType) -> Unit) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        // Every key shares this modifier. weight(1f) splits each row evenly, so each button takes
        // a third of the width, and the fixed height and thin grey border draw the grid lines.
        val mod = Modifier
            .weight(1f)
            .height(50.dp)
            .border(width = .5.dp, color = rgLimitKeyboardBorderGrey)
        Row(verticalAlignment = Alignment.Top) {
            KeyboardButton(modifier = mod, text = "1", click = { click(RGKeyType.K1) })
            KeyboardButton(modifier = mod, text = "2", click = { click(RGKeyType.K2) })
            KeyboardButton(modifier = mod, text = "3", click = { click(RGKeyType.K3) })
        }
        Row(verticalAlignment = Alignment.Top) {
            KeyboardButton(modifier = mod, text = "4", click = { click(RGKeyType.K4) })
            KeyboardButton(modifier = mod, text = "5", click = { click(RGKeyType.K5) })
            KeyboardButton(modifier = mod, text = "6", click = { click(RGKeyType.K6) })
        }
        Row(verticalAlignment = Alignment.Top) {
            KeyboardButton(modifier = mod, text = "7", click = { click(RGKeyType.K7) })
            KeyboardButton(modifier = mod, text = "8", click = { click(RGKeyType.K8) })
            KeyboardButton(modifier = mod, text = "9", click = { click(RGKeyType.K9) })
        }
        Row(verticalAlignment = Alignment.Top) {
            // This blank placeholder keeps 0 in the middle column. With no text and no icon it is
            // disabled, drawn light grey, and keeps the do-nothing default click.
            KeyboardButton(modifier = mod, text = "")
            KeyboardButton(modifier = mod, text = "0", click = { click(RGKeyType.K0) })
            // The back key passes only an icon, so it gets no text label and no test tag.
            KeyboardButton(
                modifier = mod,
                icon = R.drawable.ic_back_white_64,
                click = { click(RGKeyType.BACK) })
        }
    }
}

@Composable
fun KeyboardButton(
    modifier: Modifier = Modifier,
    text: String = "",
    @DrawableRes icon: Int = 0,
    click: () -> Unit = {}
) {
    Button(
        onClick = click,
        modifier = modifier,
        enabled = text.isNotBlank() || icon != 0,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.White,
            disabledBackgroundColor = Color.LightGray
        )
    ) {
        if (icon != 0)
            Icon(painter = painterResource(id = icon), "", tint = couponBlack)
        if (text.isNotBlank())
            Text(
                text = text,
                modifier = Modifier.testTag("cz.teldedex.sts:id/key_$text"),
                color = couponBlackButtonText,
                style = RGTypography.button.copy(fontSize = 20.sp)
            )
    }
}

@Preview
@Composable
fun KeyboardPanelPreview() {
    // The preview passes a no-op callback, so presses do nothing.
    CustomKeyboard(click = {})
}
