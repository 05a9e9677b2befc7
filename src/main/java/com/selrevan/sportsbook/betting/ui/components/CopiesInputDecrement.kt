/*
 * Produces a copy count one lower than the current text and reports it with the flag set to true.
 */
package com.selrevan.sportsbook.betting.ui.components

internal class CopiesInputDecrement(
    private val onCopyCountChange: (String, Boolean) -> Unit,
    private val value: String,
) : () -> Unit {
    override fun invoke() {
        val numericValue = value.toIntOrNull()
        // Empty or non-numeric text gives "1", and "3" gives "2".
        val newValue = if (numericValue == null) "1" else (numericValue - 1).toString()
        onCopyCountChange(newValue, true)
    }
}
