/*
 * Writes each edit from the text field into shared state and passes the text on.
 */
package cz.teldedex.sts.gui.betslip.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class SettingsTextFieldValueChange(
    private val onValueChange: (String) -> Unit,
    private val keepWholeSelection: MutableState<Boolean>,
    private val value: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        // Compared before value is overwritten: a different text or selection, such as a tap
        // moving the cursor, drops keepWholeSelection, while an identical value keeps it.
        val changed = it.text != value.value.text || it.selection != value.value.selection
        if (changed) {
            keepWholeSelection.value = false
        }
        value.value = it
        // Runs even when nothing changed, so the callback may receive the same text again.
        onValueChange(it.text)
    }
}
