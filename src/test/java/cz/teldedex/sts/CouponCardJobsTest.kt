package cz.teldedex.sts

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.firebase.FirebaseApp
import cz.teldedex.sts.activity.MainActivity
import cz.teldedex.sts.fragment.ClubCardFragment
import cz.teldedex.sts.fragment.ECouponFragmentNew
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A cashed-out e-coupon's status, and the club card's two pages (entry, then the card), from the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CouponCardJobsTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    private lateinit var main: MainActivity

    @Test fun couponAndCard() {
        try {
            main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            cashedOutECoupon()
            clubCard()
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }

    /** jan's e-ticket cashed out at the stand-in, looked up by its number as the scan screen's OK does: its status says cashed. */
    private fun cashedOutECoupon() {
        val number = AppDriver.cashedOutTicket()
        main.checTicket(number)
        val coupon = AppDriver.current(main, ECouponFragmentNew::class.java).view!!
        AppDriver.waitFor("the cashed status") { coupon.findViewById<TextView>(R.id.text_escoupon_status).text.toString().takeIf { it == main.getString(R.string.status_cashed) } }
        assertEquals("1,80 zł", coupon.findViewById<TextView>(R.id.text_escoupon_win).text.toString())
        main.onBackPressed()
    }

    /** The club card shows only its entry page until a number is confirmed, then only the card page; change goes back. */
    private fun clubCard() {
        App.screen.contentOpen(ClubCardFragment::class.java, null)
        val card = AppDriver.current(main, ClubCardFragment::class.java).view!!
        fun shown(id: Int) = card.findViewById<View>(id).isShown
        assertEquals(listOf(true, false), listOf(shown(R.id.edit_card), shown(R.id.num_card)))
        AppDriver.type(main, R.id.edit_card, "700123456789")
        card.findViewById<View>(R.id.confirmButton).performClick()
        AppDriver.waitFor("the barcode") { card.findViewById<ImageView>(R.id.barcodeImage).drawable }
        assertEquals(listOf(false, true, true), listOf(shown(R.id.edit_card), shown(R.id.num_card), shown(R.id.barcodeImage)))
        card.findViewById<View>(R.id.changeButton).performClick()
        assertEquals(listOf(true, false), listOf(shown(R.id.edit_card), shown(R.id.changeButton)))
    }
}
