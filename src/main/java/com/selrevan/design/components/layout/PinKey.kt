/*
 * Draws one flat, round PIN pad button for a single character and hands that character back to the
 * caller when pressed. SpecialKeys.fromCharValue classifies the character, and the result chooses
 * between showing it as text and showing one of two drawable icons. The previews render the button
 * inside Showcase with different characters.
 */
package com.selrevan.design.components.layout

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.components.tooling.Showcase
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral1000
import com.selrevan.gui.R

/**
 * The key goes back unchanged through onClick, so one handler can serve a whole pad, and keySize
 * sets both width and height.
 */
@Composable
fun PinKey(
    key: Char,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle(
        fontFamily = inter,
        fontWeight = FontWeight.W600,
        fontSize = 24.sp
    ),
    onClick: (Char) -> Unit = {},
    keySize: Dp = 56.dp
) {
    // All three elevations are zero, so the button stays flat when pressed or disabled. The 200.dp
    // corner radius is more than half the default 56.dp size, so the shape draws as a circle.
    Button(
        onClick = { onClick(key) },
        modifier = modifier.size(keySize),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = neutral1000
        ),
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            disabledElevation = 0.dp
        ),
        shape = RoundedCornerShape(200.dp)
    ) {
        when (SpecialKeys.fromCharValue(key)) {
            // NOT_SUPPORTED and ZERO both print the raw character, so a key that is not classified
            // still shows a label.
            SpecialKeys.NOT_SUPPORTED,
            SpecialKeys.ZERO -> Text(
                text = key.toString(),
                style = textStyle,
                color = neutral100
            )

            // This icon and the other icon have a null contentDescription, so accessibility
            // services get no label for these keys.
            SpecialKeys.BACKSPACE -> Icon(
                painter = painterResource(id = R.drawable.ic_backspace_key),
                modifier = Modifier.size(24.dp),
                tint = neutral100,
                contentDescription = null
            )

            SpecialKeys.BIOMETRIC -> Icon(
                painter = painterResource(id = R.drawable.ic_fingeprint_key),
                modifier = Modifier.size(24.dp),
                tint = neutral100,
                contentDescription = null
            )
        }
    }
}

@Preview
@Composable
fun PinKeyPreview() {
    Showcase {
        PinKey(key = '1')
    }
}

@Preview
@Composable
fun EmptyPinKeyPreview() {
    Showcase {
        PinKey(key = ' ')
    }
}

@Preview
@Composable
fun BiometricPinKeyPreview() {
    Showcase {
        PinKey(key = 'B')
    }
}

@Preview
@Composable
fun BackspacePinKeyPreview() {
    Showcase {
        PinKey(key = 'D')
    }
}

/**
 * 0.digitToChar() yields the character '0'.
 */
@Preview
@Composable
fun ZeroPinKeyPreview() {
    Showcase {
        PinKey(key = 0.digitToChar())
    }
}

@Preview
@Composable
fun NotSupportedPinKeyPreview() {
    Showcase {
        PinKey(key = 'C')
    }
}
