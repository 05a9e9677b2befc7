package cz.teldedex.sts

import com.google.firebase.FirebaseApp
import com.selrevan.api.Response
import com.selrevan.core.domain.model.configuration.tools.AppInfoUrlsTool.TagValues
import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.domain.BSLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The shared core's jobs through the app's own start (App builds BSLib, which starts Koin) against the stand-in
 * backend (stubs/server/data: accounts.json's jan / Tajne123, appinfo.json's links). The app starts once: one test
 * runs the steps in order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BsLibJobsTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    /** Network work off the UI thread, as the app's coroutines do. */
    private fun <T> bg(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test fun bsLibJobs() {
        try {
            AppDriver.waitForText(AppDriver.start(), "Piłka nożna")
            everyRepoResolves()
            loginRefreshAndKeepAlive()
            linksTakeTheirTags()
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }

    /** Each repo and tool BSLib hands out is bound in its Koin (a missing binding fails at its first read). */
    private fun everyRepoResolves() = BSLib::class.java.declaredMethods.filter { it.name.startsWith("get") && it.parameterCount == 0 }
        .forEach { assertNotNull(it.name, it.invoke(App.bsLib)) }

    /** LoginRepo: a wrong password refused, jan's login gives his tokens, his refresh token new ones; the keep-alive keeps a session. */
    private fun loginRefreshAndKeepAlive() = bg {
        val repo = App.bsLib.loginRepo
        val wrong = repo.login("jan@mail.example", "wrong")
        assertEquals(Response.Type.ERROR, wrong.type)
        assertNull(wrong.value)
        val tokens = repo.login("jan@mail.example", "Tajne123").value!!
        assertTrue(tokens.accessToken, tokens.accessToken.startsWith("access.501."))
        val renewed = repo.refreshToken(tokens.refreshToken).value!!
        assertTrue(renewed.accessToken.startsWith("access.501.") && renewed.accessToken != tokens.accessToken)
        assertNotEquals(tokens.refreshToken, renewed.refreshToken)
        App.server.clientLogin("jan", "Tajne123", null, false) // the JSON-RPC session the keep-alive carries
        val alive = repo.keepAlive.flow.first { it.type != Response.Type.PROGRESS }
        assertEquals("OK", alive.value?.result?.keepAliveResponse?.status)
    }

    /** LinksProvider: a link's key tag gives the configured link with its tags filled (given values, else the app's own). */
    private fun linksTakeTheirTags() = bg {
        val links = GlobalContext.get().get<LinksProvider>()
        assertEquals("https://content.bookmaker.example/app-components/mobile/withdrawal/?token=jwe.1&channel=MOBILE_ANDROID",
            links.provideLinkByUrl("[:withdrawals:]", TagValues(platform = "Android", channel = "MOBILE_ANDROID", jweToken = "jwe.1")))
        assertEquals("https://content.bookmaker.example/x?p=Android&c=MOBILE_ANDROID",
            links.provideLinkByUrl("https://content.bookmaker.example/x?p=[:platform:]&c=[:channel:]"))
    }
}
