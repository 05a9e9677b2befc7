package cz.teldedex.sts

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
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
 * App 3.0's onboarding sheet against the stand-in backend: the first start of App3Activity (the
 * host starts it after the launcher) shows it over home; once confirmed, the next start does not.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class App3OnboardingJobsTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    /** The sheet's title, when it lies in the window (a closed sheet stays in the tree below it). */
    private fun sheet(a: App3Activity) = AppDriver.nodes(a).firstOrNull {
        it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Onboarding title" } == true && it.boundsInWindow.height > 0
    }

    @Test fun onboardingShowsOnTheFirstStartOnly() {
        try {
            val main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            var a = AppDriver.open(App3Activity::class.java, Intent(main, App3Activity::class.java))
            AppDriver.waitFor("the onboarding sheet on the first start") { sheet(a) }
            AppDriver.tap(a, "Onboarding confirm")
            AppDriver.waitFor("the onboarding sheet down") { if (sheet(a) == null) true else null }
            AppDriver.finish()
            a = AppDriver.open(App3Activity::class.java, Intent(ApplicationProvider.getApplicationContext<android.content.Context>(), App3Activity::class.java))
            AppDriver.waitForText(a, "Liverpool")
            AppDriver.idle(3000)
            assertEquals(null, sheet(a))
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }
}
