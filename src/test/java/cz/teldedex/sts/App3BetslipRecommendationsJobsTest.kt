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
 * The App 3.0 betslip's recommendations entry, against the stand-in backend with Remote Config allowedBetslipRecommendations
 * on (this class's own): the app starts, the host starts App3Activity, an I liga home win goes into the betslip. What the
 * entry's button opens is not reached from the start (BetslipViewModel.onOpenRecommendations is empty; see notes/rec.md).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class App3BetslipRecommendationsJobsTest {
    companion object {
        @JvmField @ClassRule val backend = AppDriver.Backend("""stub.remoteconfig={"namespaces":{"firebase":{"allowedBetslipRecommendations":true}}}""")
    }

    /** The betslip's body ends with the recommendations entry (its title and button) under the selection. */
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class)
    @Test fun entryShownUnderTheSelection() {
        try {
            val main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            AppDriver.noInfiniteAnimations()
            val a = AppDriver.open(App3Activity::class.java, Intent(main, App3Activity::class.java))
            AppDriver.tap(a, "Bottom nav sports")
            AppDriver.tap(a, "Piłka nożna")
            AppDriver.tap(a, "I liga")
            AppDriver.pickOdds(a, "1.93", 1)
            AppDriver.waitForText(a, "Betslip recommendations entry title")
            AppDriver.waitForText(a, "Betslip recommendations entry button")
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }
}
