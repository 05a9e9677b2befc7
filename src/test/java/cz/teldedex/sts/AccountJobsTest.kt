package cz.teldedex.sts

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.FirebaseApp
import com.selrevan.app.SharedRes
import cz.teldedex.sts.activity.MainActivity
import cz.teldedex.sts.fragment.RGLimitFragment
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.desc
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The account jobs after a login, against the stand-in backend (stubs/server/data/accounts.json: jan /
 * Tajne123 with 250.00 PLN and 20.00 PLN bonus, no RG limits yet). The app starts once: one test runs
 * the steps in order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AccountJobsTest {
    companion object {
        private var backend: Process? = null
        @BeforeClass @JvmStatic fun up() { backend = StandInBackend.start() }
        @AfterClass @JvmStatic fun down() { backend?.destroy(); backend?.waitFor() } // the next class's JVM binds port 443 again
    }

    private lateinit var main: MainActivity
    private fun shared(r: StringResource) = r.desc().toString(main)

    private fun login(email: String, password: String) {
        main.findViewById<View>(R.id.loginButton)!!.performClick()
        AppDriver.type(main, shared(SharedRes.strings.login_text_mail), email)
        AppDriver.type(main, shared(SharedRes.strings.login_text_password), password)
        AppDriver.tap(main, shared(SharedRes.strings.login_btn_login))
        AppDriver.waitFor("$email logged in") { App.data.clientInfo.credit.takeIf { it > 0 } }
    }

    @Test fun accountJobs() {
        try {
            main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            login("jan@mail.example", "Tajne123")
            myAccount()
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }

    private fun topBarMoney() = main.findViewById<android.widget.TextView>(R.id.clientInfoMoneyValueText)!!.text.toString()

    /** The top bar's account panel opens my account: deposit and bonus balances; choosing the bonus switches the top bar to it. */
    private fun myAccount() {
        main.findViewById<View>(R.id.topbar_login_panel)!!.performClick()
        AppDriver.idle(500)
        AppDriver.waitFor("deposit 250 and bonus 20 in my account") {
            AppDriver.texts(main).takeIf { t -> t.any { it.startsWith("250,00") } && t.any { it.startsWith("20,00") } }
        }
        main.findViewById<View>(R.id.topbar_menu_bonus_button)!!.performClick()
        AppDriver.waitFor("the top bar showing the bonus") { topBarMoney().takeIf { it.startsWith("20,00") } }
        main.findViewById<View>(R.id.topbar_menu_deposit_button)!!.performClick()
        AppDriver.waitFor("the top bar showing the deposit") { topBarMoney().takeIf { it.startsWith("250,00") } }
        main.findViewById<View>(R.id.topbar_login_panel)!!.performClick()
        AppDriver.idle(500)
    }
}
