/*
 * Tracks focus and, on gaining it, selects the whole current text and marks that selection to be
 * kept.
 */
package cz.teldedex.sts.gui.betslip.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

internal class SettingsTextFieldFocusHandler(
    private val isFocused: MutableState<Boolean>,
    private val value: MutableState<TextFieldValue>,
    private val keepWholeSelection: MutableState<Boolean>,
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        isFocused.value = focusState.isFocused
        // For text "25" the selection becomes TextRange(0, 2); losing focus only updates isFocused
        // and leaves the selection and the flag as they were.
        if (focusState.isFocused) {
            val text = value.value.text
            value.value = value.value.copy(selection = TextRange(0, text.length))
            keepWholeSelection.value = true
        }
    }
}
