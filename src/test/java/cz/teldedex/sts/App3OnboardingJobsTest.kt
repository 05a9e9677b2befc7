package cz.teldedex.sts

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.selrevan.app.App3Activity
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * App 3.0's onboarding sheet against the stand-in backend: the first start of App3Activity (the
 * host starts it after the launcher) shows it over live (home beneath sends it at its start);
 * once confirmed, the next start does not.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class App3OnboardingJobsTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    /** The sheet's title: in the tree once the sheet is composed, [inWindow] once it has risen (a closed sheet stays in the tree below the window). */
    private fun sheet(a: App3Activity, inWindow: Boolean = true) = AppDriver.nodes(a).firstOrNull {
        it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Onboarding title" } == true && (!inWindow || it.boundsInWindow.height > 0)
    }

    @Test fun onboardingShowsOnTheFirstStartOnly() {
        try {
            val main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            AppDriver.noInfiniteAnimations() // as in App3BettingTest: the live list's loading shimmer would never let a frame end
            var a = AppDriver.open(App3Activity::class.java, Intent(main, App3Activity::class.java))
            AppDriver.waitFor("the onboarding sheet composed on the first start", 120) { sheet(a, inWindow = false) }
            AppDriver.waitFor("the onboarding sheet risen into the window", 120) { sheet(a) }
            AppDriver.tap(a, "Onboarding confirm")
            AppDriver.waitFor("the onboarding sheet down", 120) { if (sheet(a) == null) true else null }
            AppDriver.finish()
            a = AppDriver.open(App3Activity::class.java, Intent(ApplicationProvider.getApplicationContext<android.content.Context>(), App3Activity::class.java))
            AppDriver.waitForText(a, "Liverpool", 120)
            repeat(75) { AppDriver.idle() } // 15 s on the app's clock: home's start has long answered (the first start's sheet came within a second)
            assertNull("the onboarding sheet on the next start", sheet(a, inWindow = false))
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }
}
