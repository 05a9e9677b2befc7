package cz.teldedex.sts

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.firebase.FirebaseApp
import cz.teldedex.sts.activity.AiRecommendationsActivity
import cz.teldedex.sts.activity.MainActivity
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
import org.robolectric.shadows.ShadowDialog

/**
 * The legacy betslip sheet's jobs for jan (stubs/server/data), from the launcher: sharing the coupon, the AI
 * recommendations offer (Remote Config allowedFakeDoorAI, this class's own) and the bet method a link chooses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BetslipJobsTest {
    companion object {
        @JvmField @ClassRule val backend = AppDriver.Backend("""stub.remoteconfig={"namespaces":{"firebase":{"allowedFakeDoorAI":true}}}""")
    }

    private lateinit var main: MainActivity

    @Test fun betslipJobs() {
        try {
            main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            AppDriver.legacyLogin(main, "jan@mail.example", "Tajne123", "2468") // RG limits left (he has set none), PIN set
            betslipWithLegia()
            shareCoupon()
            aiRecommendations()
            betMethodFromLink()
            lightStakeCancelled()
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }

    /** The home win of Legia - Lech on the betslip, its sheet open. */
    private fun betslipWithLegia() {
        AppDriver.legacyBetslipWithLegia(main, 5.0)
    }

    /** The sheet's menu, then its share item: a chooser offers the coupon's picture (a JPEG sent as a stream). */
    private fun shareCoupon() {
        AppDriver.fromPopup(main, R.id.coupon_header_bar_menu_button, R.string.coupon_share)
        val chooser = AppDriver.waitFor("the share chooser") { shadowOf(main).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        @Suppress("DEPRECATION") assertTrue(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM) != null)
    }

    /** The sheet's AI recommendations button opens its screen; "good idea" closes it with OK: the thank-you toast shows, the offer is noted as answered and its button is gone. */
    private fun aiRecommendations() {
        AppDriver.tap(main, main.getString(R.string.ai_recommendations_button))
        val request = AppDriver.waitFor("the AI recommendations screen") { shadowOf(main).nextStartedActivityForResult }
        assertEquals(AiRecommendationsActivity::class.java.name, request.intent.component!!.className)
        val ai = AppDriver.open(AiRecommendationsActivity::class.java, request.intent)
        AppDriver.tap(ai, ai.getString(R.string.ai_recommendations_good_idea))
        assertTrue(ai.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(ai).resultCode)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null)
        AppDriver.waitForText(main, main.getString(R.string.ai_recommendations_toast_header))
        AppDriver.waitFor("the offer noted as answered") { App.setting.loadBoolean("aiRecommendationShowed", false).takeIf { it } }
        main.couponDialogNew.refreshView()
        AppDriver.idle()
        assertFalse(AppDriver.shows(main, main.getString(R.string.ai_recommendations_button)))
    }

    /** A link with typeOfBet opens the bet method picker; "fast" confirmed is the method the betslip bets with, told by its info dialog. */
    private fun betMethodFromLink() {
        AppDriver.deliver(main, Intent(Intent.ACTION_VIEW, Uri.parse("pl-sts-betapp://open?typeOfBet=1")))
        val picker = AppDriver.waitFor("the bet method picker") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.layout_fast) != null } }
        picker.findViewById<View>(R.id.layout_fast).performClick()
        picker.findViewById<View>(R.id.button_ok).performClick()
        AppDriver.idle()
        assertEquals(1, App.properts.betMethod)
        AppDriver.waitForText(main, main.getString(R.string.fast_bet_enable))
    }

    /** The picker again: a light stake confirmed on its keypad, then the picker cancelled, leaves the light stake as it was. */
    private fun lightStakeCancelled() {
        val saved = App.properts.lightBetMethod
        AppDriver.deliver(main, Intent(Intent.ACTION_VIEW, Uri.parse("pl-sts-betapp://open?typeOfBet=1")))
        val picker = AppDriver.waitFor("the bet method picker") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.layout_light) != null } }
        for (id in listOf(R.id.layout_light, R.id.keynumNum07Button, R.id.button_betmethod_keyborad_ok, R.id.button_cancal)) picker.findViewById<View>(id).performClick()
        AppDriver.idle()
        assertEquals(saved, App.properts.lightBetMethod)
    }
}
