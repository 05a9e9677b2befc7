package cz.teldedex.sts

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.google.firebase.FirebaseApp
import com.selrevan.app.App3Activity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The App 3.0 shell against the stand-in backend: the app starts (launcher -> splash syncing the
 * configuration -> MainActivity), then the host starts App3Activity, an activity of the manifest, as
 * the legacy developer settings do. The app starts once: one test runs the steps in order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class App3JobsTest {
    companion object {
        private var backend: Process? = null
        @BeforeClass @JvmStatic fun up() { backend = StandInBackend.start() }
        @AfterClass @JvmStatic fun down() { backend?.destroy(); backend?.waitFor() } // the next class's JVM binds port 443 again
    }

    private lateinit var a: App3Activity

    @Test fun app3Jobs() {
        try {
            val main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            a = AppDriver.open(App3Activity::class.java, Intent(main, App3Activity::class.java).setData(Uri.parse("pl-sts-betapp://open_page?settingsPage=1")))
            deepLink()
            tabs()
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }

    /** The intent's deep link is parsed and shown on the debug screen, which back closes. */
    private fun deepLink() {
        AppDriver.waitForText(a, "Deep link type: SettingsPage")
        AppDriver.waitFor("the debug screen closed by back") {
            a.onBackPressedDispatcher.onBackPressed(); AppDriver.idle(300)
            if (AppDriver.shows(a, "Deep link debug")) null else true
        }
    }

    /** The root opens on live under the header; each item of the bottom menu opens its tab. */
    private fun tabs() {
        AppDriver.waitForText(a, "Header v2 log in")
        AppDriver.waitForText(a, "Liverpool")
        AppDriver.tap(a, "Bottom nav home"); AppDriver.waitForText(a, "Home prematch")
        AppDriver.tap(a, "Bottom nav sports"); AppDriver.waitForText(a, "Prematch sports section popular")
        AppDriver.tap(a, "Bottom nav games"); AppDriver.waitForText(a, "Games betgames title")
        AppDriver.tap(a, "Bottom nav live"); AppDriver.waitForText(a, "Live dashboard popular")
        AppDriver.tap(a, "Bottom nav chat")
        AppDriver.waitFor("the chat's web view loading its page") {
            generateSequence(listOf(a.window.decorView)) { vs -> vs.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.takeIf { it.isNotEmpty() } }
                .flatten().filterIsInstance<WebView>().firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }
        }
    }
}
