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
        @AfterClass @JvmStatic fun down() { backend?.destroy() }
    }

    private lateinit var main: MainActivity
    private fun shared(r: StringResource) = r.desc().toString(main)

    private fun views(v: View): Sequence<View> =
        if (v.visibility != View.VISIBLE) emptySequence()
        else sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /** Compose nodes under [root] (the activity's window unless given). */
    private fun nodes(a: Activity, root: View = a.window.decorView): Sequence<SemanticsNode> {
        fun all(n: SemanticsNode): Sequence<SemanticsNode> = sequenceOf(n) + n.children.asSequence().flatMap { all(it) }
        return views(root).filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** Taps the [index]th Compose element tagged [tag] (or its nearest clickable parent). */
    private fun tapTag(tag: String, index: Int = 0) {
        val node = AppDriver.waitFor("$tag #$index") { nodes(main).filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.drop(index).firstOrNull() }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.idle()
    }

    private fun login(email: String, password: String) {
        main.findViewById<View>(R.id.loginButton)!!.performClick()
        AppDriver.type(main, shared(SharedRes.strings.login_text_mail), email)
        AppDriver.type(main, shared(SharedRes.strings.login_text_password), password)
        AppDriver.tap(main, shared(SharedRes.strings.login_btn_login))
        AppDriver.waitFor("$email logged in") { App.data.clientInfo.credit.takeIf { it > 0 } }
    }

    private fun rgLimitsOpen() = AppDriver.waitFor("the RG limits screen") { App.screen.contentGetCurrent() as? RGLimitFragment }

    @Test fun accountJobs() {
        try {
            main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            login("jan@mail.example", "Tajne123")
            myAccount()
            rgLimitsReadAndSet()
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

    /**
     * The RG limits screen (as the side menu opens it) shows the four limits; a daily stake limit of 150 is typed on its
     * keypad and saved. (Its read of the stand-in's limits fails for now, see the report: the screen keeps the defaults.)
     */
    private fun rgLimitsReadAndSet() {
        cz.teldedex.sts.tool.RGLimitsNavigator.openRGLimits()
        rgLimitsOpen()
        AppDriver.waitForText(main, shared(SharedRes.strings.rglimits_limit_title_stakes_day))
        tapTag("cz.teldedex.sts:id/input_field", 2)
        tapTag("cz.teldedex.sts:id/key_1"); tapTag("cz.teldedex.sts:id/key_5"); tapTag("cz.teldedex.sts:id/key_0")
        AppDriver.waitForText(main, "150")
        AppDriver.tap(main, shared(SharedRes.strings.rglimits_limit_set_button))
        AppDriver.waitFor("the screen after saving") { RGLimitFragment::class.java.takeIf { !AppDriver.shows(main, "500 000") && AppDriver.shows(main, "150") } }
    }
}
