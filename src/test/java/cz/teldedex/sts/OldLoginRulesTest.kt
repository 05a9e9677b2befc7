package cz.teldedex.sts

import com.google.firebase.FirebaseApp
import com.selrevan.acquisition.client.integration.domain.usecase.FetchClientCreditInfoUseCase
import com.selrevan.app.ui.application.ApplicationViewModel
import com.selrevan.core.domain.network.apimanager.config.TokenStore
import com.selrevan.core.domain.network.socket.SocketException
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * The old login (neither the new login nor its design allowed): the core's token store is the legacy session
 * (OldTokenStore), which has none until a login and then the login's; the App 3.0 shell's relogins after a failing
 * credit-info observation stop at their cap.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class OldLoginRulesTest {
    companion object {
        @JvmField @ClassRule val backend = AppDriver.Backend("""stub.appinfo={"client":{"allowedNewLogin":false,"allowedNewLoginDesign":false}}""",
            """stub.remoteconfig={"namespaces":{"firebase":{"allowedNewLoginDesign":false,"allowedNewLogin":false}}}""")
    }

    @Test fun tokenStoreHoldsTheLegacySession() {
        try {
            AppDriver.waitForText(AppDriver.start(), "Piłka nożna")
            val tokens = GlobalContext.get().get<TokenStore>()
            assertNull("no session before a login", tokens.accessToken)
            Thread { App.server.clientLogin("jan", "Tajne123", null, false) }.apply { start(); join(30000) } // the old login's JSON-RPC call
            assertTrue(App.server.isClientLoggedOnLocal)
            assertEquals(App.server.session, tokens.accessToken)
            creditInfoFailuresCapped()
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }

    /**
     * jan keeps his password (the old login's silent relogin uses it); the App 3.0 shell's credit-info observation fails
     * at once (its socket drops) while his client info loads: each failure logs him out and back in, up to three times,
     * not every second without end.
     */
    private fun creditInfoFailuresCapped() {
        fun logouts() = ShadowLog.getLogs().count { it.msg.contains("[LOGIN] LogoutUseCase") }
        Thread { App.server.clientLogin("jan", "Tajne123", null, true) }.apply { start(); join(30000) }
        loadKoinModules(module { factory<FetchClientCreditInfoUseCase> { object : FetchClientCreditInfoUseCase() { override suspend fun build(args: Unit) = throw SocketException.Disconnected } } })
        GlobalContext.get().get<ApplicationViewModel>() // the shell's, with the failing observation
        val until = Instant.now().plusSeconds(20)
        while (Instant.now() < until) AppDriver.idle()
        assertTrue("${logouts()} logouts", logouts() in 1..3)
    }
}
