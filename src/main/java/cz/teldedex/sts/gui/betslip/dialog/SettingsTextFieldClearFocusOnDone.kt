/*
 * Handles the keyboard Done action by clearing focus, which ends editing and sends the field an
 * unfocused state through its focus-change callback.
 */
package cz.teldedex.sts.gui.betslip.dialog

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class SettingsTextFieldClearFocusOnDone(
    private val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
