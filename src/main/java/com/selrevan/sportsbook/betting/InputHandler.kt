/*
 * Edits an amount string from keypad presses and reports each result through a callback.
 * updateValue seeds the current text and its cap, and onSelect registers the callback and arms
 * select-all mode. onKeyPressed then refreshes the cap and sends the key to an edit routine, which
 * rewrites value and calls valueChanged. Only CONFIRM reports with commit set to true. Until
 * onSelect has been called, edits still change value but nobody is notified.
 */
package com.selrevan.sportsbook.betting

import com.selrevan.sportsbook.betting.domain.util.currencyToDouble
import com.selrevan.sportsbook.betting.domain.util.splitDecimal

class InputHandler {
    private var allSelectMode: Boolean = false
    /**
     * Set by every onSelect and cleared by the first backspace or digit, but acted on only when
     * allSelectMode is true.
     */
    private var selectAllText: Boolean = false
    private var onValueChange: ((String, Boolean) -> Unit)? = null
    private var value: String = ""
    private var maxValue: String = ""

    companion object {
        private const val COMMA_2 = ','
        private const val DECIMALS = 2
    }


    fun updateValue(value: String, maxValue: String) {
        this.value = value
        this.maxValue = maxValue
    }

    fun onSelect(onValueChange: (String, Boolean) -> Unit, allSelectMode: Boolean = false) {
        this.onValueChange = onValueChange
        this.allSelectMode = allSelectMode
        selectAllText = true
    }

    fun onKeyPressed(action: KeyAction, maxValue: String) {
        this.maxValue = maxValue

        when (action) {
            KeyAction.CONFIRM -> valueChanged(true)
            KeyAction.COMMA -> addComma()
            KeyAction.BACKSPACE -> removeChar()
            is KeyAction.NUMBER -> addChar(action.num)
            is KeyAction.PREDEFINED -> setPredefinedValue(action.predefined)
        }
    }

    private fun removeChar() {
        // In select-all mode the first backspace clears to "0"; otherwise removing the last char,
        // as in "7", also yields "0", so value never becomes empty.
        value = if (allSelectMode && selectAllText) {
            selectAllText = false
            "0"
        } else if (value.length > 1) value.dropLast(1)
        else "0"
        valueChanged()

    }

    private fun addComma() {
        // Only one decimal separator is allowed, so a second comma is ignored; on empty input the
        // result is "0,".
        if (COMMA_2 in value)
            return
        if (value.isEmpty()) value = "0${COMMA_2}"
        else value += COMMA_2
        valueChanged()
    }

    private fun addChar(c: Char) {
        val newValue = addToCurrentValue(c)
        // A digit that pushes the amount above maxValue is replaced by maxValue itself; an empty
        // maxValue means no cap.
        value = if (isMoreThanMax(newValue)) {
            maxValue
        } else newValue
        valueChanged()
    }

    private fun isMoreThanMax(newValue: String): Boolean {
        return maxValue.isNotEmpty() && newValue.currencyToDouble() > maxValue.currencyToDouble()
    }

    private fun addToCurrentValue(c: Char): String {
        // A lone "0" and a freshly selected value are discarded, so the typed digit replaces them
        // rather than being appended.
        return value
            .emptyIfZero()
            .emptyIfAllSelectMode()
            .dropLastDecimal() + c
    }

    private fun String.emptyIfZero(): String {
        return if (this == "0") "" else this
    }

    private fun String.emptyIfAllSelectMode(): String {
        return if (allSelectMode && selectAllText) {
            selectAllText = false
            ""
        } else this
    }

    private fun String.dropLastDecimal(): String {
        val (_, decimals) = this.splitDecimal()

        // At two decimals the last one is overwritten, e.g. "12,50" plus '3' becomes "12,53".
        return if ((decimals?.length ?: 0) >= DECIMALS) this.dropLast(1)
        else this
    }

    private fun setPredefinedValue(predefinedValue: String) {
        value = predefinedValue
        valueChanged()
    }

    private fun valueChanged(commit: Boolean = false) {
        // Does nothing while no callback has been registered.
        onValueChange?.invoke(value, commit)
    }
}
