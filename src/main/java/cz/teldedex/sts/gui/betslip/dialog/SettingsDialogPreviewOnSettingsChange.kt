/*
 * Accepts a changed settings value and discards it, so a preview renders the dialog without
 * storing anything.
 */
package cz.teldedex.sts.gui.betslip.dialog

import com.selrevan.sportsbook.betting.domain.entity.BettingStoreSettings

internal object SettingsDialogPreviewOnSettingsChange : (BettingStoreSettings) -> Unit {
    override fun invoke(settings: BettingStoreSettings) {
        // Preview-only fallback.
    }
}
