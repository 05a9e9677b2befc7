package cz.teldedex.sts

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.FirebaseApp
import com.selrevan.acquisition.client.gui.pin.SetPinFragment
import com.selrevan.acquisition.client.integration.domain.entity.RGLimitStatus
import com.selrevan.acquisition.client.integration.domain.usecase.GetRGLimitsUseCase
import com.selrevan.acquisition.client.ui.rgLimits.RGLimitsViewModel
import com.selrevan.acquisition.client.ui.withdrawal.WithdrawalViewModel
import com.selrevan.acquisition.client.ui.deposit.DepositViewModel
import com.selrevan.api.RGLimitApi
import com.selrevan.app.SharedRes
import com.selrevan.core.domain.StateError
import com.selrevan.dto.RGLimitsGetResponse
import cz.teldedex.sts.activity.MainActivity
import cz.teldedex.sts.fragment.ChangePasswordFragment
import cz.teldedex.sts.fragment.FinancialOperationFragment
import cz.teldedex.sts.fragment.OldSettingsFragment
import cz.teldedex.sts.fragment.PrivateMessagesFragment
import cz.teldedex.sts.fragment.RGLimitFragment
import cz.teldedex.sts.tool.SettingsNavigator
import dev.icerock.moko.resources.StringResource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/**
 * The account jobs after a login, against the stand-in backend (stubs/server/data/accounts.json: jan /
 * Tajne123 with 250.00 PLN and 20.00 PLN bonus, no RG limits yet). The app starts once: one test runs
 * the steps in order. The app's logcat goes to stdout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AccountJobsTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend().also { ShadowLog.stream = System.out } }

    private lateinit var main: MainActivity

    private fun login(email: String, password: String, rgLimitsFirst: Boolean = false) {
        AppDriver.login(main, email, password)
        AppDriver.waitFor("$email logged in") { App.data.clientInfo.credit.takeIf { it > 0 } }
        if (rgLimitsFirst) AppDriver.waitFor("the RG limits screen (none set yet)") { App.screen.contentGetCurrent() as? RGLimitFragment }
        AppDriver.idle(2000) // a PIN is asked for once the client's data is complete (closing that screen logs out)
        if (App.screen.contentGetCurrent() !is SetPinFragment) return
        AppDriver.setPin(main, "1357")
        AppDriver.waitFor("home after setting the PIN") { App.screen.contentGetCurrent().takeIf { it !is SetPinFragment } }
    }

    @Test fun accountJobs() {
        try {
            main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            loadsFailing()
            login("jan@mail.example", "Tajne123", rgLimitsFirst = true)
            myAccount()
            rgLimitsSet()
            rgLimitsBlock(SharedRes.strings.rglimits_freeze_title_24h, SharedRes.strings.rglimits_freeze_button_24h) { it.frozenAccount?.until }
            changePassword()
            payments()
            messages()
            financialHistory()
            voucher()
            frozenAccountsBetRejected()
            openRGLimits()
            rgLimitsBlock(SharedRes.strings.rglimits_freeze_title_3m, SharedRes.strings.rglimits_freeze_button_3m) { it.selfExcluded?.until }
            logOut()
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

    private fun tagged(tag: String) = AppDriver.nodes(main).filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /**
     * Taps the [index]th Compose element tagged [tag] (or its nearest clickable parent) once it is enabled, again
     * until [done] holds (a tap right after the screen's reload may be lost).
     */
    private fun tapTag(tag: String, index: Int = 0, done: () -> Boolean = { true }) {
        AppDriver.waitFor("$tag #$index tapped") {
            tagged(tag).drop(index).firstOrNull()
                ?.let { n -> generateSequence(n) { it.parent }.first { SemanticsActions.OnClick in it.config } }
                ?.takeIf { SemanticsProperties.Disabled !in it.config }
                ?.let { it.config[SemanticsActions.OnClick].action!!.invoke(); AppDriver.idle(300); done().takeIf { d -> d } }
        }
    }

    private fun openRGLimits() {
        cz.teldedex.sts.tool.RGLimitsNavigator.openRGLimits() // as the side menu's and my account's RG item does
        AppDriver.waitFor("the RG limits screen") { App.screen.contentGetCurrent() as? RGLimitFragment }
        AppDriver.waitForText(main, AppDriver.shared(main, SharedRes.strings.rglimits_limit_title_stakes_day))
    }

    /** The new RG limits screen's limits failing (no network) end its loading; the withdrawal sheet's and the deposit screen's URLs failing (logged out: no token) are errors, not loading. */
    private fun loadsFailing() {
        val koin = GlobalContext.get()
        val noNetwork = object : GetRGLimitsUseCase() { override suspend fun build(args: Unit): RGLimitStatus = throw java.io.IOException("no network") }
        val limits = RGLimitsViewModel(noNetwork, koin.get(), koin.get(), koin.get())
        AppDriver.waitFor("the RG limits out of loading", 10) { true.takeUnless { limits.viewState.value.isLoading } }
        val withdrawal = WithdrawalViewModel(koin.get())
        AppDriver.waitFor("the withdrawal URL's error", 10) { withdrawal.viewState.value.url as? StateError }
        val deposit = DepositViewModel(koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
        AppDriver.waitFor("the deposit URL's error", 10) { deposit.viewState.value.url as? StateError }
        limits.onDestroy(); withdrawal.onDestroy(); deposit.onDestroy()
    }

    private fun storedLimits() = runBlocking { KoinJavaComponent.get<RGLimitApi>(RGLimitApi::class.java).getRGLimits() }.value!!.limits

    /** RG limits: a daily stake limit of 150 typed on the screen's keypad and saved is read back by a new screen. */
    private fun rgLimitsSet() {
        openRGLimits()
        tapTag("cz.teldedex.sts:id/input_field", 2) { tagged("cz.teldedex.sts:id/key_1").any() }
        tapTag("cz.teldedex.sts:id/key_1"); tapTag("cz.teldedex.sts:id/key_5"); tapTag("cz.teldedex.sts:id/key_0")
        AppDriver.waitForText(main, "150")
        AppDriver.tap(main, AppDriver.shared(main, SharedRes.strings.rglimits_limit_set_button))
        AppDriver.waitFor("the limits saved") { storedLimits().stakesDay.current?.value?.takeIf { it == 150 } }
        tapTag("cz.teldedex.sts:id/back_icon") { App.screen.contentGetCurrent() !is RGLimitFragment }
        openRGLimits()
        AppDriver.waitForText(main, "150")
    }

    /** A legacy bet of the frozen account (frozen for 24 h above): the stand-in rejects it with its reason and nothing is taken from the balance. */
    private fun frozenAccountsBetRejected() {
        AppDriver.waitFor("home, going back") { // the back key
            App.screen.contentGetCurrent().takeIf { it is cz.teldedex.sts.fragment.HomeFragment } ?: null.also { main.onBackPressed(); AppDriver.idle(1000) }
        }
        val before = App.data.clientInfo.credit
        AppDriver.legacyBetslipWithLegia(main, 10.0)
        main.couponDialogNew.footerHolder.bettingButton.performClick()
        AppDriver.waitForText(main, "Konto jest zamrożone", 60)
        assertEquals(before, App.data.clientInfo.credit, 0.001)
        App.data.couponPrem.clear()
    }

    /**
     * Freezing the account for 24 h (or excluding oneself for 3 months) from its box, confirmed in the screen's dialog
     * (its title names the duration), is stored; the box then shows until when, with no button.
     */
    private fun rgLimitsBlock(title: StringResource, button: StringResource, stored: (RGLimitsGetResponse.Limits) -> String?) {
        AppDriver.tap(main, AppDriver.shared(main, title))
        AppDriver.waitFor("the dialog of ${AppDriver.shared(main, button)}") {
            AppDriver.tap(main, AppDriver.shared(main, button)); true.takeIf { AppDriver.shows(main, AppDriver.shared(main, SharedRes.strings.rglimits_freeze_dialog_confirm)) }
        }
        assertFalse("a raw argument in the dialog", AppDriver.shows(main, "%1"))
        AppDriver.tap(main, AppDriver.shared(main, SharedRes.strings.rglimits_freeze_dialog_confirm))
        val until = AppDriver.waitFor("${AppDriver.shared(main, title)} stored") { stored(storedLimits()) }
        AppDriver.waitForText(main, until)
        assertFalse("the button after the block", AppDriver.shows(main, AppDriver.shared(main, button)))
    }

    private inline fun <reified T : Fragment> current() = AppDriver.waitFor("${T::class.simpleName} shown") { (App.screen.contentGetCurrent() as? T)?.takeIf { it.view != null } }
    private fun dialogView(id: Int) = ShadowDialog.getLatestDialog()?.findViewById<View>(id)

    /** Settings -> change password: the old one and the new one twice (hidden as typed; a weak one is told of), confirmed; the app logs out and the new password logs in. */
    private fun changePassword() {
        SettingsNavigator.openSettings()
        current<OldSettingsFragment>().requireView().findViewById<View>(R.id.changePasswordButton).performClick()
        val screen = current<ChangePasswordFragment>()
        AppDriver.type(main, R.id.clientCurrPswdEdit, "Tajne123")
        AppDriver.type(main, R.id.clientNew1PswdEdit, "Nowe12345")
        AppDriver.type(main, R.id.clientNew2PswdEdit, "Nowe12345")
        // the fields hide what is typed; a weak new password shows the rule it breaks
        assertTrue(listOf(R.id.clientCurrPswdEdit, R.id.clientNew1PswdEdit, R.id.clientNew2PswdEdit)
            .all { main.findViewById<EditText>(it)!!.transformationMethod is android.text.method.PasswordTransformationMethod })
        AppDriver.type(main, R.id.clientNew1PswdEdit, "nowe")
        assertTrue(main.findViewById<android.widget.TextView>(R.id.notValidPswd)!!.run { isShown && text.isNotBlank() })
        AppDriver.type(main, R.id.clientNew1PswdEdit, "Nowe12345")
        screen.requireView().findViewById<View>(R.id.changePasswordButton).performClick()
        AppDriver.waitFor("the confirm question") { dialogView(R.id.dialog_confirm) }.performClick()
        AppDriver.waitForText(main, main.getString(R.string.password_changed))
        AppDriver.waitFor("logged out after closing the result") {
            dialogView(R.id.dialog_result_panel)?.performClick(); AppDriver.idle(300); true.takeIf { !App.server.isClientLoggedOnLocal() }
        }
        login("jan@mail.example", "Nowe12345")
    }

    /** The account menu's deposit and withdrawal buttons open their web views at the app-info links, with the client's token. */
    private fun payments() {
        for ((button, link) in listOf(R.id.topbar_menu_wallet_button to "https://paywall-staging.bookmaker.example/#/?deposit=250",
                R.id.topbar_menu_wyplata_button to "https://content.bookmaker.example/app-components/mobile/withdrawal/?token=")) {
            main.findViewById<View>(R.id.topbar_login_panel)!!.performClick()
            AppDriver.idle(500)
            main.findViewById<View>(button)!!.performClick()
            val url = AppDriver.waitFor("a web view loading $link") {
                AppDriver.allViews(main).filterIsInstance<WebView>().mapNotNull { shadowOf(it).lastLoadedUrl }.firstOrNull { it.startsWith(link) }
            }
            assertTrue(url, url.contains("token=${App.data.clientInfo.jwt_token}"))
            main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismiss() }
            AppDriver.idle(500)
        }
    }

    private fun urlIn(v: View): String? = (v as? WebView)?.let { shadowOf(it).lastLoadedUrl }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { urlIn(g.getChildAt(it)) } }

    /** The account menu's messages button opens the inbox web view at the app-info link with the client's token. */
    private fun messages() {
        main.findViewById<View>(R.id.topbar_login_panel)!!.performClick()
        AppDriver.idle(500)
        main.findViewById<View>(R.id.topbar_menu_fin_operation_button)!!.performClick()
        val inbox = current<PrivateMessagesFragment>()
        assertEquals("https://content.bookmaker.example/app-components/mobile/private-messages/?token=${App.data.clientInfo.jwt_token}",
            AppDriver.waitFor("the inbox loading") { urlIn(inbox.requireView()) })
    }

    /** Financial history (the side menu's my account item) lists the stand-in's operations: the opening deposit (250,00 zł). */
    private fun financialHistory() {
        App.screen.contentOpen(FinancialOperationFragment::class.java, null)
        current<FinancialOperationFragment>()
        AppDriver.waitForText(main, "01.03.2024") // at the account's registration
        AppDriver.waitForText(main, "DEPOSIT")
    }

    private fun shownView(id: Int) = AppDriver.waitFor("view $id") { AppDriver.allViews(main).firstOrNull { it.id == id } }

    /** The account menu's voucher: a code the stand-in does not know is refused with its message. */
    private fun voucher() {
        main.findViewById<View>(R.id.topbar_login_panel)!!.performClick()
        AppDriver.idle(500)
        main.findViewById<View>(R.id.topbar_menu_voucher_button)!!.performClick()
        (shownView(R.id.edittext_voucher_dialog_slide_input) as EditText).setText("ABC123")
        shownView(R.id.button_voucher_dialog_slide).performClick()
        AppDriver.waitForText(main, "Nieznany kod vouchera: ABC123")
    }

    /** The account menu's log out, confirmed, ends the session; the self-excluded client's next login is refused. */
    private fun logOut() {
        main.findViewById<View>(R.id.topbar_login_panel)!!.performClick()
        AppDriver.idle(500)
        main.findViewById<View>(R.id.topbar_menu_logout_button)!!.performClick()
        shownView(R.id.dialog_yes_button).performClick()
        AppDriver.waitFor("logged out") { true.takeIf { !App.server.isClientLoggedOnLocal() } }
        AppDriver.login(main, "jan@mail.example", "Nowe12345")
        AppDriver.waitForText(main, AppDriver.shared(main, SharedRes.strings.login_txt_error_credentials)) // the right password, refused
        assertTrue("the excluded client logged in", !App.server.isClientLoggedOnLocal())
    }
}
