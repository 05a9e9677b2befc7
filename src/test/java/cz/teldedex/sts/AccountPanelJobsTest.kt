package cz.teldedex.sts

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.google.firebase.FirebaseApp
import com.selrevan.app.SharedRes
import cz.teldedex.sts.activity.MainActivity
import cz.teldedex.sts.fragment.RegistrationFragment
import dev.icerock.moko.resources.StringResource
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Registration from the login screen, then the new my-account panel (configuration allowedNewMyAccount) of ewa, a
 * temporary account of the stand-in (stubs/server/data/accounts.json: two unread messages): its messages count and
 * inbox, bonus serie and data verification.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AccountPanelJobsTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    private lateinit var main: MainActivity
    private fun shared(r: StringResource) = AppDriver.shared(main, r)
    /** The URL that a web view of the window or its dialogs (shown or still hidden while loading) loads, once it starts with [prefix]. */
    private fun url(prefix: String) = AppDriver.waitFor("a web view loading $prefix") {
        fun urls(v: View): Sequence<String> = ((v as? WebView)?.let { shadowOf(it).lastLoadedUrl })?.let { sequenceOf(it) }
            ?: ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { urls(g.getChildAt(it)) } } ?: emptySequence())
        (sequenceOf(main.window.decorView) + org.robolectric.shadows.ShadowDialog.getShownDialogs().mapNotNull { it.window?.decorView })
            .flatMap { urls(it) }.firstOrNull { it.startsWith(prefix) }
    }

    @Test fun accountPanelJobs() {
        try {
            main = AppDriver.start { App.data.appInfo.allowedNewMyAccount = true }.also { AppDriver.waitForText(it, "Piłka nożna") }
            registration()
            AppDriver.legacyLogin(main, "ewa@mail.example", "Konto789", "2468")
            panel()
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }

    /** The login screen's create-account button opens the registration form at the configuration's link, for this build. */
    private fun registration() {
        main.findViewById<View>(R.id.loginButton)!!.performClick()
        AppDriver.tap(main, shared(SharedRes.strings.login_btn_create_account))
        AppDriver.current(main, RegistrationFragment::class.java)
        url("https://m.bookmaker.example/rejestracja?platform=android&platform_app_build=${App.envrs.versionCode}&platform_app_id=")
        main.onBackPressed()
    }

    /**
     * The top bar opens the panel: its messages item opens the inbox; the bonus serie's day (the stand-in's serie runs
     * from its start) opens the serie's page with the client's token; the temporary account's notice opens the personal
     * data form.
     */
    private fun panel() {
        fun open() {
            main.findViewById<View>(R.id.topbar_login_panel)!!.performClick()
            val drawer = main.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.side_menu_drawer_layout)!!
            repeat(20) { drawer.computeScroll(); AppDriver.idle(50) } // the drawer slides in on the frames a device draws
        }
        open()
        AppDriver.tap(main, "Wiadomości") // the account menu's messages item
        AppDriver.current(main, cz.teldedex.sts.fragment.PrivateMessagesFragment::class.java)
        main.onBackPressed(); AppDriver.idle(500)
        open()
        AppDriver.tap(main, shared(SharedRes.strings.bonus_serie_day))
        val serie = url("https://bonuseria-staging.bookmaker.example/?t_info=")
        assertTrue(serie, serie.endsWith("t_info=${App.data.clientInfo.jwt_token}"))
        main.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().forEach { it.dismiss() }
        AppDriver.idle(500)
        open()
        AppDriver.waitForText(main, main.getString(R.string.verify_data_message_content, 1).dropLast(1)) // the days left
        AppDriver.tap(main, main.getString(R.string.my_account_complete_data))
        val link = url("https://personal-data.bookmaker.example")
        assertTrue(link, link.contains("token=${App.data.clientInfo.jwt_token}") && link.contains("utm_source=account_details_modal"))
    }
}
