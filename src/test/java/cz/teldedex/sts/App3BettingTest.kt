package cz.teldedex.sts

import android.content.Intent
import com.google.firebase.FirebaseApp
import com.selrevan.app.App3Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The App 3.0 betslip, against the stand-in backend (stubs/server/data): the app
 * starts, the host starts App3Activity (as in App3JobsTest), jan logs in from the header. One start: one test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the result's ticket number is tapped where its text layout draws it
class App3BettingTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    private lateinit var a: App3Activity

    @Test fun app3BetThenMyBets() {
        try {
            val main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            AppDriver.noInfiniteAnimations()
            a = AppDriver.open(App3Activity::class.java, Intent(main, App3Activity::class.java))
            AppDriver.app3Login(a, "jan@mail.example", "Tajne123")
            AppDriver.waitForText(a, "250,00 zł")
            betslipPlacesALiveBet()
            ticketNumberOpensDetail()
            myBetsOpens()
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }


    /** The player menu's "Moje zakłady" opens my bets with its tabs; the active list shows the placed ticket (stake 2 zł), whose detail opens. */
    private fun myBetsOpens() {
        AppDriver.tap(a, "248,00 zł")
        AppDriver.tap(a, "Moje zakłady")
        AppDriver.waitForText(a, a.getString(R.string.my_tickets))
        AppDriver.waitForText(a, a.getString(R.string.unresolved))
        AppDriver.waitForText(a, "Stawka")
        AppDriver.tap(a, "Stawka")
        AppDriver.waitForText(a, "410 000 000 1") // the detail's ticket number
    }

    /** The result's ticket number (a link in its text, no click of its own) tapped where it is drawn opens the ticket detail. */
    private fun ticketNumberOpensDetail() {
        fun shown(text: String) = AppDriver.nodes(a).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text.startsWith(text) } == true && it.boundsInWindow.height > 0 } // in the window, not held below it
        AppDriver.tap(a, "Onboarding confirm") // the first start's onboarding sheet (App3OnboardingJobsTest) lies over the betslip and takes the touch
        AppDriver.waitFor("the onboarding sheet down") { if (shown("Onboarding title") == null) true else null }
        val node = AppDriver.waitFor("the result's ticket number on screen") { shown("Betslip result ticket number 41") } // once the sheet has risen
        val layout = mutableListOf<androidx.compose.ui.text.TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }.first()
        val number = layout.layoutInput.text.indexOf("41").let { it until layout.layoutInput.text.length }
        val at = (0 until layout.size.width).map { androidx.compose.ui.geometry.Offset(it.toFloat(), layout.size.height / 2f) }.first { layout.getOffsetForPosition(it) in number } + node.positionInWindow
        val t = android.os.SystemClock.uptimeMillis()
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach {
            a.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50L * it, it, at.x, at.y, 0))
        }
        AppDriver.waitForText(a, "410 000 000 1")
    }

    /** The live tab's home win of Liverpool - Everton (the tile's first odd: the stand-in's live feed moves it) goes into the betslip; its bet button places the last stake, 2 zł; the result names the ticket and the header the new balance. */
    private fun betslipPlacesALiveBet() = with(AppDriver) {
        val team = AppDriver.waitFor("Liverpool's tile") { AppDriver.nodes(a).firstOrNull { it.text()?.contains("Liverpool") == true } }
        val odd = generateSequence(team) { it.parent }.firstNotNullOf { p -> p.all().firstOrNull { it.text()?.matches(Regex("\\d+\\.\\d\\d")) == true } }
        generateSequence(odd) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.waitForText(a, "Betslip bet button place bet")
        AppDriver.waitFor("the bet button enabled") { AppDriver.enabled(a, "Betslip bet button place bet").takeIf { it } }
        AppDriver.tap(a, "Betslip bet button place bet")
        AppDriver.waitForText(a, "Betslip result title", 60)
        AppDriver.waitForText(a, "Betslip result ticket number 41") // the stand-in's first ticket number
        AppDriver.waitForText(a, "248,00 zł")
    }
}
