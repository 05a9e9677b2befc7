package cz.teldedex.sts

import android.content.Intent
import com.google.firebase.FirebaseApp
import com.selrevan.app.App3Activity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The App 3.0 betslip, my bets and ticket detail against the stand-in backend, after the app's start and App3Activity as the host starts it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class App3BettingTest {
    companion object {
        private var backend: Process? = null
        @BeforeClass @JvmStatic fun up() { backend = StandInBackend.start() }
        @AfterClass @JvmStatic fun down() { backend?.destroy(); backend?.waitFor() }
    }

    private lateinit var a: App3Activity

    @Test fun app3Betting() {
        try {
            val main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            org.robolectric.shadows.ShadowLog.stream = System.out
            a = AppDriver.open(App3Activity::class.java, Intent(main, App3Activity::class.java))
            login()
            AppDriver.waitForText(a, "Liverpool")
            AppDriver.idle(2000)
            println("TEXTS: " + AppDriver.texts(a))
            AppDriver.tap(a, "1.30")
            AppDriver.tap(a, "Betslip bet button place bet")
            AppDriver.idle(8000)
            println("TEXTS2: " + AppDriver.texts(a))
            val root = App3Activity::class.java.getDeclaredField("applicationComponent").apply { isAccessible = true }
                .get(a).let { (it as com.selrevan.app.ui.application.ApplicationComponent).rootNavigationComponent }
            println("STATE: " + root.betslipComponent.viewState.value)
            println("VMSTATE: " + (root.betslipComponent as com.selrevan.sportsbook.betting.ui.betslip.BetslipComponentImpl).viewModel.viewModelState.value)
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }

    private fun login() {
        AppDriver.tap(a, "Header v2 log in")
        AppDriver.type(a, "Login text mail", "jan@mail.example")
        AppDriver.type(a, "Login text password", "Tajne123")
        AppDriver.tap(a, "Login btn login")
        AppDriver.waitForText(a, "Set pin title")
        AppDriver.tap(a, "Biometric sheet dismiss")
        AppDriver.waitFor("set PIN closed") { if (AppDriver.shows(a, "Set pin title")) null else true }
        AppDriver.waitForText(a, "250,00 zł")
    }
}
