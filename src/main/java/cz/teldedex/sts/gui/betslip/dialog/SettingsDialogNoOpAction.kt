/*
 * Dialog callback that ignores its action, for callers needing no response.
 */
package cz.teldedex.sts.gui.betslip.dialog

internal object SettingsDialogNoOpAction : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
