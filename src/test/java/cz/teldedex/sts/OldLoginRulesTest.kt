package cz.teldedex.sts

import com.google.firebase.FirebaseApp
import com.selrevan.core.domain.network.apimanager.config.TokenStore
import org.junit.Assert.assertEquals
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
 * The old login (neither the new login nor its design allowed): the core's token store is the legacy session
 * (OldTokenStore), which has none until a login and then the login's.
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
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }
}
