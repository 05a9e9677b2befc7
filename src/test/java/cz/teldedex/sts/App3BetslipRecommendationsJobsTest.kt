package cz.teldedex.sts

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import cz.teldedex.sts.AppDriver.all
import cz.teldedex.sts.AppDriver.text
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
 * on (this class's own): the app starts, the host starts App3Activity, an I liga home win goes into the betslip. The entry's
 * button opens the recommendation sheet (App 3.0's bottom sheet) over the betslip.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class App3BetslipRecommendationsJobsTest {
    companion object {
        @JvmField @ClassRule val backend = AppDriver.Backend("""stub.remoteconfig={"namespaces":{"firebase":{"allowedBetslipRecommendations":true}}}""")
    }

    /**
     * The betslip's body ends with the recommendations entry (its title and button) under the selection. Its button opens
     * the stand-in's recommendations (its coming matches, most bet first: the Celtics' win first); one added goes into the
     * betslip beside the I liga pick, and the sheet closes to the betslip holding both; opened again, a recommended match
     * opens its prematch detail.
     */
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class)
    @Test fun entryRecommendationAddedToTheBetslip() {
        try {
            val main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            AppDriver.noInfiniteAnimations()
            val a = AppDriver.open(App3Activity::class.java, Intent(main, App3Activity::class.java))
            AppDriver.tap(a, "Bottom nav sports")
            AppDriver.tap(a, "Piłka nożna")
            AppDriver.tap(a, "I liga")
            AppDriver.pickOdds(a, "1.93", 1)
            AppDriver.waitForText(a, "Betslip recommendations entry title")
            AppDriver.tap(a, "Betslip recommendations entry button")
            recommended(a, "Boston Celtics - Miami Heat").all().last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
            AppDriver.waitFor("the Celtics added, another recommended") { tagged(a, "recommendation_item").takeIf { items -> items.size == 5 && items.none { n -> n.all().any { it.text() == "Boston Celtics - Miami Heat" } } } }
            tagged(a, "close_icon").first().config[SemanticsActions.OnClick].action!!.invoke()
            AppDriver.waitFor("the sheet closed") { true.takeIf { !AppDriver.shows(a, "Betslip recommendations title") } }
            AppDriver.waitForText(a, "Boston Celtics - Miami Heat")
            AppDriver.waitForText(a, "Wisła Kraków - Arka Gdynia")
            // opened again, a recommended match opens its prematch detail in place of the sheet
            AppDriver.tap(a, "Betslip recommendations entry button")
            recommended(a, "Hubert Hurkacz - Jannik Sinner").config[SemanticsActions.OnClick].action!!.invoke()
            AppDriver.waitFor("the sheet closed") { true.takeIf { !AppDriver.shows(a, "Betslip recommendations title") } }
            AppDriver.waitForText(a, "Prematch detail tab odds")
            AppDriver.waitForText(a, "Hubert Hurkacz")
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }

    /** The recommendation (its card) showing [match]. */
    private fun recommended(a: Activity, match: String) = AppDriver.waitFor("$match recommended") {
        tagged(a, "recommendation_item").firstOrNull { n -> n.all().any { it.text() == match } }?.let { n -> n.all().first { SemanticsActions.OnClick in it.config } }
    }

    private fun tagged(a: Activity, tag: String) = AppDriver.nodes(a).filter { it.config.getOrNull(SemanticsProperties.TestTag) == "cz.teldedex.sts:id/$tag" }.toList()
}
