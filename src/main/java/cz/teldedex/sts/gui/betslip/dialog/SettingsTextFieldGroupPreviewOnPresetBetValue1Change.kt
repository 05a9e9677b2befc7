package cz.teldedex.sts.gui.betslip.dialog

/**
 * Drops every typed value, so preview fields update no state.
 */
internal object SettingsTextFieldGroupPreviewOnChange1 : (String) -> Unit {
    override fun invoke(it: String) {
        // Preview-only fallback.
    }
}
