package cz.teldedex.sts

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import cz.teldedex.sts.activity.KotlinSplashActivity
import cz.teldedex.sts.activity.MainActivity
import cz.teldedex.sts.updateChangelog.UpdateChangelogDialog
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * The update dialog of the new update design (Remote Config allowedNewUpdate, this class's own) at the splash, with a
 * newer build (2) published on the stand-in: its changelog, the package downloaded, then "remind later" goes on to MainActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class UpdateJobsTest {
    companion object {
        @JvmField @ClassRule val backend = AppDriver.Backend("stub.release=2", """stub.remoteconfig={"namespaces":{"firebase":{"allowedNewUpdate":true}}}""")
    }

    @Test fun changelogDownloadThenLater() {
        try {
            val app = ApplicationProvider.getApplicationContext<android.app.Application>().also { ManifestProviders.install(it) }
            // the splash's spinner turns for as long as the dialog waits, and Robolectric's frames never let a looper idle past it
            ShadowChoreographer.setPaused(true)
            val splash = AppDriver.open(KotlinSplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            AppDriver.waitForText(splash, "Wybór startu transmisji na żywo w ustawieniach") // stubs/server/data/appinfo.json
            AppDriver.tap(splash, splash.getString(R.string.download_update))
            AppDriver.waitForText(splash, splash.getString(R.string.install_update))
            assertTrue(File(App.envrs.getStorageDir(true), UpdateChangelogDialog.APK_FILE_NAME).length() > 1000)
            AppDriver.tap(splash, splash.getString(R.string.remind_later))
            ShadowChoreographer.setPaused(false)
            val next = AppDriver.waitFor("MainActivity started", 60) { shadowOf(splash).nextStartedActivity }
            assertEquals(MainActivity::class.java.name, next.component!!.className)
        } finally {
            ShadowChoreographer.setPaused(false)
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }
}

/**
 * The account panel's "O aplikacji" (the new my account, configuration allowedNewMyAccount) for jan on the current build:
 * the new update dialog (allowedNewUpdate) lists the changelog; its close button closes it, also after the screen was made anew.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class UpdateInfoJobsTest {
    companion object {
        @JvmField @ClassRule val backend = AppDriver.Backend("""stub.remoteconfig={"namespaces":{"firebase":{"allowedNewUpdate":true}}}""")
    }

    @Test fun updateInfoFromTheAccountPanel() {
        try {
            val main = AppDriver.start { App.data.appInfo.allowedNewMyAccount = true }.also { AppDriver.waitForText(it, "Piłka nożna") }
            AppDriver.legacyLogin(main, "jan@mail.example", "Tajne123", "1357")
            main.findViewById<android.view.View>(R.id.topbar_login_panel)!!.performClick()
            val drawer = main.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.side_menu_drawer_layout)!!
            repeat(20) { drawer.computeScroll(); AppDriver.idle(50) } // the drawer slides in on the frames a device draws
            AppDriver.tap(main, "O aplikacji") // stubs/server/data/appinfo.json's account menu
            AppDriver.waitForText(main, "Wybór startu transmisji na żywo w ustawieniach")
            main.recreate(); AppDriver.idle() // the phone turns
            AppDriver.tap(main, main.getString(R.string.close))
            AppDriver.waitFor("the update dialog closed") { if (AppDriver.shows(main, "Wybór startu transmisji")) null else true }
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }
}
