package cz.teldedex.sts

import android.content.Intent
import android.net.Uri
import android.widget.ListView
import com.google.firebase.FirebaseApp
import cz.teldedex.sts.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * More of the legacy app's jobs for jan (stubs/server/data), from the launcher: an e-coupon saved from the betslip
 * sheet's menu and listed in my bets' e-coupons tab; a placed ticket's detail shared as a picture.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LegacyMoreJobsTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    private lateinit var main: MainActivity

    @Test fun legacyMoreJobs() {
        try {
            main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            AppDriver.legacyLogin(main, "jan@mail.example", "Tajne123", "1357")
            eCoupon()
            shareTicket()
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }

    /** The betslip sheet's menu, its e-coupon item: the sheet tells the e-coupon is saved; my bets' e-coupons tab lists it (5,00 zł). */
    private fun eCoupon() {
        AppDriver.legacyBetslipWithLegia(main, 5.0)
        AppDriver.fromPopup(main, R.id.coupon_header_bar_menu_button, R.string.creating_ecoupon)
        AppDriver.waitForText(main, main.getString(R.string.coupon_page_ecoupon_title))
        main.couponDialogNew.close()
        AppDriver.tap(main, main.getString(R.string.bottom_nav_my_bets))
        AppDriver.tap(main, main.getString(R.string.etickets))
        AppDriver.waitForText(main, "5,00 zł")
    }

    /** My bets' open tickets: the row opens the ticket's detail; its share button offers the ticket's picture (a JPEG sent as a stream). */
    private fun shareTicket() {
        AppDriver.tap(main, main.getString(R.string.unresolved))
        AppDriver.waitForText(main, "9,75 zł") // 5,00 zł at 1.95
        val list = main.findViewById<ListView>(R.id.dataListView)!!
        val row = (0 until list.adapter.count).first { list.adapter.getItem(it) is cz.teldedex.lib.model.TicketItem }
        list.performItemClick(list.getChildAt(row - list.firstVisiblePosition), row, list.adapter.getItemId(row))
        AppDriver.waitForText(main, "Legia Warszawa")
        AppDriver.allViews(main).first { it.id == R.id.coupon_option_shared_button }.performClick()
        val chooser = AppDriver.waitFor("the share chooser") { shadowOf(main).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        @Suppress("DEPRECATION") assertTrue(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM) != null)
    }
}
