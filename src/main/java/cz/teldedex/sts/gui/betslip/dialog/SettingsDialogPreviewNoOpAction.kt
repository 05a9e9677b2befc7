/*
 * Empty dialog callback, used where only a preview renders the dialog.
 */
package cz.teldedex.sts.gui.betslip.dialog

internal object SettingsDialogPreviewNoOpAction : () -> Unit {
    override fun invoke() {
        // Preview-only fallback.
    }
}
