/*
 * Draws one single-line numeric input with optional trailing text and wires three caller-owned
 * state holders into the focus and value handlers. Gaining focus makes the focus handler select
 * all text and set keepWholeSelection. The value handler clears that flag once the text or
 * selection changes, stores the new value and passes its text to onValueChange. Pressing Done
 * clears focus through the focus manager.
 */
package cz.teldedex.sts.gui.betslip.dialog

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.selrevan.design.theme.LocalStsTypography

internal class SettingsTextFieldContent(
    private val isFocused: MutableState<Boolean>,
    private val value: MutableState<TextFieldValue>,
    private val keepWholeSelection: MutableState<Boolean>,
    private val onValueChange: (String) -> Unit,
    private val dirty: Int,
    private val trailingText: String?,
    private val focusManager: FocusManager,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The field shows value.value, so its text and selection change only when a handler
            // writes to that state.
            BasicTextField(
                value = value.value,
                textStyle = LocalStsTypography.current.body1.copy(color = LocalContentColor.current),
                cursorBrush = SolidColor(LocalContentColor.current),
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                keyboardActions = KeyboardActions(onDone = SettingsTextFieldClearFocusOnDone(focusManager)),
                modifier = Modifier
                    .weight(1f)
                    .onFocusChanged(
                        remember(isFocused, value, keepWholeSelection) {
                            // Remembered by the three state holders, so the same handler is reused
                            // across recompositions until a holder is replaced.
                            SettingsTextFieldFocusHandler(isFocused, value, keepWholeSelection)
                        }
                    ),
                onValueChange = remember(value, keepWholeSelection, onValueChange) {
                    // Also keyed on onValueChange, so a new callback gets a new handler instead of
                    // reaching a stale one.
                    SettingsTextFieldValueChange(onValueChange, keepWholeSelection, value)
                },
                singleLine = true,
            )
            // With null trailingText the row holds only the field, which fills the width through
            // weight(1f).
            if (trailingText != null) {
                Text(text = trailingText, color = LocalContentColor.current)
            }
        }
    }
}
