/*
 * Discards edits to the first preset bet value in a preview.
 */
package cz.teldedex.sts.gui.betslip.dialog

internal object SettingsTextFieldGroupPreviewOnPresetBetValue1Change : (String) -> Unit {
    override fun invoke(it: String) {
        // Preview-only fallback.
    }
}
