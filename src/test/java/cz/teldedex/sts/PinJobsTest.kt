package cz.teldedex.sts

import com.google.firebase.FirebaseApp
import com.selrevan.app.SharedRes
import cz.teldedex.sts.activity.MainActivity
import cz.teldedex.sts.fragment.RGLimitFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The PIN jobs of the new login design (the stand-in's appinfo allows it), from MainActivity against the stand-in
 * backend (account jan / Tajne123): a PIN is set when the user comes back after the login, unlocks the app after
 * the 15-minute lock, and three wrong PINs log out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PinJobsTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    private lateinit var main: MainActivity

    @Test fun pinJobs() {
        try {
            main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            AppDriver.login(main, "jan@mail.example", "Tajne123")
            AppDriver.waitFor("the RG limits screen after the login") { main.supportFragmentManager.fragments.firstOrNull { it is RGLimitFragment } }
            setPin()
            unlockWithThePin()
            threeWrongPinsLogOut()
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }

    /** The PIN typed twice on the set-PIN keypad is stored; the screen closes. */
    private fun setPin() {
        main.onBackPressed() // the back key: the RG limits screen that the login opened over it closes
        AppDriver.setPin(main, "1357")
        AppDriver.waitFor("the set-PIN screen closed") { main.takeIf { !AppDriver.shows(it, AppDriver.shared(main, SharedRes.strings.set_pin_title)) } }
    }

    /** After 16 minutes away the PIN screen locks the app; the right PIN opens it. */
    private fun unlockWithThePin() {
        AppDriver.leaveAndReturn(16)
        AppDriver.waitForText(main, AppDriver.shared(main, SharedRes.strings.login_txt_pin_title))
        AppDriver.keys(main, "1357")
        AppDriver.waitFor("the PIN screen closed") { main.takeIf { !AppDriver.shows(it, AppDriver.shared(main, SharedRes.strings.login_txt_pin_title)) } }
        assertTrue(App.server.isClientLoggedOnLocal)
    }

    private fun threeWrongPinsLogOut() {
        AppDriver.leaveAndReturn(16)
        AppDriver.waitForText(main, AppDriver.shared(main, SharedRes.strings.login_txt_pin_title))
        AppDriver.keys(main, "0000")
        AppDriver.waitForText(main, main.getString(R.string.error_wrong_pin))
        AppDriver.keys(main, "0000")
        AppDriver.waitForText(main, main.getString(R.string.one_more_attempt_desc))
        AppDriver.keys(main, "0000")
        AppDriver.waitForText(main, AppDriver.shared(main, SharedRes.strings.login_btn_login))
        AppDriver.waitFor("jan logged out") { main.takeIf { !App.server.isClientLoggedOnLocal } }
        assertFalse(App.server.isClientLoggedOnLocal)
    }
}
