package cz.teldedex.sts

import com.google.firebase.FirebaseApp
import com.selrevan.app.SharedRes
import cz.teldedex.sts.activity.MainActivity
import cz.teldedex.sts.fragment.RGLimitFragment
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.desc
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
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
    companion object {
        private var backend: Process? = null
        @BeforeClass @JvmStatic fun up() { backend = StandInBackend.start() }
        @AfterClass @JvmStatic fun down() { backend?.destroy(); backend?.waitFor() } // the next class's JVM binds port 443 again
    }

    private lateinit var main: MainActivity
    private fun shared(r: StringResource) = r.desc().toString(main)
    private fun keys(pin: String) = pin.forEach { AppDriver.tapExactly(main, it.toString()) }

    @Test fun pinJobs() {
        try {
            main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            main.findViewById<android.view.View>(R.id.loginButton)!!.performClick()
            AppDriver.type(main, shared(SharedRes.strings.login_text_mail), "jan@mail.example")
            AppDriver.type(main, shared(SharedRes.strings.login_text_password), "Tajne123")
            AppDriver.tap(main, shared(SharedRes.strings.login_btn_login))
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
        AppDriver.waitForText(main, shared(SharedRes.strings.set_pin_title))
        keys("1357"); keys("1357")
        AppDriver.tap(main, shared(SharedRes.strings.set_pin_btn_set))
        AppDriver.tap(main, main.getString(R.string.biometric_sheet_dismiss)) // the sheet offering the fingerprint: not now
        AppDriver.waitFor("the set-PIN screen closed") { main.takeIf { !AppDriver.shows(it, shared(SharedRes.strings.set_pin_title)) } }
    }

    /** After 16 minutes away the PIN screen locks the app; the right PIN opens it. */
    private fun unlockWithThePin() {
        AppDriver.leaveAndReturn(16)
        AppDriver.waitForText(main, shared(SharedRes.strings.login_txt_pin_title))
        keys("1357")
        AppDriver.waitFor("the PIN screen closed") { main.takeIf { !AppDriver.shows(it, shared(SharedRes.strings.login_txt_pin_title)) } }
        assertTrue(App.server.isClientLoggedOnLocal)
    }

    private fun threeWrongPinsLogOut() {
        AppDriver.leaveAndReturn(16)
        AppDriver.waitForText(main, shared(SharedRes.strings.login_txt_pin_title))
        keys("0000")
        AppDriver.waitForText(main, main.getString(R.string.error_wrong_pin))
        keys("0000")
        AppDriver.waitForText(main, main.getString(R.string.one_more_attempt_desc))
        keys("0000")
        AppDriver.waitForText(main, shared(SharedRes.strings.login_btn_login))
        AppDriver.waitFor("jan logged out") { main.takeIf { !App.server.isClientLoggedOnLocal } }
        assertFalse(App.server.isClientLoggedOnLocal)
    }
}
