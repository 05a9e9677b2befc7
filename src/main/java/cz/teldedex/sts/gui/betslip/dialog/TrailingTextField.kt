/*
 * Lays out a single-line BasicTextField and an optional trailing Text in one Row. The caller owns
 * the TextFieldValue and receives edits through onValueChange, while focus changes go to
 * onFocusChange.
 */
package cz.teldedex.sts.gui.betslip.dialog

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.TextFieldValue

/**
 * A one-line text field with [trailingText] (when given) drawn after the input, a "/" before it
 * when [showSlash], in the surrounding text style and content colour.
 */
@Composable
fun TrailingTextField(
    textFieldValue: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit?,
    onFocusChange: (FocusState) -> Unit,
    trailingText: String?,
    showSlash: Boolean,
    modifier: Modifier = Modifier,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    // One style, the ambient text style recoloured with the ambient content colour, is shared by
    // the input, the cursor brush and the suffix so they match.
    val style = LocalTextStyle.current.copy(color = LocalContentColor.current)
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the field all width left after the trailing text, keeping the suffix at
        // the right end.
        BasicTextField(
            value = textFieldValue,
            onValueChange = { onValueChange(it) },
            modifier = Modifier.weight(1f).onFocusChanged(onFocusChange),
            textStyle = style,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            cursorBrush = SolidColor(style.color),
        )
        if (trailingText != null) {
            // Example: trailingText "100" with showSlash gives "/100"; an empty string still draws
            // a Text, only null draws none.
            Text(text = if (showSlash) "/$trailingText" else trailingText, style = style)
        }
    }
}
