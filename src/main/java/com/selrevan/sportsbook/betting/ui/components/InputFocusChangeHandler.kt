package com.selrevan.sportsbook.betting.ui.components

import androidx.compose.ui.focus.FocusState

/**
 * initialized is fixed at construction, so a new handler is needed when it changes.
 */
internal class InputFocusChangeHandler(
    private val initialized: Boolean,
    private val onFocus: (Boolean) -> Unit
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // Focus changes are only reported once the input is initialized.
        if (!initialized) return
        // Only isFocused is forwarded.
        onFocus(focusState.isFocused)
    }
}
