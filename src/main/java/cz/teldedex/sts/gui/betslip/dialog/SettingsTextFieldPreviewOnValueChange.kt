/*
 * Ignores text changes, so a previewed field needs no real handler.
 */
package cz.teldedex.sts.gui.betslip.dialog

internal object SettingsTextFieldPreviewOnValueChange : (String) -> Unit {
    override fun invoke(it: String) {
        // Preview-only fallback.
    }
}
