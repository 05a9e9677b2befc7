package cz.teldedex.sts

import android.content.Intent
import com.google.firebase.FirebaseApp
import com.selrevan.app.App3Activity
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * App 3.0's settings with the new login design off (the PIN switch shows) and the developer settings' server
 * environment, against a stand-in that offers a second server (same addresses).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class App3SettingsJobsTest {
    companion object {
        @JvmField @ClassRule val backend = AppDriver.Backend(
            """stub.remoteconfig={"namespaces":{"firebase":{"allowedNewLoginDesign":false}}}""",
            """stub.appinfo={"servers":[{"id":"test_any","name":"Testowy","shortname":"TEST","istest":"true","accounts":[],""" +
                """"apiurl":"https://api.bookmaker.example","liveurl":"https://spoon.bookmaker.example","socketurl":"https://ws.bookmaker.example"}]}""")
    }

    private lateinit var a: App3Activity

    @Test fun app3SettingsJobs() {
        try {
            val main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            a = AppDriver.open(App3Activity::class.java, Intent(main, App3Activity::class.java))
            AppDriver.waitForText(a, "Header v2 log in")
            AppDriver.idle(2000) // as App3AuthJobsTest: the logged-out shell's first client-info fetches pass
            AppDriver.app3Login(a, "jan@mail.example", "Tajne123", keepPin = true)
            AppDriver.setPin(a, "1357")
            pinSetting()
            serverEnvironment()
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }

    /** The settings' PIN switch shows the PIN set at login; off is stored; on again opens set PIN. */
    private fun pinSetting() {
        AppDriver.tap(a, "250,00 zł")
        AppDriver.tap(a, "Ustawienia")
        AppDriver.waitForText(a, "Use pin")
        assertEquals(true, AppDriver.checked(a, "Use pin"))
        AppDriver.toggle(a, "Use pin")
        AppDriver.waitFor("the PIN switch off") { if (AppDriver.checked(a, "Use pin")) null else true }
        AppDriver.toggle(a, "Use pin")
        AppDriver.waitForText(a, "Set pin title")
    }

    /** Another server environment is picked (then a logout that, with the old login design, keeps App 3.0's tokens); opened again, developer settings show the stored one. */
    private fun serverEnvironment() {
        AppDriver.app3DevSettings(a)
        AppDriver.waitForText(a, "Testowy")
        assertEquals(false, AppDriver.checked(a, "Testowy"))
        AppDriver.toggle(a, "Testowy")
        AppDriver.waitFor("Testowy picked") { if (AppDriver.checked(a, "Testowy")) true else null }
        AppDriver.waitFor("developer settings closed by back") {
            a.onBackPressedDispatcher.onBackPressed(); AppDriver.idle(300)
            if (AppDriver.shows(a, "Testowy")) null else true
        }
        AppDriver.app3DevSettings(a) // a release build (BuildConfig.DEBUG false) keeps production: the store refuses the pick
        AppDriver.waitForText(a, "Testowy")
        assertEquals(true, AppDriver.checked(a, "Produkcja"))
        assertEquals(false, AppDriver.checked(a, "Testowy"))
    }
}
