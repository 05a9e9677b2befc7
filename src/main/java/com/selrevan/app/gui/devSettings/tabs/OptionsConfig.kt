/*
 * Bundles seven on/off states with a callback for each, so one value carries both the current
 * settings and the way to report changes.
 */
package com.selrevan.app.gui.devSettings.tabs

/**
 * The callbacks follow the same order as the flags; generated equality also compares the callbacks
 * as objects.
 */
internal data class OptionsConfig(
	val isPrimaryEnabled: Boolean,
	val isSecondaryEnabled: Boolean,
	val isSecondaryNeutralEnabled: Boolean,
	val isTertiaryEnabled: Boolean,
	val isIconEnabled: Boolean,
	val isIconShown: Boolean,
	val isDarkMode: Boolean,
	val onPrimaryEnabled: (Boolean) -> Unit,
	val onSecondaryEnabled: (Boolean) -> Unit,
	val onSecondaryNeutralEnabled: (Boolean) -> Unit,
	val onTertiaryEnabled: (Boolean) -> Unit,
	val onIconEnabled: (Boolean) -> Unit,
	val onIconShown: (Boolean) -> Unit,
	val onDarkModeSwitched: (Boolean) -> Unit,
)
