/*
 * Opens the settings screen, choosing the new or old settings fragment by the allowedNewSettings
 * flag in the app info.
 */
package cz.teldedex.sts.tool

import com.selrevan.app.gui.settings.SettingsFragment
import cz.teldedex.sts.App
import cz.teldedex.sts.fragment.OldSettingsFragment

object SettingsNavigator {

    fun openSettings() {
        if (App.data.appInfo.allowedNewSettings)
            App.screen.contentOpen(SettingsFragment::class.java, null)
        else
            App.screen.contentOpen(OldSettingsFragment::class.java, null)
    }

}
