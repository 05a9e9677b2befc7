package cz.teldedex.sts

import android.content.Intent
import com.google.firebase.FirebaseApp
import com.selrevan.app.App3Activity
import com.selrevan.app.SharedRes
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** App 3.0 my bets after a bet: cashout of the active ticket, against the stand-in backend. One start: one test. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class App3MyBetsJobsTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend().also { ShadowLog.stream = System.out } }

    private lateinit var a: App3Activity

    @Test fun app3MyBets() {
        try {
            val main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            noInfiniteAnimations()
            a = AppDriver.open(App3Activity::class.java, Intent(main, App3Activity::class.java))
            login()
            bet()
            cashout()
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }

    @OptIn(androidx.compose.ui.InternalComposeUiApi::class)
    private fun noInfiniteAnimations() = androidx.compose.ui.platform.WindowRecomposerPolicy.setFactory {
        it.createLifecycleAwareWindowRecomposer(object : androidx.compose.ui.platform.InfiniteAnimationPolicy {
            override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = kotlinx.coroutines.awaitCancellation()
        })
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

    /** Whether the Compose element showing [text] is enabled (a disabled one has no click of its own). */
    private fun enabled(text: String) = AppDriver.nodes(a)
        .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        ?.let { n -> generateSequence(n) { it.parent }.first { SemanticsActions.OnClick in it.config || SemanticsProperties.Disabled in it.config } }
        ?.let { SemanticsProperties.Disabled !in it.config } ?: false

    /** Liverpool's home win (1.30), 2 zł: a live ticket whose cashout the stand-in values at 2 x 1.30 x 0.9 / 1.30 = 1.80. */
    private fun bet() {
        AppDriver.tap(a, "1.30")
        AppDriver.waitForText(a, "2,28 zł")
        AppDriver.waitFor("the bet button enabled") { enabled("Betslip bet button place bet").takeIf { it } }
        AppDriver.tap(a, "Betslip bet button place bet")
        AppDriver.waitForText(a, "Betslip result title", 60)
        AppDriver.waitForText(a, "248,00 zł")
    }

    /** My bets' active ticket offers its cashout; the sheet's confirm cashes it out and the balance gets 1,80 zł. */
    private fun cashout() {
        AppDriver.tap(a, "248,00 zł")
        AppDriver.tap(a, "Moje zakłady")
        AppDriver.tap(a, AppDriver.shared(a, SharedRes.strings.ticket_cashout))
        AppDriver.tap(a, "Cashout main confirm 1.80")
        AppDriver.waitForText(a, "Cashout success value 1.80")
        AppDriver.waitForText(a, "249,80 zł")
    }
}
