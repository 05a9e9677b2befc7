package cz.teldedex.sts

import com.google.firebase.FirebaseApp
import cz.teldedex.sts.fragment.SideMenuFragment
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Fast bet on BetGames for jan (Remote Config allowedBetgamesFastbet2, this class's own): the BetGames betslip's fast-bet
 * switch, confirmed, makes the next tapped tip a placed bet on the running round (stubs/server prices it from offer.json).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FastBetJobsTest {
    companion object {
        @JvmField @ClassRule val backend = AppDriver.Backend("""stub.remoteconfig={"namespaces":{"firebase":{"allowedBetgamesFastbet2":true}}}""")
    }

    @Test fun fastBetOnBetGames() {
        try {
            val main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            AppDriver.legacyLogin(main, "jan@mail.example", "Tajne123", "2468")
            AppDriver.waitFor("jan's balance") { App.data.clientInfo.credit.takeIf { it == 250.0 } }

            SideMenuFragment.openBetGames()
            AppDriver.waitForText(main, "Bakarat", 60)
            AppDriver.tap(main, "Bankier") // the sheet opens with the tip
            AppDriver.toggle(main, main.getString(R.string.fast_bet))
            AppDriver.tap(main, main.getString(R.string.fast_bet_info_ok))
            AppDriver.waitFor("fast bet on, the betslip emptied") { main.betgamesDialogNew.takeIf { it.isFastBet() && it.coupon.isEmpty() } }

            val stake = App.data.couponBetGames.betValue.get()
            AppDriver.tap(main, "Bankier") // placed at once
            AppDriver.waitFor("the bet placed, jan's balance lowered") { App.data.clientInfo.credit.takeIf { it == 250.0 - stake } }
            AppDriver.waitFor("the betslip emptied after the bet") { App.data.couponBetGames.odds.isEmpty().takeIf { it } }
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }
}
