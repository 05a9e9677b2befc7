package com.selrevan.sportsbook.betting.domain.entity

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Config for showing keyboard
 *
 * @param open If `true`, keyboard is visible
 * @param showPresetValues if `false`, [shownPresetValues] is set to empty list
 * @param presetValues values shown as preset values
 * @param decimal if `true`, keyboard is shown as decimal, else only integers
 * @param applyAll if `true`, the apply-all option is enabled
 * @param layout This specifies the layout according to which the buttons will be displayed
 */
data class KeyboardConfig(
    val open: Boolean,
    val showPresetValues: Boolean = true,
    val presetValues: ImmutableList<String> = persistentListOf(),
    val decimal: Boolean = true,
    val applyAll: Boolean = false,
    val layout: KeyboardLayout = KeyboardLayout.Default
) {

    /**
     * Values that are finally shown as preset
     */
    val shownPresetValues: ImmutableList<String> = if (showPresetValues.not()) {
        // Computed once at construction (copy() reruns it) and left out of equals and hashCode,
        // since it is not a constructor property.
        persistentListOf()
    } else {
        // presetValues stays untouched while hidden, so switching showPresetValues back restores
        // the same list.
        presetValues
    }
}
