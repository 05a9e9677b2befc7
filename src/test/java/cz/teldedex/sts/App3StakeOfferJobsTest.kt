package cz.teldedex.sts

import android.content.Intent
import com.google.firebase.FirebaseApp
import com.selrevan.app.App3Activity
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The App 3.0 betslip's suggested stake, against the stand-in backend (a ticket winning above 300 zł waits for a
 * trader who offers the stake that wins 300 zł): the app starts, the host starts App3Activity, jan logs in from the
 * header (as in App3BettingTest). One start: one test driving the jobs in order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class App3StakeOfferJobsTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    private lateinit var a: App3Activity

    @Test fun app3StakeOfferJobs() {
        try {
            val main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            AppDriver.noInfiniteAnimations()
            a = AppDriver.open(App3Activity::class.java, Intent(main, App3Activity::class.java))
            AppDriver.app3Login(a, "jan@mail.example", "Tajne123")
            AppDriver.waitForText(a, "250,00 zł")
            AppDriver.tap(a, "Bottom nav home")
            AppDriver.scrollTo(a, "1.95") // under home's sections
            AppDriver.tap(a, "1.95") // Legia's home win (prematch: its odds stay)
            suggestedStakeRejected()
            suggestedStakeAccepted()
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }

    /** 200 zł typed on the betslip's keypad for Legia's home win (1.95, 390 zł to win) and bet: the offer of 153,84 zł with its countdown. */
    private fun betTooHigh() {
        AppDriver.tap(a, "Betslip desc stake")
        AppDriver.keys(a, "200")
        AppDriver.tap(a, "Betslip keyboard confirm")
        AppDriver.tap(a, "Betslip bet button place bet")
        AppDriver.waitForText(a, a.getString(R.string.coupon_stake_change_title, "153,84 zł"))
        AppDriver.waitForText(a, "Coupon stake change description 9") // the seconds left (90-95)
    }

    /** The offer turned down: the betslip tells so, nothing is placed and the balance stays. */
    private fun suggestedStakeRejected() {
        betTooHigh()
        AppDriver.tap(a, a.getString(R.string.coupon_settings_text13))
        AppDriver.waitForText(a, "Betslip notification validation declined")
        AppDriver.waitForText(a, "250,00 zł")
    }

    /** The offer taken: the ticket is placed at 153,84 zł (the result names it and its win at that stake) and the balance lowered by as much. */
    private fun suggestedStakeAccepted() {
        betTooHigh()
        AppDriver.tap(a, a.getString(R.string.coupon_stake_change_accept))
        AppDriver.waitForText(a, "Betslip result ticket number 4100000002", 60)
        AppDriver.waitForText(a, a.getString(R.string.betslip_result_possible_win, "263,98 zł"))
        AppDriver.waitForText(a, "96,16 zł")
    }
}
