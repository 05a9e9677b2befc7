/*
 * Models whether an oppty number is shown, and create turns the input flags into Disabled or
 * Enabled.
 */
package cz.teldedex.sts.gui.betting

sealed class OpptyNumberSettings {
	object Disabled : OpptyNumberSettings()
	class Enabled(
		val text: String,
		val sizeOverride: Int?,
	) : OpptyNumberSettings()

	companion object {
		fun create(
			shouldBeEnabled: Boolean,
			text: String? = null,
			kioskMode: Boolean,
		): OpptyNumberSettings {
			// Disabled results when the flag is off or the text is null or empty; kiosk mode adds
			// a size of 19.
			return when {
				shouldBeEnabled.not() -> Disabled
				text.isNullOrEmpty() -> Disabled
				else -> Enabled(
					text = text,
					sizeOverride = if (kioskMode.not()) null else 19
				)
			}
		}
	}
}
