package cz.teldedex.sts

import com.google.firebase.FirebaseApp
import cz.teldedex.sts.activity.MainActivity
import cz.teldedex.sts.tool.togglePrematchOdd
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The legacy betslip's safe bet for jan, from the launcher, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the betslip's success panel measures bold spans (as in AppJobsTest)
class SafeBetJobsTest {
    // the stand-in's trader takes 2 zł at 192.51 (385,02 zł to win) by itself
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend("stub.autoaccept=400") }

    private lateinit var main: MainActivity

    /**
     * The eight home wins of I liga (1.93 each, 192.5 in all: each at most 2.0, together above 175) at 2 zł: the betslip
     * offers the safe bet, its button turns it on, and the coupon is placed (the balance lowered by 2 zł) as a safe bet (my bets tell its type).
     */
    @Test fun safeBetPlaced() {
        try {
            main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            AppDriver.legacyLogin(main, "jan@mail.example", "Tajne123", "2468")
            (5L..12L).forEach { m -> togglePrematchOdd(AppDriver.waitFor("I liga's match $m") { App.server.prem.selectMatch((10000 + m) * 100 + 1) }.mainOppty.odds.first()) }
            App.data.couponPrem.betValue.set(2.0)
            AppDriver.openLegacyBetslip(main)
            AppDriver.tap(main, main.getString(R.string.btn_safebet))
            assertTrue(App.data.couponPrem.isSafeBet)
            AppDriver.waitForText(main, main.getString(R.string.set_safe_bet_msg))
            main.couponDialogNew.footerHolder.bettingButton.performClick()
            AppDriver.waitFor("the balance lowered by the stake (shows ${AppDriver.texts(main)})", 60) { App.data.clientInfo.credit.takeIf { Math.abs(it - 248.0) < 0.001 } }
            AppDriver.tap(main, main.getString(R.string.bottom_nav_my_bets))
            AppDriver.waitForText(main, main.getString(R.string.safebetL)) // my bets' row names the ticket's type
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }
}
