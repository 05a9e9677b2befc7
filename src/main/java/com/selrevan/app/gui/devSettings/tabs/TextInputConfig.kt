package com.selrevan.app.gui.devSettings.tabs

/**
 * Equality also compares the four callbacks, which for lambdas is by
 * reference.
 */
internal data class TextInputConfig(
    val primaryText: String,
    val secondaryText: String,
    val neutralText: String,
    val tertiaryText: String,
    val onPrimaryTextChanged: (String) -> Unit,
    val onSecondaryTextChanged: (String) -> Unit,
    val onNeutralTextChanged: (String) -> Unit,
    val onTertiaryTextChanged: (String) -> Unit
)
