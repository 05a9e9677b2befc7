package cz.teldedex.sts

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.FirebaseApp
import com.selrevan.app.App3Activity
import com.selrevan.sportsbook.betting.domain.api.operation.GetTicketStatusOperation
import com.selrevan.sportsbook.betting.domain.valueObject.TicketProcessing
import com.selrevan.sportsbook.betting.infrastructure.api.operation.ObserveTicketStatusByPollingOperationImpl
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertSame
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The App 3.0 betslip's coupon types and its result's jobs, against the stand-in backend: the app starts, the host
 * starts App3Activity, jan logs in from the header (as in App3BettingTest). One start: one test driving the jobs in order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class App3BetslipJobsTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    private lateinit var a: App3Activity

    @OptIn(androidx.compose.ui.InternalComposeUiApi::class)
    @Test fun app3BetslipJobs() {
        try {
            val main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            AppDriver.noInfiniteAnimations()
            a = AppDriver.open(App3Activity::class.java, Intent(main, App3Activity::class.java))
            AppDriver.app3Login(a, "jan@mail.example", "Tajne123")
            AppDriver.waitForText(a, "250,00 zł")
            multiwinBetPlaced()
            ticketPinned()
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }

    /** A delayed ticket's status polling that fails ends with the failure (the betslip shows an error), not quietly as if done. */
    @Test fun ticketStatusPollingFailureReachesTheBetslip() {
        val failure = java.io.IOException("status request failed")
        val polling = ObserveTicketStatusByPollingOperationImpl(object : GetTicketStatusOperation {
            override suspend fun invoke(requestUUID: String): TicketProcessing = throw failure
        })
        try {
            assertSame(failure, runCatching { runBlocking { polling("request", includeInitialDelay = false).toList() } }.exceptionOrNull())
        } finally {
            stopKoin(); FirebaseApp.clearInstancesForTest() // the test's Application started them
        }
    }

    /**
     * An I liga home win (1.93) in the betslip; its type menu turns the solo coupon into a multiwin one. At 2 zł it would win
     * under the multiwin's least (its button disabled under the warning); the keypad makes the stake 33 zł, the button places it.
     */
    private fun multiwinBetPlaced() {
        AppDriver.tap(a, "Bottom nav sports")
        AppDriver.tap(a, "Piłka nożna")
        AppDriver.tap(a, "I liga")
        AppDriver.pickOdds(a, "1.93", 1)
        AppDriver.tapEnabled(a, "Betslip coupon key solo") // the type menu
        AppDriver.tap(a, "Betslip coupon key multiwin")
        AppDriver.waitForText(a, "Betslip notification ticket multiwin split win too low") // 1 x 3,39 zł: under the least a multiwin wins
        AppDriver.tap(a, "Betslip desc stake multiwin") // the stake's field takes the keypad's keys
        AppDriver.tapExactly(a, "3"); AppDriver.tapExactly(a, "3")
        AppDriver.tap(a, "Betslip keyboard confirm")
        AppDriver.waitForText(a, "1 × 56,04")
        regulationsFromAboutMultiwin()
        AppDriver.tapEnabled(a, "Betslip bet button place bet multiwin") // disabled while the split-win warning is shown
        AppDriver.waitForText(a, "Betslip result ticket number 41", 60)
        AppDriver.waitForText(a, "217,00 zł")
    }

    /** The result's pin offer pins the placed ticket: the stand-in shares it and the result tells so. */
    private fun ticketPinned() {
        AppDriver.tap(a, "Betslip notification pin ticket info button")
        AppDriver.waitForText(a, "Betslip notification pin ticket success message")
    }

    /** The multiwin total's info dialog leads to the about-multiwin sheet, whose regulations link opens the regulations sheet (the PDF reader). */
    private fun regulationsFromAboutMultiwin() {
        AppDriver.waitForText(a, "Betslip multiwin total pay")
        AppDriver.nodes(a).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Betslip multiwin total pay" } == true }
            .parent!!.children.first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("info") } // its info icon
            .config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.tap(a, "Dialog multiwin info about")
        AppDriver.tap(a, "Betslip dialog multiwin about regulations")
        AppDriver.waitFor("the regulations sheet's PDF reader") {
            AppDriver.nodes(a).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag)?.endsWith("pdf_document") == true }
        }
    }
}
