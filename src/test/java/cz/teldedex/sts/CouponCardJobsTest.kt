package cz.teldedex.sts

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.firebase.FirebaseApp
import cz.teldedex.sts.activity.MainActivity
import cz.teldedex.sts.fragment.ClubCardFragment
import cz.teldedex.sts.fragment.ECouponFragmentNew
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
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
    private fun <T> current(c: Class<T>) = AppDriver.waitFor("${c.simpleName} open") { main.contentGetCurrent()?.takeIf { c.isInstance(it) && it.view != null } }

    private fun rest(path: String, body: String, token: String? = null): JSONObject =
        (URL("https://api.bookmaker.example/$path").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            token?.let { setRequestProperty("Authorization", "Bearer $it") }
            outputStream.use { it.write(body.toByteArray()) }
            getHeaderField("Location")?.let { JSONObject().put("request_id", it.substringAfter("request_id=")) }
                ?: JSONObject(inputStream.reader().readText().ifBlank { "{}" })
        }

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
        var number = ""
        Thread {
            val token = rest("mobile/v1/auth/login", "{\"email\":\"jan\",\"password\":\"Tajne123\"}").getString("access_token")
            val request = rest("mobile/v1/ticket/create/prematch/ako",
                "{\"items\":[{\"id_odds\":\"10001011\",\"odds_value\":\"1.95\"}],\"verify\":{\"total_stake\":\"2.00\"},\"e_ticket\":true}", token)
            number = rest("mobile/v1/ticket/get-status", request.toString(), token).getString("ticket_number")
            rest("v1/ticket/cashout/$number", "{}", token)
        }.apply { start(); join(30000) }
        main.checTicket(number)
        val coupon = current(ECouponFragmentNew::class.java).view!!
        AppDriver.waitFor("the cashed status") { coupon.findViewById<TextView>(R.id.text_escoupon_status).text.toString().takeIf { it == main.getString(R.string.status_cashed) } }
        assertEquals("1,80 zł", coupon.findViewById<TextView>(R.id.text_escoupon_win).text.toString())
        main.onBackPressed()
    }

    /** The club card shows only its entry page until a number is confirmed, then only the card page; change goes back. */
    private fun clubCard() {
        App.screen.contentOpen(ClubCardFragment::class.java, null)
        val card = current(ClubCardFragment::class.java).view!!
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
