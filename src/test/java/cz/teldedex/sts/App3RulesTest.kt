package cz.teldedex.sts

import com.selrevan.app.integration.domain.entity.LiveStartType
import com.selrevan.app.integration.domain.entity.Settings
import com.selrevan.app.tool.BuildVersionComparator
import com.selrevan.app.ui.settings.SettingsViewState
import com.selrevan.app.ui.settings.toSettingInputs
import com.selrevan.app.ui.settings.visibilityChange
import com.selrevan.core.domain.model.configuration.valueObject.DashboardVariant
import com.selrevan.sportsbook.choice.integration.domain.entity.League
import com.selrevan.sportsbook.choice.integration.domain.valueObject.LeagueBackground
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The rules under the App 3.0 jobs of App3JobsTest: who sees which setting, and when an update is offered; and which
 * leagues the sports' popular leagues take as top.
 */
class App3RulesTest {
    private val stored = Settings(pinEnabled = false, useFingerPrint = true, showInfoNumber = false,
        useWinningsNotification = true, liveStartType = LiveStartType.TRACKER, dashBoardVariant = DashboardVariant.NOT_DEFINED)

    /** Visible: PIN, fingerprint, info number, winnings, live start. */
    private fun visible(logged: Boolean, newLogin: Boolean, app30: Boolean, incomplete: Boolean): List<Boolean> {
        val fromStore = stored.toSettingInputs(logged, newLogin, app30, incomplete)
        // the login check arriving later (SettingsViewModel) must show the same
        val afterLogin = SettingsViewState.INITIAL.settingInputs.copy(pinEnabled = fromStore.pinEnabled).visibilityChange(logged, newLogin, app30, incomplete)
        assertEquals(fromStore.useFingerPrint.isVisible, afterLogin.useFingerPrint.isVisible)
        return with(fromStore) { listOf(pinEnabled, useFingerPrint, showInfoNumber, useWinningsNotification).map { it.isVisible } + liveStartType.isVisible }
    }

    @Test fun settingsShownByLoginAndAccount() {
        assertEquals(listOf(false, true, true, true, true), visible(logged = true, newLogin = false, app30 = true, incomplete = false))
        assertEquals(listOf(false, false, true, true, true), visible(logged = true, newLogin = false, app30 = true, incomplete = true))
        assertEquals(listOf(true, false, true, true, true), visible(logged = true, newLogin = false, app30 = false, incomplete = false)) // PIN off: no fingerprint
        assertEquals(listOf(false, false, false, true, true), visible(logged = false, newLogin = true, app30 = true, incomplete = false))
    }

    @Test fun updateOfferedForANewerBuildOnly() {
        val c = BuildVersionComparator()
        assertTrue(c.compare("1.9", "1.10") < 0) // by number, not by text
        assertEquals(0, c.compare("1.2", "1.2.0"))
        assertTrue(c.compare("2.78.1767_3b88", "2.78.1800") < 0)
        assertTrue(c.compare("2.79", "2.78.1800") > 0)
    }

    /** Ekstraklasa and Ligue 1 (their ids as LeagueBackground gives them) are top leagues. */
    @Test fun ekstraklasaAndLigue1AreTopLeagues() {
        for (l in listOf(LeagueBackground.SOCCER_PL_EXTRAKLASA, LeagueBackground.SOCCER_FR_1_LIGUE))
            assertTrue(l.name, League(l.id, l.id, l.name, 0, 0, 0).isTopLeague)
    }
}
