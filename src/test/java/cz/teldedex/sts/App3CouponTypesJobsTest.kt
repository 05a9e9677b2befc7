package cz.teldedex.sts

import android.content.Intent
import com.google.firebase.FirebaseApp
import com.selrevan.app.App3Activity
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The App 3.0 betslip's safe bet, against the stand-in backend: the app starts, the host starts App3Activity,
 * jan logs in from the header (as in App3BettingTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class App3CouponTypesJobsTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    private lateinit var a: App3Activity

    /**
     * The eight home wins of I liga (1.93 each, 192.5 in all: each at most 2.0, together above 175) make an ako coupon;
     * the betslip's dots menu opens the safe bet, whose rules are met: its message tells the stake (2 zł) and the
     * safe bet's win (10 x the stake less the 12 % tax), and its button turns it on.
     */
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class)
    @Test fun safeBetFromTheDotsMenu() {
        try {
            val main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            AppDriver.noInfiniteAnimations()
            a = AppDriver.open(App3Activity::class.java, Intent(main, App3Activity::class.java))
            AppDriver.app3Login(a, "jan@mail.example", "Tajne123")
            AppDriver.waitForText(a, "250,00 zł")
            AppDriver.tap(a, "Bottom nav sports")
            AppDriver.tap(a, "Piłka nożna")
            AppDriver.tap(a, "I liga")
            AppDriver.pickOdds(a, "1.93", 8)
            AppDriver.tapDescribed(a, "dots")
            AppDriver.tap(a, "Betslip action open safebet")
            AppDriver.waitForText(a, "Dialog safebet valid message 2,00 zł 17,60 zł")
            AppDriver.tapEnabled(a, "Dialog safebet turn on")
            AppDriver.waitForText(a, "Betslip notification safebet active")
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }
}
