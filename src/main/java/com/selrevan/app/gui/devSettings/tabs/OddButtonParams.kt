package com.selrevan.app.gui.devSettings.tabs

/**
 * Equality compares all seven fields.
 */
internal data class OddButtonParams(
    val name: String,
    val oddValue: Double,
    val isEnabled: Boolean,
    val isSelected: Boolean,
    val isWin: Boolean,
    val prevOddValues: Double,
    val lastChange: Long,
)
