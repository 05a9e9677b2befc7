/*
 * Wraps the Material 3 outlined text field in the design system's fixed colour set and passes
 * value, callbacks, slots, keyboard and visual options straight through. The error flag turns both
 * the border and the label red. Focus is attached only when a requester is supplied.
 */
package com.selrevan.design.components.texts

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral400
import com.selrevan.design.theme.neutral600
import com.selrevan.design.theme.orange300
import com.selrevan.design.theme.red300

/**
 * Outlined text input of the design system: light text on the dark theme, an orange border while
 * focused and a red one when [withError] is set; [focusRequester], when given, lets the caller
 * move the focus into the field.
 */
@Composable
fun TextInputField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    singleLine: Boolean = false,
    withError: Boolean = false,
    textStyle: TextStyle = TextStyle.Default,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    suffix: (@Composable () -> Unit)? = null,
    focusRequester: FocusRequester? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    // The focus requester is chained after the caller's modifier, so callers need not add it
    // themselves; without one, the modifier passes through unchanged. Text colour stays neutral100
    // whether the field is focused, unfocused or in error, so only the border, label and cursor
    // show state. The border is orange300 when focused and neutral600 otherwise. When withError is
    // true, the border and label are red300 even while focused. Otherwise the label stays
    // neutral400 regardless of focus.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = if (focusRequester != null) modifier.focusRequester(focusRequester) else modifier,
        textStyle = textStyle,
        label = label,
        placeholder = placeholder,
        trailingIcon = trailingIcon,
        suffix = suffix,
        isError = withError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = neutral100,
            unfocusedTextColor = neutral100,
            errorTextColor = neutral100,
            cursorColor = orange300,
            focusedBorderColor = orange300,
            unfocusedBorderColor = neutral600,
            errorBorderColor = red300,
            focusedLabelColor = neutral400,
            unfocusedLabelColor = neutral400,
            errorLabelColor = red300,
        ),
    )
}
