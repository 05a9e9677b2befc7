package cz.teldedex.sts

import android.content.Intent
import android.webkit.WebChromeClient
import com.selrevan.app.gui.generalWebView.GeneralWebChromeClient
import com.google.firebase.FirebaseApp
import com.selrevan.app.App3Activity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.net.Uri
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import cz.teldedex.sts.activity.KotlinSplashActivity
import cz.teldedex.sts.activity.MainActivity
import cz.teldedex.sts.dialog.OpenPdfDialog
import cz.teldedex.sts.dialog.ProgressDialog
import java.io.File
import java.util.zip.ZipFile
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/**
 * App 3.0's jobs of a logged-in user against the stand-in backend (jan / Tajne123), which publishes a newer build:
 * the login from the header offers set PIN, the PIN typed twice is stored and the fingerprint offer that follows
 * is declined; after more than 5 s in the background the PIN screen asks for it; the settings' fingerprint switch;
 * the general web view by kind, a PDF link in it, its file chooser and location; about app's update download.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class App3AuthJobsTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend("stub.release=1800") }

    private lateinit var app3: ActivityController<App3Activity>
    private val a get() = app3.get()

    @Test fun app3AuthJobs() {
        try {
            val app = ApplicationProvider.getApplicationContext<android.app.Application>().also { ManifestProviders.install(it) }
            // animations off (a device's setting): the splash's endless spinner behind the update offer never lets the looper idle
            Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
            val splash = AppDriver.open(KotlinSplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            AppDriver.tap(splash, "Later") // the splash offers the newer build
            val main = AppDriver.open(MainActivity::class.java, AppDriver.waitFor("the splash starting MainActivity") { shadowOf(splash).nextStartedActivity })
            AppDriver.waitForText(main, "Piłka nożna")
            app3 = Robolectric.buildActivity(App3Activity::class.java, Intent(main, App3Activity::class.java)).setup().visible()
            AppDriver.waitForText(a, "Header v2 log in")
            AppDriver.idle(2000) // logged out, the shell's client-info fetch finds no client: no credit info to observe, no logout
            assertEquals(null, ShadowLog.getLogs().firstOrNull { it.msg.contains("LogoutUseCase") })
            AppDriver.app3Login(a, "jan@mail.example", "Tajne123", keepPin = true)
            setPin()
            unlockWithThePin()
            fingerprintSetting()
            webViewKinds()
            fileChooserAndLocation()
            aboutUpdate()
            threeWrongPinsLogOut()
        } finally {
            runCatching { app3.pause().stop().destroy() }
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }

    /** The PIN typed twice is stored; the fingerprint offer then slides up, and "not now" closes set PIN. */
    private fun setPin() {
        AppDriver.waitForText(a, "Set pin title")
        AppDriver.keys(a, "13571357")
        AppDriver.tap(a, "Set pin btn set")
        AppDriver.waitFor("the PIN stored") { App.setting.loadString("pin", "", false).takeIf { it == "1357" } }
        AppDriver.waitFor("the fingerprint offer slid up over set PIN") { // hidden, the sheet lies below the window
            AppDriver.nodes(a).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Biometric sheet dismiss" } == true && n.boundsInWindow.top < a.window.decorView.height }
        }
        assertEquals(true, AppDriver.shows(a, "Set pin title"))
        AppDriver.tap(a, "Biometric sheet dismiss")
        AppDriver.waitFor("set PIN closed") { if (AppDriver.shows(a, "Set pin title")) null else true }
    }

    private fun awayFor6s() {
        app3.pause().stop(); AppDriver.idle()
        Thread.sleep(5500)
        app3.restart().resume(); AppDriver.idle()
    }

    /** More than 5 s in the background: the PIN screen; the right PIN closes it. */
    private fun unlockWithThePin() {
        awayFor6s()

        AppDriver.waitForText(a, "Login txt pin title")
        AppDriver.keys(a, "1357")
        AppDriver.waitFor("the PIN screen closed") { if (AppDriver.shows(a, "Login txt pin title")) null else true }
    }

    /** The settings' fingerprint switch is stored and shown. */
    private fun fingerprintSetting() {
        AppDriver.tap(a, "250,00 zł")
        AppDriver.tap(a, "Ustawienia")
        AppDriver.waitForText(a, "Use touch id")
        val before = AppDriver.checked(a, "Use touch id")
        AppDriver.toggle(a, "Use touch id")
        AppDriver.waitFor("the fingerprint switch turned") { if (AppDriver.checked(a, "Use touch id") != before) true else null }
    }

    private fun webViews() = AppDriver.allViews(a).filterIsInstance<WebView>()

    /** The user follows a page's link to url. */
    private fun linkTap(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * A link of the developer settings' deep-link page opens the general web view with its kind's page:
     * a web page (GenericWebLink), the special offer, the payout info, private messages (AccountItemLink); my account's bonuses (MyBonuses).
     */
    private fun webViewKinds() {
        for ((link, page) in listOf("webViewPage=https://www.bookmaker.example/promo" to "https://www.bookmaker.example/promo",
            "specialOffer=1" to "https://promotions.operator.example/#/?t_info=", "withdrawInfoPage=1" to "https://roznosci.bookmaker.example/bonusy/pages/wyplaty/",
            "privateMsgPage=7" to "https://content.bookmaker.example/app-components/mobile/private-messages/?token=")) {
            AppDriver.app3DevSettings(a)
            AppDriver.tap(a, "Dev settings deeplink web view")
            val debug = AppDriver.waitFor("the deep-link page") { webViews().firstOrNull { shadowOf(it).lastLoadedUrl?.contains("NOTEPAD") == true } }
            shadowOf(debug).webViewClient.shouldOverrideUrlLoading(debug, linkTap("pl-sts-betapp://open_page?$link"))
            AppDriver.waitFor("$link opening $page") { webViews().firstOrNull { shadowOf(it).lastLoadedUrl?.startsWith(page) == true } }
        }
        AppDriver.tap(a, "250,00 zł") // my account's bonuses (MyBonuses)
        AppDriver.tap(a, "Moje bonusy")
        val bonuses = AppDriver.waitFor("my bonuses") { webViews().firstOrNull { shadowOf(it).lastLoadedUrl?.startsWith("https://content.bookmaker.example/app-components/mobile/bonus-queues/") == true } }
        AppDriver.idle(1000) // my account leaves its slot 300 ms after it hides: a tap on the balance before that is undone
        // a PDF link of the page opens the PDF sheet, which shows the loading notice while it fetches the file
        val shown = ShadowDialog.getShownDialogs().size
        shadowOf(bonuses).webViewClient.shouldOverrideUrlLoading(bonuses, linkTap("https://www.bookmaker.example/userdata/files/regulaminy/regulamin-bet-builder-pl.pdf"))
        AppDriver.waitFor("the PDF sheet's loading notice") { ShadowDialog.getShownDialogs().drop(shown).firstOrNull { it is ProgressDialog } }
        OpenPdfDialog.close()
    }

    /** The general web view's page asks twice for a file and its location (permissions held): each time the chooser opens and the location is answered. */
    @Suppress("DEPRECATION")
    private fun fileChooserAndLocation() {
        shadowOf(a.application).grantPermissions(*GeneralWebChromeClient.FILE_CHOOSER_PERMISSIONS, *GeneralWebChromeClient.LOCATION_PERMISSIONS)
        Settings.Secure.putString(a.contentResolver, Settings.Secure.LOCATION_PROVIDERS_ALLOWED, "gps")
        val view = webViews().first { shadowOf(it).webChromeClient is GeneralWebChromeClient }
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        repeat(2) {
            shadowOf(view).webChromeClient.onShowFileChooser(view, { }, params)
            AppDriver.waitFor("the file chooser") { shadowOf(a).nextStartedActivityForResult?.takeIf { it.intent.action == Intent.ACTION_CHOOSER } }
            var allowed: Boolean? = null
            shadowOf(view).webChromeClient.onGeolocationPermissionsShowPrompt("https://www.bookmaker.example") { _, allow, _ -> allowed = allow }
            assertEquals(true, AppDriver.waitFor("the page's location answered") { allowed })
        }
    }

    /** About app offers the published build: its package is downloaded to update.apk and handed to the installer. */
    private fun aboutUpdate() {
        AppDriver.tap(a, "250,00 zł")
        AppDriver.tap(a, "O aplikacji")
        AppDriver.tap(a, "Download update")
        AppDriver.tap(a, "Install update")
        val apk = File(a.getExternalFilesDir(null), "update.apk")
        assertEquals("versionCode=1800", ZipFile(apk).use { z -> z.getInputStream(z.getEntry("build.txt")).bufferedReader().readLine() })
        val install = AppDriver.waitFor("the installer asked") { shadowOf(a.application).nextStartedActivity }
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    /** A wrong PIN is refused; the third ends the session: the login screen takes the PIN screen's place. */
    private fun threeWrongPinsLogOut() {
        awayFor6s()
        AppDriver.waitForText(a, "Login txt pin title")
        AppDriver.keys(a, "0000")
        AppDriver.waitForText(a, a.getString(R.string.error_wrong_pin))
        AppDriver.keys(a, "0000")
        AppDriver.waitForText(a, a.getString(R.string.one_more_attempt_desc))
        AppDriver.keys(a, "0000")
        AppDriver.waitForText(a, "Login text mail")
        AppDriver.waitFor("jan logged out, his PIN gone") { if (App.setting.loadString("pin", "", false).isEmpty()) true else null }
    }
}
