package cz.teldedex.sts

import com.google.firebase.FirebaseApp
import cz.teldedex.sts.fragment.SideMenuFragment
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A BetGames bet followed until its round settles, for jan: Bankier on the running Bakarat round, placed from the BetGames
 * betslip, then my bets' settled list once the round is over (this class's rounds: 30 s, bettable and settled a minute
 * from their start).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the betslip's success panel measures bold spans
class BetGamesSettleJobsTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend("stub.betgames.roundSeconds=30") }

    @After fun tearDown() { AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest() }

    @Test fun betGamesBetSettles() {
        val main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
        AppDriver.legacyLogin(main, "jan@mail.example", "Tajne123", "2468")
        AppDriver.waitFor("jan's balance") { App.data.clientInfo.credit.takeIf { it == 250.0 } }
        SideMenuFragment.openBetGames()
        AppDriver.waitForText(main, "Bakarat", 60)
        AppDriver.tap(main, "Bankier") // the sheet opens with the tip
        AppDriver.tap(main, main.getString(R.string.bet_and_play)) // its default stake, 10 zł
        AppDriver.waitFor("the bet placed, jan's balance lowered") { App.data.clientInfo.credit.takeIf { it == 240.0 } }
        AppDriver.waitFor("home with its bottom navigation, going back") {
            AppDriver.shows(main, main.getString(R.string.bottom_nav_my_bets)).takeIf { it } ?: null.also { main.onBackPressed(); AppDriver.idle(1000) }
        }
        AppDriver.tap(main, main.getString(R.string.bottom_nav_my_bets))
        AppDriver.waitForText(main, "19,00 zł") // the active list: the ticket (stake 10,00 zł, 19,00 zł to win)
        // the settled list, opened again from the unresolved tab as the user looks: the ticket once its round is over
        AppDriver.waitFor("the ticket in the settled list", 150) {
            for (tab in listOf(R.string.unresolved, R.string.resolved)) { AppDriver.tap(main, main.getString(tab)); Thread.sleep(3000); AppDriver.idle(500) }
            AppDriver.texts(main).takeIf { t -> t.contains("10,00 zł") }
        }
    }
}
