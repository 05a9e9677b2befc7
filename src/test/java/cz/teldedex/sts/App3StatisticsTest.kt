package cz.teldedex.sts

import android.content.Intent
import android.webkit.WebView
import com.google.firebase.FirebaseApp
import com.selrevan.app.App3Activity
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers.getField

/**
 * App 3.0 event detail's statistics tab: a prematch match with a betradar id (offer.json) opens the betradar page of that id;
 * a running match with a live tracker id (Denver - Phoenix) opens the configuration's matchStatistics page of that id.
 * A page left while the activity stays leaves no scroll listener on the window.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class App3StatisticsTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    private lateinit var a: App3Activity

    @Test fun statistics() {
        try {
            val main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            a = AppDriver.open(App3Activity::class.java, Intent(main, App3Activity::class.java))
            AppDriver.tap(a, "Bottom nav sports"); AppDriver.waitForText(a, "Prematch sports section popular")
            AppDriver.tap(a, "Piłka nożna")
            AppDriver.tap(a, "Ekstraklasa")
            AppDriver.tap(a, "Raków Częstochowa")
            AppDriver.tap(a, "Prematch detail tab stats")
            loaded("https://s5.sir.sportradar.com/sts2/pl/match/38410002")
            assertEquals(1, webScrollListeners())
            AppDriver.tap(a, "Bottom nav live")
            AppDriver.tap(a, "Live dashboard popular")
            assertEquals("the left page's scroll listener", 0, webScrollListeners())
            AppDriver.tap(a, "Denver Nuggets")
            AppDriver.tap(a, "Live detail tab stats")
            loaded("https://m.bookmaker.example/native/stats-score/stats/7030002")
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }

    /** The web pages' scroll listeners on the window's tree observer. */
    private fun webScrollListeners() = getField<Any?>(a.window.decorView.viewTreeObserver, "mOnScrollChangedListeners")
        ?.let { getField<ArrayList<*>>(it, "mData").count { l -> l.javaClass.name.startsWith("com.selrevan.app.gui.generalWebView") } } ?: 0

    /** The address a web view of the screen loaded. */
    private fun loaded(url: String) = AppDriver.waitFor("the page $url") {
        AppDriver.allViews(a).filterIsInstance<WebView>().mapNotNull { shadowOf(it).lastLoadedUrl }.firstOrNull { it == url }
    }
}
