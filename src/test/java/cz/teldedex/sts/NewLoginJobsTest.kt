package cz.teldedex.sts

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.selrevan.app.App3Activity
import java.time.Instant
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The new login (the remote configuration allows it over the client default, which has it off, without the new login
 * design): App 3.0's header login takes the stand-in's tokens, keeps
 * jan's refresh token for the next start (InitializeSession refreshes it; SessionJobsTest) and the header shows his balance;
 * once his access token has expired (the stand-in's lifetime made short), my bets still lists his ticket.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class NewLoginJobsTest {
    companion object {
        private const val ACCESS_SECONDS = 30
        @JvmField @ClassRule val backend = AppDriver.Backend("""stub.appinfo={"client":{"allowedNewLoginDesign":false,"allowedNewLogin":false}}""",
            """stub.remoteconfig={"namespaces":{"firebase":{"allowedNewLoginDesign":false,"allowedNewLogin":true}}}""",
            "stub.tokenSeconds.access=$ACCESS_SECONDS")
    }

    @Test fun newLogin() {
        try {
            val main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            val a = AppDriver.open(App3Activity::class.java, Intent(main, App3Activity::class.java))
            AppDriver.app3Login(a, "jan@mail.example", "Tajne123")
            val loggedIn = Instant.now() // real time: System.currentTimeMillis() here is the looper's clock
            val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("SessionStoreFile", Context.MODE_PRIVATE)
            val kept = AppDriver.waitFor("a refresh token kept") { prefs.getString("REFRESH_TOKEN", null) }
            assertTrue("jan's refresh token from the stand-in: $kept", kept.startsWith("refresh.501."))
            AppDriver.waitForText(a, "250,00 zł")
            myBetsAfterExpiry(a, loggedIn)
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }

    /**
     * jan bets on Legia's home win (1.95, 2 zł) while his access token lives; once it has expired, my bets' call
     * with it (401) is sent again after the refresh, with the new token, and lists the ticket (its cashout offered).
     */
    private fun myBetsAfterExpiry(a: App3Activity, loggedIn: Instant) {
        AppDriver.app3LegiaBet(a)
        while (Instant.now() < loggedIn.plusSeconds(ACCESS_SECONDS + 2L)) AppDriver.idle() // jan's access token expired
        AppDriver.tap(a, "Header v2 deposit label")
        AppDriver.tap(a, "Moje zakłady")
        AppDriver.waitForText(a, "Ticket cashout 1.80", 90)
    }
}
