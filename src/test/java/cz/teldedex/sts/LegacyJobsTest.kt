package cz.teldedex.sts

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.firebase.FirebaseApp
import cz.teldedex.sts.activity.KMPSettings
import cz.teldedex.sts.activity.MainActivity
import cz.teldedex.sts.fragment.BranchOfficeMapFragment
import cz.teldedex.sts.fragment.ClubCardFragment
import cz.teldedex.sts.fragment.DevSettingsFragment
import cz.teldedex.sts.fragment.ECouponFragmentNew
import cz.teldedex.sts.fragment.HelpOnLineFragment
import cz.teldedex.sts.fragment.OldSettingsFragment
import cz.teldedex.sts.gui.winningNotification.WinningNotificationData
import cz.teldedex.sts.tool.CookieConsentTool
import cz.teldedex.sts.winningNotification.WinningNotificationDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The legacy app's side-menu jobs for a logged-in client (jan / Tajne123, stubs/server/data), from the launcher:
 * settings (and the developer settings' header), club card, a coupon looked up by its typed number, help chat, nearest shop, and the winnings notice when jan comes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LegacyJobsTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    private lateinit var main: MainActivity

    private fun menu(item: String) = AppDriver.sideMenu(main, item)

    @Test fun legacyJobs() {
        try {
            main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            AppDriver.legacyLogin(main, "jan@mail.example", "Tajne123", "1357") // RG limits left (he has set none), PIN set
            settings()
            clubCard()
            val ticket = AppDriver.cashedOutTicket() // his last win
            couponScan(ticket)
            helpChat()
            shopMap()
            winnings()
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }

    /** Settings from the side menu: the winnings notice is on; a tap turns it off, and it is still off when settings open again. The developer settings' header shows its title. */
    private fun settings() {
        fun check() = shadowOf(AppDriver.current(main, OldSettingsFragment::class.java).view!!.findViewById<ImageView>(R.id.settingUseWinningsNotifyCheck).drawable).createdFromResId
        menu(main.getString(R.string.settings))
        assertEquals(R.drawable._new_checkbox_orange_on, check())
        main.findViewById<View>(R.id.settingUseWinningsNotifyLayout)!!.performClick()
        main.onBackPressed()
        menu(main.getString(R.string.settings))
        assertEquals(R.drawable._new_checkbox_ultralight_off, check())
        assertFalse(KMPSettings.isNotifyWinningsEnabled())
        main.findViewById<View>(R.id.settingUseWinningsNotifyLayout)!!.performClick() // on again for the winnings job
        assertTrue(KMPSettings.isNotifyWinningsEnabled())
        main.onBackPressed()
        App.screen.contentAdd(DevSettingsFragment::class.java, null) // its button shows in test mode only
        AppDriver.waitForText(main, main.getString(R.string.dev_settings))
        main.onBackPressed()
    }

    /** The club card: a number typed and confirmed shows with its barcode. */
    private fun clubCard() {
        menu("Moja karta klubowa")
        AppDriver.current(main, ClubCardFragment::class.java)
        AppDriver.type(main, R.id.edit_card, "700123456789")
        main.findViewById<View>(R.id.confirmButton)!!.performClick()
        AppDriver.waitFor("the barcode") { main.findViewById<ImageView>(R.id.barcodeImage)!!.drawable }
        assertEquals("700123456789", main.findViewById<TextView>(R.id.num_card)!!.text.toString())
        main.onBackPressed()
    }

    /** The coupon check: the ticket's number typed on the keypad; the app finds it at the stand-in and shows the e-coupon. */
    private fun couponScan(ticket: String) {
        menu("Sprawdź kupon")
        ticket.forEach { AppDriver.tap(main, it.toString()) }
        AppDriver.tap(main, main.getString(R.string.ok))
        val coupon = AppDriver.current(main, ECouponFragmentNew::class.java).view!!
        AppDriver.waitFor("the e-coupon's number") { coupon.findViewById<TextView>(R.id.text_coupon_number).text.toString().replace(" ", "").takeIf { it == ticket } }
        assertEquals("2,00 zł", coupon.findViewById<TextView>(R.id.text_bet_value).text.toString())
        main.onBackPressed()
    }

    /** Help chat from the side menu: its screen opens under its header; without cookie consent (the stand-in's OneTrust gives none) the chat's custom parameters don't allow OneTrust. */
    private fun helpChat() {
        menu("Pomoc online")
        AppDriver.current(main, HelpOnLineFragment::class.java)
        AppDriver.waitForText(main, main.getString(R.string.help_online))
        assertNull(CookieConsentTool.getParamAsMap())
        main.onBackPressed()
    }

    /** The nearest shop from the side menu: its screen opens; without Google Play services (none here) the map is not shown and the library's notice says so. */
    private fun shopMap() {
        menu("Najbliższy punkt")
        AppDriver.current(main, BranchOfficeMapFragment::class.java)
        AppDriver.waitForText(main, main.getString(R.string.nearest_sts))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        main.onBackPressed()
    }

    /** jan comes back to the app: the check of his last winnings shows the notice with his name and the cashed-out sum. */
    private fun winnings() {
        // the notice's trophy animation loops forever, which Robolectric's paused clock never gets past: its art stays unloaded
        com.airbnb.lottie.LottieTask.EXECUTOR = java.util.concurrent.Executor { }
        AppDriver.leaveAndReturn(1)
        val dialog = AppDriver.waitFor("the winnings notice") { main.supportFragmentManager.fragments.firstOrNull { it is WinningNotificationDialog } }
        @Suppress("DEPRECATION") val data = dialog.requireArguments().getParcelable<WinningNotificationData>("data")!!
        assertEquals(WinningNotificationData("Jan", "1,80 zł"), data)
        // a second notice while the first is open takes its place
        main.showWinningNotification("Jan", "2,00 zł")
        AppDriver.idle()
        @Suppress("DEPRECATION") val shown = main.supportFragmentManager.fragments.filterIsInstance<WinningNotificationDialog>()
            .map { it.requireArguments().getParcelable<WinningNotificationData>("data") }
        assertEquals(listOf(WinningNotificationData("Jan", "2,00 zł")), shown)
    }
}
