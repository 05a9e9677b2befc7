package cz.teldedex.lib

import android.os.Looper
import cz.teldedex.lib.api.StorageApi
import cz.teldedex.lib.base.LibActivity
import cz.teldedex.lib.base.LibMain
import cz.teldedex.lib.base.Properties
import cz.teldedex.lib.model.AppInfoLinks
import cz.teldedex.lib.model.Link
import cz.teldedex.lib.model.TicketList
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import cz.teldedex.sts.StandInBackend

/** Application that starts the legacy library as App does (Properties, then LibMain's setup). */
class LibTestApp : LibMain() {
    override fun onCreate() { Properties(); super.onCreate() }
}

/** The legacy library's jobs against the stand-in backend (stubs/server, account jan / Tajne123). */
@RunWith(RobolectricTestRunner::class)
@Config(application = LibTestApp::class)
class LibJobsTest {
    companion object {
        private var backend: Process? = null
        @BeforeClass @JvmStatic fun up() { backend = StandInBackend.start() }
        @AfterClass @JvmStatic fun down() { backend?.destroy(); backend?.waitFor() } // the next class's JVM binds port 443 again
    }

    private val server get() = LibMain.server

    /** Runs network work off the UI thread, as the app's actions do. */
    private fun bg(r: () -> Unit) {
        var e: Throwable? = null
        Thread { try { r() } catch (x: Throwable) { e = x } }.apply { start(); join(60000) }
        e?.let { throw it }
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Before fun links() {
        // the links the app-info configuration hands out (stubs/server/data/appinfo.json)
        LibMain.data.appInfo.links = AppInfoLinks.INITIAL.copy(
            baseApi = Link("https://mapi.bookmaker.example/"), live = Link("https://spoon.bookmaker.example"),
            liveSocket = Link("https://ws.bookmaker.example"), storage = Link("https://api.bookmaker.example"),
            clientInfoSocket = Link("https://ws-client-info.bookmaker.example"))
        LibMain.data.appInfo.allowedNewClientInfo = false
    }

    @Test fun loginClientInfoLogout() = bg {
        assertEquals(51, server.clientLogin("jan", "wrong", null, false).errorCode)
        assertFalse(server.isClientLoggedOnLocal)
        assertTrue(server.clientLogin("jan", "Tajne123", null, false).isOk)
        assertTrue(server.isClientLoggedOnLocal)
        assertEquals(250.0, LibMain.data.clientInfo.credit, 0.001)
        assertTrue(server.clientKeepAlive())
        assertTrue(server.clientLogoutOnServer())
        assertFalse(server.isClientLoggedOnLocal)
    }

    @Test fun creditRefreshSocketAndTimer() {
        bg { assertTrue(server.clientLogin("jan", "Tajne123", null, false).isOk) }
        LibMain.data.clientInfo.credit = 0.0
        bg { StorageApi.clientCreditRefresh() }
        assertEquals(250.0, LibMain.data.clientInfo.credit, 0.001)
        LibMain.data.clientInfo.credit = 0.0
        StorageApi.socketConnect()
        bg { Thread.sleep(3000) }
        assertEquals(250.0, LibMain.data.clientInfo.credit, 0.001)
        // the timer's credit refresh runs once per interval, not on every tick
        server.mCreditInfoRefreshLastTime = -1
        server.inicializeApi()
        server.timerStart()
        repeat(6) { idle(1000); Thread.sleep(700) }
        val last = server.mCreditInfoRefreshLastTime
        assertTrue(last > 0)
        repeat(3) { idle(1000); Thread.sleep(500) }
        assertEquals(last, server.mCreditInfoRefreshLastTime)
        server.timerStop()
    }

    /**
     * Places a prematch single for the client at the betting service, as the app's betslip does (the legacy
     * library places none): REST login, then ticket create.
     */
    private fun placeBet(user: String, password: String, oddId: Long, odds: String, stake: String) {
        fun post(path: String, body: String, token: String? = null) =
            (URL("https://api.bookmaker.example/$path").openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
                token?.let { setRequestProperty("Authorization", "Bearer $it") }
                outputStream.use { it.write(body.toByteArray()) }
            }
        val login = post("mobile/v1/auth/login", "{\"email\":\"$user\",\"password\":\"$password\"}")
        val token = JSONObject(login.inputStream.reader().readText()).getString("access_token")
        val ticket = "{\"items\":[{\"id_odds\":\"$oddId\",\"odds_value\":\"$odds\"}],\"verify\":{\"total_stake\":\"$stake\"},\"e_ticket\":true}"
        assertEquals(201, post("mobile/v1/ticket/create/prematch/ako", ticket, token).responseCode)
    }

    @Test fun ticketListInfoAndHide() {
        LibMain.context = Robolectric.buildActivity(LibActivity::class.java).create().get() // the screen showing tickets
        bg {
            server.inicializeApi()
            assertTrue(server.clientLogin("anna", "Haslo456", null, false).isOk)
            placeBet("anna", "Haslo456", 10001011, "1.95", "2.00") // Legia - Lech, home win (stubs/server/data/offer.json)
            StorageApi.clientCreditRefresh()
            assertEquals(3.0, LibMain.data.clientInfo.credit, 0.001)
            val list = TicketList()
            assertTrue(server.ticketList(list, null, false))
            assertEquals(1, list.size)
            assertEquals("2.00", list[0].total_bet_value)
            val info = server.ticketInfo(list[0].ticketID, false)
            assertEquals("Legia Warszawa", info.groups[0].bets[0].contestant1Name)
            assertEquals("1.95", info.total_odds_value)
            assertTrue(server.ticketHide(list[0].ticketID))
        }
    }

    @Test fun offerAndTopItems() {
        bg {
            assertTrue(server.gameListTopItems().isNotEmpty())
            server.inicializeApi()
            assertTrue(server.prem.loadOfferData())
            assertTrue(server.prem.selectMatchCount(null) > 0)
            server.live.loadOffer(false)
        }
        idle(2000)
        assertTrue(server.live.countMatches() > 0)
    }
}
