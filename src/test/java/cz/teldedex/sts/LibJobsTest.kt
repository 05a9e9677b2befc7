package cz.teldedex.sts

import com.google.firebase.FirebaseApp
import cz.teldedex.lib.Data
import cz.teldedex.lib.api.DataApiItem
import cz.teldedex.lib.api.ServerArg
import cz.teldedex.lib.api.ServerRpc
import cz.teldedex.lib.api.StorageApi
import cz.teldedex.lib.base.LibMain
import cz.teldedex.lib.model.LeagueItem
import cz.teldedex.lib.model.MatchList
import cz.teldedex.lib.model.RegionItem
import cz.teldedex.lib.model.TicketList
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The legacy library's jobs through the app's own start (launcher -> splash -> MainActivity: App's LibMain,
 * ServerApi and ServerTimer running) against the stand-in backend (stubs/server/data: jan / Tajne123 with
 * 250.00 PLN; offer.json). The app starts once: one test runs the steps in order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LibJobsTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    private val server get() = LibMain.server

    /** Runs network work off the UI thread, as the app's actions do. */
    private fun <T> bg(r: () -> T): T {
        var e: Throwable? = null
        var v: T? = null
        Thread { try { v = r() } catch (x: Throwable) { e = x } }.apply { start(); join(60000) }
        e?.let { throw it }
        @Suppress("UNCHECKED_CAST") return v as T
    }

    @Test fun libJobs() {
        try {
            AppDriver.waitForText(AppDriver.start(), "Piłka nożna")
            login()
            timer()
            live()
            listWalkedBesideUiCode()
            prematch()
            topItemsAndNotifications()
            favourites()
            itemWithAListSerialized()
            ticketsAndLogout()
            servicing()
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }

    /** JSON-RPC login: a wrong password refused (error 51), the right one accepted with the client's info and credit. */
    private fun login() = bg {
        assertEquals(51, server.clientLogin("jan", "wrong", null, false).errorCode)
        assertFalse(server.isClientLoggedOnLocal)
        assertTrue(server.clientLogin("jan", "Tajne123", null, false).isOk)
        assertTrue(server.isClientLoggedOnLocal)
        LibMain.data.clientInfo.surname = ""
        server.clientInfo(true)
        assertEquals("Kowalski", LibMain.data.clientInfo.surname)
        LibMain.data.clientInfo.credit = 0.0
        StorageApi.clientCreditRefresh()
        assertEquals(250.0, LibMain.data.clientInfo.credit, 0.001)
    }

    /** ServerTimer: a due credit refresh and keep-alive run on the next tick; the credit refresh then waits its interval. */
    private fun timer() {
        LibMain.data.clientInfo.credit = 0.0
        server.mCreditInfoRefreshLastTime = -1
        server.mKeepAliveRefreshLastTime = -1
        AppDriver.waitFor("the timer's credit refresh") { LibMain.data.clientInfo.credit.takeIf { it == 250.0 } }
        val last = AppDriver.waitFor("the refresh time") { server.mCreditInfoRefreshLastTime.takeIf { it > 0 } }
        AppDriver.waitFor("the timer's keep-alive") { server.mKeepAliveRefreshLastTime.takeIf { it > 0 } }
        assertTrue(server.isClientLoggedOnLocal)
        repeat(15) { AppDriver.idle() }
        assertEquals(last, server.mCreditInfoRefreshLastTime)
    }

    /** The live offer loaded by the timer (Live_Load); an odds move pushed by the socket reaches the live model (Live_Socket). */
    private fun live() {
        val match = AppDriver.waitFor("Liverpool - Everton live") { server.live?.selectMatch(10004) }
        fun odds() = match.opptyItems.flatMap { o -> o.odds.map { it.id to it.value } }.toMap()
        val before = AppDriver.waitFor("its odds") { odds().takeIf { it.isNotEmpty() } }
        AppDriver.waitFor("an odds update from the socket", 60) { odds().takeIf { it != before } }
    }

    /** While the UI thread runs code through LibMain.runOnUiThread (as Live_Load's events do), another thread walks a match list: it doesn't wait for that code (the two deadlocked when runOnUiThread held LibMain's lock, which MatchList.iterator asks for under the list's). */
    private fun listWalkedBesideUiCode() {
        val list = MatchList()
        var walked = false
        LibMain.runOnUiThread { Thread { list.iterator(); walked = true }.apply { start(); join(60000) } }
        assertTrue("a match list walked off the UI thread", walked)
    }

    /** The prematch offer loaded by the timer into its local database (Prem_Load, Prem_Db), a select from it (Prem_Select); a current version loads nothing. */
    private fun prematch() {
        AppDriver.waitFor("the prematch database") { server.prem.selectMatchCount(null).takeIf { it > 0 } }
        assertFalse(bg { server.prem.loadOfferData() })
        assertEquals("Legia Warszawa", server.prem.selectMatch(1000101).contestant1Name) // its main market
    }

    /** Top items selected from the prematch database; a match notification set and read back. */
    private fun topItemsAndNotifications() = bg {
        val top = server.gameListTopItems()
        val list = MatchList()
        server.prem.selectGamesTop(list, top)
        assertTrue(list.isNotEmpty())
        assertTrue(server.notifySetMatchSts("10001", true, false))
        assertTrue(server.notifyGetMatchSts("10001", false))
        assertFalse(server.notifySetMatchSts("10001", false, false)) // gives the state now held
        assertFalse(server.notifyGetMatchSts("10001", false))
    }

    /** A favourite league and a favourite region, each set as the offer's items set them, load apart at the next start (Data). */
    private fun favourites() {
        val league = LeagueItem().apply { id = 3001 }
        val region = RegionItem().apply { id = 4001 }
        league.favouriteInvert()
        region.favouriteInvert()
        val loaded = Data()
        assertEquals(listOf(3001L), loaded.favouritesLeagues.iterable.toList())
        assertEquals(listOf(4001L), loaded.favouritesRegions.iterable.toList())
        league.favouriteInvert()
        region.favouriteInvert()
    }

    /** An item holding a nested list (as the offer feeds give) serializes and reads back whole (DataApiItem is Serializable). */
    private fun itemWithAListSerialized() {
        val item = DataApiItem().apply { fillFrom("{\"odds\":[{\"id\":\"7\"}]}") }
        val bytes = java.io.ByteArrayOutputStream().also { java.io.ObjectOutputStream(it).writeObject(item) }.toByteArray()
        assertEquals("7", (java.io.ObjectInputStream(bytes.inputStream()).readObject() as DataApiItem).getArray("odds").get(0).getString("id"))
    }

    /** Places a prematch single as the app's betslip does (the legacy library places none): REST login, ticket create. */
    private fun placeBet(oddId: Long, odds: String, stake: String) {
        fun post(path: String, body: String, token: String? = null) =
            (URL("https://api.bookmaker.example/$path").openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
                token?.let { setRequestProperty("Authorization", "Bearer $it") }
                outputStream.use { it.write(body.toByteArray()) }
            }
        val login = post("mobile/v1/auth/login", "{\"email\":\"jan\",\"password\":\"Tajne123\"}")
        val token = JSONObject(login.inputStream.reader().readText()).getString("access_token")
        val ticket = "{\"items\":[{\"id_odds\":\"$oddId\",\"odds_value\":\"$odds\"}],\"verify\":{\"total_stake\":\"$stake\"},\"e_ticket\":true}"
        assertEquals(201, post("mobile/v1/ticket/create/prematch/ako", ticket, token).responseCode)
    }

    /** Ticket list, info and hide after a bet; then logout. */
    private fun ticketsAndLogout() = bg {
        placeBet(10001011, "1.95", "2.00") // Legia - Lech, home win (stubs/server/data/offer.json)
        val list = TicketList()
        assertTrue(server.ticketList(list, null, false))
        assertEquals(1, list.size)
        assertEquals("2.00", list[0].total_bet_value)
        val info = server.ticketInfo(list[0].ticketID, false)
        assertEquals("Legia Warszawa", info.groups[0].bets[0].contestant1Name)
        assertEquals("1.95", info.total_odds_value)
        assertTrue(server.ticketHide(list[0].ticketID))
        assertTrue(server.ticketInfo("999999", false).groups.isEmpty()) // a ticket the server does not know
        // logout: the session ends here and at the server, and a keep-alive no longer holds it
        assertTrue(server.clientLogoutOnServer())
        assertFalse(server.isClientLoggedOnLocal)
        assertFalse(server.clientKeepAlive())
    }

    /** A reply read on a worker thread with error code 503 (the server is being serviced): its dialog shows. */
    private fun servicing() {
        val setStatus = ServerRpc::class.java.getDeclaredMethod("setStatus", JSONObject::class.java, ServerArg::class.java).apply { isAccessible = true }
        bg { setStatus.invoke(ServerRpc("x"), JSONObject("{\"status\":\"FAIL\",\"error-code\":503}"), ServerArg("client.ping", null)) }
        AppDriver.waitForText(LibMain.getCurrentActivity(), LibMain.getStringRes(R.string.lib_msg_server_is_servicing))
    }
}
