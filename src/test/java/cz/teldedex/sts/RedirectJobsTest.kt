package cz.teldedex.sts

import android.content.Intent
import android.net.Uri
import com.google.firebase.FirebaseApp
import cz.teldedex.sts.activity.MainActivity
import cz.teldedex.sts.activity.RedirectActivity
import cz.teldedex.sts.fragment.LeagueDetailFragment
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A golinks redirect link as Android hands it to RedirectActivity (VIEW https://golinks.example/...) while the app,
 * through the splash, shows its home: the redirect host's app link (stubs/server), parked by RedirectActivity for the
 * running MainActivity, opens its league.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RedirectJobsTest {
    companion object {
        @JvmField @ClassRule val backend = AppDriver.Backend()
    }

    @Test fun redirectOpensLeague() {
        try {
            val main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            // the link's league is looked up in the prematch offer as soon as the link arrives
            AppDriver.waitFor("the prematch offer") { var n = 0; Thread { n = App.server.prem.selectMatchCount(null) }.apply { start(); join() }; n.takeIf { it > 0 } }
            // the form without /detail, which RedirectActivity rewrites into the detail form
            val redirect = AppDriver.open(RedirectActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://golinks.example/?leagueId=211&utm_source=newsletter")))
            val next = AppDriver.waitFor("RedirectActivity starting MainActivity") { shadowOf(redirect).nextStartedActivity }
            assertEquals(MainActivity::class.java.name, next.component!!.className)
            AppDriver.deliver(main, next) // MainActivity (singleTask) runs: Android hands it the intent
            val shown = AppDriver.current(main, LeagueDetailFragment::class.java) as LeagueDetailFragment
            assertEquals("ATP Wiedeń", shown.leagueItem.name)
            AppDriver.waitForText(main, "Hubert Hurkacz")
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }
}
