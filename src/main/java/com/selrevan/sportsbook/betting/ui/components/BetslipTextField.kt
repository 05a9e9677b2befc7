/*
 * A single-line numeric betslip field whose text always comes from the caller while the field
 * keeps its own cursor and selection. On focus it selects all the text and sets a one-shot flag.
 * The next edit event then keeps the whole selection instead of the one the platform reports. A
 * SideEffect clears the flag once the composition that saw it is applied. Edits pass through
 * updateValue, which forwards the text to the caller.
 */
package com.selrevan.sportsbook.betting.ui.components

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import com.selrevan.design.theme.LocalBetslipTypography

@Composable
fun BetslipTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textAlign: TextAlign = TextAlign.Left,
) {
    val focusManager = LocalFocusManager.current
    val isFocused = remember { mutableStateOf(false) }
    val textFieldValue = remember { mutableStateOf(TextFieldValue("")) }
    // Overwriting the text on every recomposition makes the caller's value win over local edits.
    // The selection and composition are carried over from the remembered value.
    textFieldValue.value = textFieldValue.value.copy(text = value)
    val keepWholeSelection = remember { mutableStateOf(false) }
    if (keepWholeSelection.value) {
        // SideEffect runs only after this composition commits, so the flag lives at most one
        // applied frame if no edit consumes it first.
        SideEffect { keepWholeSelection.value = false }
    }
    val baseTheme = LocalBetslipTypography.current
    BasicTextField(
        value = textFieldValue.value,
        onValueChange = {
            textFieldValue.value = updateValue(
                textFieldValue = it,
                onValueChange = onValueChange,
                keepWholeSelection = keepWholeSelection,
            )
        },
        modifier = modifier.onFocusChanged {
            isFocused.value = it.isFocused
            // Select the whole text on focus, clear the selection when focus is lost
            if (it.isFocused) {
                // For example, text "12.5" gets selection 0..4.
                textFieldValue.value =
                    textFieldValue.value.copy(selection = TextRange(0, textFieldValue.value.text.length))
                keepWholeSelection.value = true
            } else {
                textFieldValue.value =
                    textFieldValue.value.copy(selection = TextRange(0, 0))
            }
        },
        enabled = enabled,
        readOnly = false,
        textStyle = baseTheme.body1.copy(color = LocalContentColor.current, textAlign = textAlign),
        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        singleLine = true,
        cursorBrush = SolidColor(LocalContentColor.current),
    )
}

private fun updateValue(
    textFieldValue: TextFieldValue,
    onValueChange: (String) -> Unit,
    keepWholeSelection: MutableState<Boolean>,
): TextFieldValue {
    val text = textFieldValue.text
    // While the flag is set, the reported selection is replaced by the full range. For example,
    // text of length 3 gets 0..3. The flag is reset so this happens once.
    val selection = if (keepWholeSelection.value) {
        keepWholeSelection.value = false
        TextRange(0, textFieldValue.text.length)
    } else {
        textFieldValue.selection
    }
    // The caller is notified on every change event, including selection-only ones, with the
    // unchanged text.
    onValueChange(textFieldValue.text)
    return textFieldValue.copy(text = text, selection = selection)
}
