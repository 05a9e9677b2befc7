package cz.teldedex.sts

import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.firebase.FirebaseApp
import cz.teldedex.sts.shop.Dialogs.KioskInactiveDialog
import cz.teldedex.sts.shop.KioskApp
import cz.teldedex.sts.shop.base.Slider
import cz.teldedex.sts.shop.form.ScreenForm
import cz.teldedex.sts.shop.util.Download
import cz.teldedex.sts.tool.togglePrematchOdd
import cz.teldedex.sts.vsport.VsportFragment
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The kiosk's offer screen (shop ScreenForm), opened for result by MainActivity in kiosk mode as the host opens it:
 * the offer files downloaded from the kiosk download host (stand-in stubs/server) shown by its tabs, and the inactivity
 * dialog that sends the customer back to MainActivity's home with both coupons emptied.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KioskTablet::class, qualifiers = "w1280dp-h800dp-land-mdpi")
class KioskScreenFormJobsTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    private fun idle(d: Duration) = shadowOf(Looper.getMainLooper()).idleFor(d)

    private fun inactiveDialog() = AppDriver.waitFor("the inactivity dialog") { KioskInactiveDialog.self?.takeIf { it.isShowing } }

    /** A customer with a pick on each coupon opens the offer screen, reads the downloaded offer's tabs, then leaves the kiosk alone. */
    @Test fun offerScreen() {
        try {
            val main = AppDriver.start()
            togglePrematchOdd(AppDriver.waitFor("Legia - Lech in the prematch offer") { App.server.prem.selectMatch(1000101) }.mainOppty.odds.first())
            AppDriver.waitFor("Liverpool - Everton live", 60) { App.server.live?.selectMatch(10004) }.opptyItems.first().odds.first().invertInCoupon()
            assertTrue(App.data.couponPrem.isNotEmpty && App.data.couponLive.isNotEmpty)
            main.findViewById<View>(R.id.topbarkiosk_vsportstat_panel)!!.performClick()
            AppDriver.current(main, VsportFragment::class.java)

            main.startActivityForResult(Intent(main, ScreenForm::class.java), Const.OLD_KIOSK_REQUEST_CODE)
            val request = shadowOf(main).nextStartedActivityForResult
            val screen = AppDriver.open(ScreenForm::class.java, request.intent)
            val slider = screen.findViewById<Slider>(R.id.slider_panel)
            (0..5).forEach { shadowOf(slider.getPage(it).mWebPanel).performSuccessfulPageLoadClientCallbacks() } // the web engine finishes each load

            // 15 min after the screen opened: the inactivity dialog (touches add checks and take none back: inactiveStop() is empty); its button keeps the screen
            idle(Duration.ofMinutes(15))
            val first = inactiveDialog()
            idle(Duration.ofSeconds(5))
            first.findViewById<View>(R.id.dialog_confirm_button).performClick()
            assertFalse(first.isShowing)
            assertFalse(screen.isFinishing)

            // 30 min after it opened: the first download (the next check comes 15 min after the button, at 30:05)
            idle(Duration.ofSeconds(895))
            for (i in 1..800) if (Download.isOfferWork) Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("ststemp", KioskApp.dir)
            fun shows(tab: Int, button: Int, file: String, text: String) {
                screen.findViewById<View>(button).performClick()
                AppDriver.idle(600)
                val page = slider.getPage(tab)
                val path = File(KioskApp.getStorageDir(), file)
                assertEquals(listOf(page.mContentView), (0 until slider.childCount).map { slider.getChildAt(it) })
                assertEquals(View.VISIBLE, page.mWebPanel.visibility)
                assertEquals("file:///$path", shadowOf(page.mWebPanel).lastLoadedUrl)
                assertTrue(path.readText().contains(text))
            }
            shows(1, R.id.tomorrowButton, "oferta_stolik_dzisiaj_jutro_android.html", "<td>Legia Warszawa - Lech Poznań</td><td>1 1.95</td>")
            shows(0, R.id.todayButton, "oferta_stolik_dzisiaj_android.html", "<h1>Oferta na dziś</h1>")

            // nobody answers the next dialog: its countdown (15 s) sends the customer back to MainActivity's home
            val dialog = inactiveDialog()
            AppDriver.waitFor("the countdown's end", 60) { screen.takeIf { it.isFinishing } }
            assertFalse(dialog.isShowing)
            assertEquals(390, shadowOf(screen).resultCode)
            shadowOf(main).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
            AppDriver.waitFor("MainActivity's home") { main.takeIf { it.contentIsOpenHome() } }
            assertTrue(App.data.couponPrem.isEmpty && App.data.couponLive.isEmpty)
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }
}
