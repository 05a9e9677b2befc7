package cz.teldedex.sts

import android.content.Intent
import android.net.Uri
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

/**
 * The App 3.0 shell against the stand-in backend: the app starts (launcher -> splash syncing the
 * configuration -> MainActivity), then the host starts App3Activity, an activity of the manifest, as
 * the legacy developer settings do. The app starts once: one test runs the steps in order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class App3JobsTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    private lateinit var a: App3Activity

    @Test fun app3Jobs() {
        try {
            val main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            a = AppDriver.open(App3Activity::class.java, Intent(main, App3Activity::class.java).setData(Uri.parse("pl-sts-betapp://open_page?paymentPage=1")))
            deepLink()
            tabs()
            AppDriver.app3Login(a, "jan@mail.example", "Tajne123") // stubs/server/data/accounts.json; set PIN declined (App3AuthJobsTest sets it)
            AppDriver.waitForText(a, "250,00 zł") // the header's player menu
            settings()
            messages()
            about()
            devSettings()
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }

    /** The intent's deep link (a payment page's: it crashed the screen) is parsed and shown on the debug screen, which back closes. */
    private fun deepLink() {
        AppDriver.waitForText(a, "Deep link type: PaymentPage")
        AppDriver.waitFor("the debug screen closed by back") {
            a.onBackPressedDispatcher.onBackPressed(); AppDriver.idle(300)
            if (AppDriver.shows(a, "Deep link debug")) null else true
        }
    }

    /** The root opens on live under the header; each item of the bottom menu opens its tab. */
    private fun tabs() {
        AppDriver.waitForText(a, "Header v2 log in")
        AppDriver.waitForText(a, "Liverpool")
        for ((item, shows) in listOf("home" to "Home prematch", "sports" to "Prematch sports section popular", "games" to "Games betgames title", "live" to "Live dashboard popular")) {
            AppDriver.tap(a, "Bottom nav $item")
            AppDriver.waitForText(a, shows)
            assertEquals(true, AppDriver.checked(a, "Bottom nav $item")) // the bottom menu highlights it
        }
        AppDriver.tap(a, "Bottom nav chat")
        AppDriver.waitFor("the chat's web view loading its page") { webUrls().firstOrNull() }
    }

    /** The URLs that the web views of the window load. */
    private fun webUrls() = generateSequence(listOf(a.window.decorView)) { vs -> vs.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.takeIf { it.isNotEmpty() } }
        .flatten().filterIsInstance<WebView>().mapNotNull { shadowOf(it).lastLoadedUrl }

    /** My account's "Ustawienia" opens the general tab on settings, which show the stored values and store a change. */
    private fun settings() {
        AppDriver.tap(a, "250,00 zł")
        AppDriver.tap(a, "Ustawienia")
        AppDriver.waitForText(a, "Settings live title")
        assertEquals(listOf(true, false, true), listOf("Winnings notify seetings content", "Settings live tracker", "Settings live score").map { AppDriver.checked(a, it) })
        AppDriver.toggle(a, "Settings live tracker")
        AppDriver.toggle(a, "Winnings notify seetings content")
        AppDriver.waitFor("the changed settings shown") {
            listOf("Winnings notify seetings content", "Settings live tracker", "Settings live score").map { AppDriver.checked(a, it) }.takeIf { it == listOf(false, true, false) }
        }
    }

    /** My account's "Wiadomości" (link_type "app", app location messages) loads the private messages page with the client's JWE token. */
    private fun messages() {
        AppDriver.tap(a, "250,00 zł")
        AppDriver.tap(a, "Wiadomości")
        AppDriver.waitFor("the private messages page") { webUrls().firstOrNull { it.startsWith("https://content.bookmaker.example/app-components/mobile/private-messages/?token=jwe.501.") } }
        AppDriver.idle(1000) // my account leaves its slot 300 ms after it hides: a tap on the balance before that is undone
    }

    /** My account's "O aplikacji" shows the changelog of the configuration (stubs/server/data/appinfo.json); Close ends it. */
    private fun about() {
        AppDriver.tap(a, "250,00 zł")
        AppDriver.tap(a, "O aplikacji")
        AppDriver.waitForText(a, "Wybór startu transmisji na żywo w ustawieniach")
        AppDriver.tap(a, "Close")
        AppDriver.waitFor("about closed") { if (AppDriver.shows(a, "New info title")) null else true }
    }

    /**
     * Developer settings (the header's logo is disabled without build info: AppDriver.app3DevSettings). The components preview opens its tabs.
     */
    private fun devSettings() {
        AppDriver.app3DevSettings(a)
        AppDriver.waitForText(a, "Produkcja") // the server environment
        AppDriver.tap(a, "Dev settings components preview")
        AppDriver.tap(a, "BUTTON"); AppDriver.waitForText(a, "Secondary neutral")
        AppDriver.tap(a, "CHECKBOX"); AppDriver.waitForText(a, "Is text clickable")
        val before = AppDriver.checked(a, "Is text clickable")
        AppDriver.toggle(a, "Is text clickable")
        AppDriver.waitFor("the preview's check box answering the click") { if (AppDriver.checked(a, "Is text clickable") != before) true else null }
    }
}
