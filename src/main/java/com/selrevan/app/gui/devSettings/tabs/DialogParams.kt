package com.selrevan.app.gui.devSettings.tabs

/**
 * Parameter object that holds dialog options.
 * Immutable data class.
 */
internal data class DialogParams(
    val title: String,
    val contentText: String,
    val isLightMode: Boolean,
    val isSideBySide: Boolean,
    val isTitleCentered: Boolean,
    val isCloseActionShown: Boolean
)
