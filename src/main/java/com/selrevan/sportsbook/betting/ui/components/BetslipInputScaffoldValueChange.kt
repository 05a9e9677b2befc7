/*
 * Wraps a value-change callback so that each edit is passed through formatInputValue, forwarded
 * with its flag unchanged, and then clears the select-all-text state.
 */
package com.selrevan.sportsbook.betting.ui.components

import androidx.compose.runtime.MutableState

import com.selrevan.sportsbook.betting.domain.util.formatInputValue

internal class BetslipInputScaffoldValueChange(
    private val onValueChange: (String, Boolean) -> Unit,
    private val selectAllText: MutableState<Boolean>
) : (String, Boolean) -> Unit {
    override fun invoke(newValue: String, flag: Boolean) {
        val formattedValue = formatInputValue(newValue, true)
        onValueChange(formattedValue, flag)
        // Cleared on every edit, and only after the callback has run.
        selectAllText.value = false
    }
}
