package com.selrevan.app.gui.devSettings.tabs

/**
 * Visible only in this file; equality compares all seven fields.
 */
private data class OddButtonParams(
    val name: String,
    val oddValue: Double,
    val isEnabled: Boolean,
    val isSelected: Boolean,
    val isWin: Boolean,
    val prevOddValues: Double,
    val lastChange: Long,
)
