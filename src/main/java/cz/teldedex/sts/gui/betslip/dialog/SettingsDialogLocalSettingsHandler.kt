/*
 * Copies each settings value the dialog reports into a Compose state holder, so readers of that
 * local copy recompose with it.
 */
package cz.teldedex.sts.gui.betslip.dialog

import androidx.compose.runtime.MutableState

import com.selrevan.sportsbook.betting.domain.entity.BettingStoreSettings

internal class SettingsDialogLocalSettingsHandler(
    private val localSettings: MutableState<BettingStoreSettings>,
) : (BettingStoreSettings) -> Unit {
    override fun invoke(settings: BettingStoreSettings) {
        localSettings.value = settings
    }
}
