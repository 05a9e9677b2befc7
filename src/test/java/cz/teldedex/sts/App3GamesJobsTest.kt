package cz.teldedex.sts

import android.content.Intent
import android.webkit.WebView
import com.google.firebase.FirebaseApp
import com.selrevan.app.App3Activity
import com.selrevan.core.domain.cache.ConfigurationCache
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.sportsbook.choice.domain.entity.BetGamesObservableLiveOddsData
import com.selrevan.sportsbook.choice.domain.operation.ObservableLiveOddsOperation
import java.time.Duration
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * App 3.0's games pages with their Remote Config flags on (vSport30Enabled, betGames30Enabled; off they show
 * maintenance): the configuration as the sync stores it, with the flags set. The pages keep animating (countdowns,
 * loading placeholders), so frames come at a device's pace (16 ms apart) instead of back to back, which Robolectric
 * does by default (each idle would run a frame a millisecond).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
abstract class App3GamesJob {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    /** App 3.0 on its games tab, the flags on, frames paced. */
    protected fun games(): App3Activity {
        val main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
        val koin = GlobalContext.get()
        val c = runBlocking { koin.get<ConfigurationProvider>().getCurrent() }
        koin.get<ConfigurationCache>().rehydrate(c.copy(remoteConfigData = c.remoteConfigData!!.copy(vSport30Enabled = true, betGames30Enabled = true)))
        val a = AppDriver.open(App3Activity::class.java, Intent(main, App3Activity::class.java))
        AppDriver.waitForText(a, "Liverpool")
        ShadowChoreographer.setPaused(true); ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        AppDriver.tap(a, "Bottom nav games")
        return a
    }

    @After fun tearDown() { AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest() }
}

/** BetGames: the app's game tabs; the first game's results; a game's bet groups and the round's status; a disabled game's odds stream ends. */
class App3GamesJobsTest : App3GamesJob() {
    @Test fun betGames() {
        val a = games()
        AppDriver.tap(a, "Games betgames title")
        // the results tab of the game shown first, Polish poker, opens that game's results
        AppDriver.tapExactly(a, a.getString(R.string.results))
        val results = AppDriver.waitFor("the results page") {
            AppDriver.allViews(a).filterIsInstance<WebView>().mapNotNull { shadowOf(it).lastLoadedUrl }.firstOrNull { "partnerCode=" in it }
        }
        assertTrue(results, "partnerCode=sts_pl-poker&" in results)
        AppDriver.tapExactly(a, a.getString(R.string.bets))
        AppDriver.tap(a, "Betgames baccarat")
        AppDriver.waitForText(a, "Główne", 60) // the game's bet groups
        AppDriver.waitForText(a, "Betgames status wait for cards")
        AppDriver.waitForText(a, "8.00", 60) // Remis, the round's tip from betgames/offer/ and match/{id}/
        // a game whose configuration entry is disabled: its odds stream sends its empty value and ends
        val koin = GlobalContext.get()
        val c = runBlocking { koin.get<ConfigurationProvider>().getCurrent() }
        val game = c.data.betGamesConfig.betGamesApis.first()
        koin.get<ConfigurationCache>().rehydrate(c.copy(data = c.data.copy(betGamesConfig = c.data.betGamesConfig.copy(betGamesApis = listOf(game.copy(enabled = false))))))
        val odds = runBlocking { withTimeout(10_000) { koin.get<ObservableLiveOddsOperation>().observeOdds(emptyList(), game.idLeague).toList() } }
        assertEquals(listOf(BetGamesObservableLiveOddsData()), odds)
    }
}

/** Virtual sports: offer.json "virtual", the coming round with its odds. */
class App3VirtualJobsTest : App3GamesJob() {
    @Test fun virtualSports() {
        val a = games()
        AppDriver.tap(a, "Games virtual sports title")
        AppDriver.waitForText(a, "Wirtualna liga piłkarska")
        AppDriver.waitForText(a, "3.20")
    }
}
