package cz.teldedex.sts

import com.google.firebase.FirebaseApp
import cz.teldedex.sts.activity.MainActivity
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * The legacy betslip's suggested stake taken, from the launcher, against the stand-in backend (a ticket winning
 * above 300 zł waits for a trader who offers a lower stake).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LegacyStakeOfferJobsTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    /**
     * jan bets 200 zł on Legia's home win (1.95, 390 zł to win): the offer of 153,84 zł shows with its countdown;
     * accepted, the ticket is placed at that stake and the balance lowered by it.
     */
    @Test fun suggestedStakeAccepted() {
        try {
            val main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            AppDriver.legacyLogin(main, "jan@mail.example", "Tajne123", "2468")
            AppDriver.legacyBetslipWithLegia(main, 200.0)
            // the betslip's progress animation asks for frame after frame; Robolectric moves its clock on with each
            // frame unless paused, so the offer's 95 s would run out at once
            ShadowChoreographer.setPaused(true)
            main.couponDialogNew.footerHolder.bettingButton.performClick()
            AppDriver.waitForText(main, main.getString(R.string.coupon_stake_change_title, "153,84 zł"))
            AppDriver.waitForText(main, "Coupon stake change description 9") // the countdown's seconds left (90-95)
            AppDriver.tap(main, main.getString(R.string.coupon_stake_change_accept))
            ShadowChoreographer.setPaused(false)
            AppDriver.waitFor("the balance lowered by the suggested stake (shows ${AppDriver.texts(main)})", 60) {
                App.data.clientInfo.credit.takeIf { Math.abs(it - 96.16) < 0.001 }
            }
        } finally {
            ShadowChoreographer.setPaused(false)
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }
}
