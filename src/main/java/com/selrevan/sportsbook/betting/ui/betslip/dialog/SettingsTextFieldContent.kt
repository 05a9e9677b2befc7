/*
 * Draws a padded row holding a single-line numeric text field and optional trailing text, with the
 * field's text, selection and focus flag kept in MutableState holders owned by the caller. Each
 * edit is passed to SettingsTextFieldUpdateValue along with the value state, keepWholeSelection
 * and the caller's onValueChange. Gaining focus selects the whole text and sets
 * keepWholeSelection, so that update function receives the flag the focus handler set. Pressing
 * Done clears focus through the given FocusManager.
 */
package com.selrevan.sportsbook.betting.ui.betslip.dialog

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.selrevan.design.theme.LocalStsTypography

@Composable
private fun SettingsTextFieldContent(
    isFocused: MutableState<Boolean>,
    value: MutableState<TextFieldValue>,
    keepWholeSelection: MutableState<Boolean>,
    onValueChange: (String) -> Unit,
    trailingText: String?,
    focusManager: FocusManager
) {
    Row(
        modifier = Modifier.padding(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text and the cursor both use the ambient content color, so the field follows the
        // color its container provides.
        val textStyle = LocalStsTypography.current.body1.copy(color = LocalContentColor.current)

        BasicTextField(
            value = value.value,
            onValueChange = {
                SettingsTextFieldUpdateValue(
                    updatedValue = it,
                    onValueChange = onValueChange,
                    keepWholeSelection = keepWholeSelection,
                    value = value
                )
            },
            modifier = Modifier
                .weight(1f)
                .onFocusChanged { focusState ->
                    isFocused.value = focusState.isFocused

                    // Select the whole text when the field gains focus
                    if (focusState.isFocused) {
                        // The range runs from 0 to the text length; for "25" it is TextRange(0,
                        // 2), covering both digits.
                        value.value = value.value.copy(
                            selection = TextRange(0, value.value.text.length)
                        )
                        // SettingsTextFieldUpdateValue receives this flag with the next edit.
                        keepWholeSelection.value = true
                    }
                },
            readOnly = false,
            textStyle = textStyle,
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            singleLine = true,
            cursorBrush = SolidColor(LocalContentColor.current)
        )

        // With null trailing text the row holds only the field, which takes the full width through
        // its weight.
        if (trailingText != null) {
            Text(
                text = trailingText,
                color = LocalContentColor.current
            )
        }
    }
}
