/*
 * Renders an error message as a rounded dark card in one column: a centered header, the body text,
 * a divider, and a localized "ok" action that calls the supplied callback. The column stacks those
 * pieces top to bottom, and only the body's top padding depends on the inputs. Three previews show
 * the card alone, inside a white box, and with a long, line-broken body.
 */
package cz.teldedex.sts.gui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.theme.customBetAction
import com.selrevan.design.theme.customBetDialogBg
import com.selrevan.design.theme.customBetDialogDivider
import com.selrevan.design.theme.superMolotNeueExp
import cz.teldedex.sts.R

/**
 * Draws no scrim or window of its own; the caller places it and handles dismissal through
 * onOkClick, which fires only on a tap of the "ok" text.
 */
@Deprecated("Use Design System library")
@Composable
fun CustombetErrorDialog(
    header: String,
    text: String,
    onOkClick: () -> Unit
) {
    // Clip comes before background so the fill takes the 14dp rounded shape, and the top padding
    // comes after it so the gap is filled too.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(14.dp))
            .background(customBetDialogBg)
            .padding(top = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header is always laid out, even when blank; it then adds only its line height.
        Text(
            text = header,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = superMolotNeueExp,
                lineHeight = 22.sp
            )
        )

        // The 5dp gap appears only when both strings have non-whitespace text: header "header"
        // with text "some text" gives 5dp, while header "" with text "x" gives 0dp.
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(
                    top = if (text.isNotBlank() && header.isNotBlank()) 5.dp else 0.dp,
                    bottom = 16.dp
                ),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = superMolotNeueExp,
                lineHeight = 18.sp
            )
        )

        Divider(
            color = customBetDialogDivider,
            thickness = 1.dp
        )

        // Clickable precedes padding, so the whole 16dp padded area takes taps, not just the
        // glyphs.
        Text(
            text = stringResource(R.string.ok),
            modifier = Modifier
                .clickable(onClick = { onOkClick() })
                .padding(vertical = 16.dp, horizontal = 16.dp),
            color = customBetAction,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = superMolotNeueExp,
                lineHeight = 22.sp
            )
        )
    }
}


@Preview(showBackground = false)
@Composable
private fun Dialog() {
    CustombetErrorDialog(header = "header", text = "some text") {
    }
}

@Preview(backgroundColor = 0xFFecedf1)
@Composable
private fun DialogOnBackground() {
    // The white box makes the card's rounded corners visible against a contrasting backdrop.
    Box(modifier = Modifier.background(Color.White)) {
        CustombetErrorDialog(header = "header", text = "some text") {
        }
    }
}

@Preview(showBackground = false)
@Composable
private fun DialogLongText() {
    // The body's embedded newline forces one break, and the long line wraps inside the 16dp side
    // padding.
    CustombetErrorDialog(
        header = "header",
        text = "some text that is very long and should contain linebreaks\nand one is enforced"
    ) {
    }
}
