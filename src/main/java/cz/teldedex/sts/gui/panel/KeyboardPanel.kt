/*
 * Draws a numeric keypad of four rows with three keys each: digits 1 to 9, a blank key, 0 and a
 * delete key that shows an icon. Every key press goes to the single callback of KeyboardPanel as a
 * KeyType value, K0 to K9 or BACK. KeyboardButton draws one key and decides from its text and icon
 * whether the key shows anything and can be pressed. Test tags are exposed as resource ids so UI
 * automation can find the panel and its keys.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package cz.teldedex.sts.gui.panel

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.theme.couponBlack
import com.selrevan.design.theme.couponBlackButtonText
import com.selrevan.design.theme.rgLimitKeyboardBorderGrey
import com.selrevan.scene.KeyType

import cz.teldedex.sts.R
import cz.teldedex.sts.gui.rglimits.RGTypography

/**
 * The caller's modifier comes first in the chain, so the full width, white background and tags are
 * added on top of it.
 */
@Composable
internal fun KeyboardPanel(
    modifier: Modifier = Modifier,
    click:(KeyType) -> Unit) {
    // Setting testTagsAsResourceId on the Column covers every testTag in this subtree, including
    // the per-key tags set in KeyboardButton.
    Column(modifier = modifier
        .fillMaxWidth()
        .background(Color.White)
        .semantics { testTagsAsResourceId = true }
        .testTag("cz.teldedex.sts:id/coupon_keynum_panel"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // All twelve keys share this one modifier, so they get the same weight, the same 50 dp
        // height and the same border, and a change here changes every key. Each key draws its 0.5
        // dp border inside its own bounds, so two neighbours make a 1 dp line between them.
        val keyboardButtonModifier = Modifier
            .weight(weight = 1f)
            .height(50.dp)
            .border(
                width = 0.5.dp,
                color = rgLimitKeyboardBorderGrey
            )
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            KeyboardButton(modifier = keyboardButtonModifier, text = "1", click = { click(KeyType.K1) })
            KeyboardButton(modifier = keyboardButtonModifier, text = "2", click = { click(KeyType.K2) })
            KeyboardButton(modifier = keyboardButtonModifier, text = "3", click = { click(KeyType.K3) })
        }
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            KeyboardButton(modifier = keyboardButtonModifier, text = "4", click = { click(KeyType.K4) })
            KeyboardButton(modifier = keyboardButtonModifier, text = "5", click = { click(KeyType.K5) })
            KeyboardButton(modifier = keyboardButtonModifier, text = "6", click = { click(KeyType.K6) })
        }
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            KeyboardButton(modifier = keyboardButtonModifier, text = "7", click = { click(KeyType.K7) })
            KeyboardButton(modifier = keyboardButtonModifier, text = "8", click = { click(KeyType.K8) })
            KeyboardButton(modifier = keyboardButtonModifier, text = "9", click = { click(KeyType.K9) })
        }
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // With no text and no click, this key is disabled. It fills the first cell so that 0
            // lines up under 8.
            KeyboardButton(modifier = keyboardButtonModifier, text = "")
            KeyboardButton(modifier = keyboardButtonModifier, text = "0", click = { click(KeyType.K0) })
            // The delete key has no text, so KeyboardButton gives it no key_ tag, and its tag is
            // added here to the shared modifier for this key only.
            KeyboardButton(
                modifier = keyboardButtonModifier.testTag("cz.teldedex.sts:id/delete_key"),
                icon = R.drawable.ic_back_white_64,
                click = { click(KeyType.BACK) }
            )
        }
    }
}


/**
 * An icon value of 0 means no icon. A key can show both an icon and text, and the icon comes
 * first.
 */
@Composable
fun KeyboardButton(
    modifier: Modifier = Modifier,
    text: String = "",
    @DrawableRes icon: Int = 0,
    click:() -> Unit = {}
){
    // A key with neither text nor icon is a disabled placeholder
    Button(onClick = click, modifier = modifier,
        enabled = text.isNotBlank() || icon !=0 ,
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.White)
        ) {
        if(icon !=0) {
            Icon(painterResource(icon), "", tint = couponBlack)
        }
        // The tag is built from the text, so the key "5" is tagged cz.teldedex.sts:id/key_5.
        if(text.isNotBlank()) {
            Text(
                text = text,
                modifier = Modifier.testTag("cz.teldedex.sts:id/key_$text"),
                color = couponBlackButtonText,
                style = RGTypography.button.copy(fontSize = 20.sp)
            )
        }
    }
}

/**
 * The preview passes a callback that does nothing, so pressing keys has no effect.
 */
@Preview
@Composable
fun KeyboardPanelPreview(){
    KeyboardPanel(click = { })
}
