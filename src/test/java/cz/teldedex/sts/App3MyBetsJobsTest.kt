package cz.teldedex.sts

import android.content.Intent
import com.google.firebase.FirebaseApp
import com.selrevan.app.App3Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.platform.ViewRootForTest
import android.view.View
import com.selrevan.core.infrastructure.network.socket.WssSocket
import com.selrevan.core.infrastructure.network.socket.WssSocketEvent
import cz.teldedex.sts.AppDriver.all
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/** App 3.0 my bets after a prematch bet: cashout of the active ticket; an e-coupon made in the betslip listed in my bets' e-coupons; financial operations' filters; against the stand-in backend. One start: one test. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // my bets' share draws its ticket into a bitmap: legacy graphics can't draw Compose's vector icons into one
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class App3MyBetsJobsTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend().also { ShadowLog.stream = System.out } }

    private lateinit var a: App3Activity

    @Test fun app3MyBets() {
        try {
            val main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            AppDriver.noInfiniteAnimations()
            a = AppDriver.open(App3Activity::class.java, Intent(main, App3Activity::class.java))
            AppDriver.app3Login(a, "jan@mail.example", "Tajne123")
            AppDriver.waitForText(a, "250,00 zł")
            AppDriver.app3LegiaBet(a)
            cashout()
            settled()
            eCoupon()
            finOperations()
            correlatedBetRejected()
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }

    /** My bets' active ticket offers its cashout (2 x 1.95 x 0.9 / 1.95 = 1.80); the sheet's confirm cashes it out and the balance gets it; the cashout socket stays open after its message. */
    private fun cashout() {
        AppDriver.tap(a, "Header v2 deposit label") // the player menu (the header's balance may not yet show the stake taken)
        AppDriver.tap(a, "Moje zakłady")
        AppDriver.tap(a, "Ticket cashout 1.80")
        AppDriver.tap(a, "Cashout main confirm 1.80")
        AppDriver.waitForText(a, "Cashout success value 1.80")
        AppDriver.waitForText(a, "249,80 zł")
        AppDriver.tap(a, "Cashout success continue")
        // the cashout socket stays subscribed after its message: a later one still reaches the subscriber
        val events = mutableListOf<WssSocketEvent>()
        val ended = runBlocking { withTimeoutOrNull(5000) { GlobalContext.get().get<WssSocket>().connect("wss://ws-cashout.bookmaker.example/cashout/x").collect { events += it } } }
        assertEquals(null, ended)
        assertTrue(events.toString(), events.any { it is WssSocketEvent.Success })
    }

    /** My bets' settled tab lists the cashed-out ticket (stake 2,00 zł, paid 1,80 zł); the active tab no longer does; its share offers the ticket's picture. */
    private fun settled() {
        AppDriver.tap(a, "Header v2 deposit label")
        AppDriver.tap(a, "Moje zakłady")
        AppDriver.tap(a, a.getString(R.string.resolved))
        AppDriver.waitFor("the cashed-out ticket settled (shows ${AppDriver.texts(a)})") { AppDriver.texts(a).takeIf { t -> t.any { "1,80" in it } } }
        AppDriver.idle(1000) // the list shown a moment, as a user sees it before tapping
        AppDriver.tap(a, "Coupon share") // the ticket's picture shared through the chooser, as the legacy share does
        val chooser = AppDriver.waitFor("the share chooser", 20) { org.robolectric.Shadows.shadowOf(a.application).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        @Suppress("DEPRECATION") assertEquals(true, share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM) != null)
    }

    /**
     * Legia's home win and, from its detail, its "1X" (1.25) on one ticket: the stand-in rejects the correlated
     * selections; the betslip shows its message and no ticket is made (the balance stays).
     */
    private fun correlatedBetRejected() {
        AppDriver.tap(a, "Bottom nav home")
        AppDriver.scrollTo(a, "1.95") // under home's sections
        AppDriver.tap(a, "1.95")
        AppDriver.tap(a, "Legia Warszawa")
        AppDriver.tap(a, "1.25")
        AppDriver.waitFor("the bet button enabled") { AppDriver.enabled(a, "Betslip bet button place bet").takeIf { it } }
        AppDriver.tap(a, "Betslip bet button place bet")
        AppDriver.waitForText(a, "Zdarzenia z jednego meczu nie mogą być łączone", 60)
        assertEquals(false, AppDriver.shows(a, "Betslip result title"))
    }

    /** The betslip's menu makes an e-coupon of Legia's win; its result opens my bets' e-coupons, which list it. */
    private fun eCoupon() {
        AppDriver.tap(a, "Bottom nav home")
        AppDriver.tap(a, "Betslip result button") // the last result closed: the emptied betslip hides (its height stays at least 0)
        AppDriver.waitFor("the result closed") { true.takeIf { !AppDriver.shows(a, "Betslip result title") } }
        AppDriver.scrollTo(a, "1.95") // under home's sections
        AppDriver.tap(a, "1.95")
        AppDriver.waitForText(a, "Betslip bet button place bet")
        AppDriver.nodes(a).first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("dots") }.config[SemanticsActions.OnClick].action!!()
        tapInPopup("Betslip action create ecoupon")
        AppDriver.waitForText(a, "Betslip result ticket number 4100000002", 60)
        AppDriver.tap(a, "Betslip result button ecoupon")
        AppDriver.waitForText(a, "Ticket ecoupon footer")
        AppDriver.waitForText(a, "3,90 zł") // its possible win
    }

    /** The account menu's financial operations (App 3.0) list with the first filter (bets: both stakes out), then the wins filter: only the cashout. */
    private fun finOperations() {
        AppDriver.tap(a, "Header v2 deposit label")
        AppDriver.tap(a, "Operacje finansowe")
        AppDriver.waitFor("two bets listed") { AppDriver.texts(a).filter { it == "-2.00" }.takeIf { it.size == 2 } }
        AppDriver.tap(a, "Wygrane")
        AppDriver.waitForText(a, "+1.80")
        assertEquals(listOf("CASHOUT"), AppDriver.texts(a).filter { it == "BET" || it == "CASHOUT" })
    }

    /** Taps the item [text] of a shown popup (a window of its own, beside the activity's and its dialogs'). */
    private fun tapInPopup(text: String) {
        val wm = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val node = AppDriver.waitFor("\"$text\" in a popup") {
            (wm.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(wm) as List<*>).filterIsInstance<View>().asSequence()
                .flatMap { AppDriver.views(it, hidden = true) }.filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
                .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        AppDriver.idle()
    }
}
