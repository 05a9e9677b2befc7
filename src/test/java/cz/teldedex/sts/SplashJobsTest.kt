package cz.teldedex.sts

import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.selrevan.app.SharedRes
import cz.teldedex.sts.activity.KotlinSplashActivity
import cz.teldedex.sts.activity.MainActivity
import dev.icerock.moko.resources.desc.desc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * The splash's configuration sync as the stand-in's configuration (appinfo.json with a run's own overrides) decides:
 * maintenance with the server's message, the geo-block, a build below the minimum (its update dialog lists the changes and
 * refuses "later"), and a newer build's update dialog whose "later" goes on to MainActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SplashJobsTest {
    private var backend: Process? = null

    /** The stand-in (again) with [appInfo] over its configuration, and the launcher's splash against it. */
    private fun splash(appInfo: String): KotlinSplashActivity {
        AppDriver.finish()
        backend?.run { destroy(); waitFor() }
        backend = StandInBackend.start("stub.appinfo=$appInfo")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        return AppDriver.open(KotlinSplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
    }

    @Test fun configurationDialogs() {
        try {
            ManifestProviders.install(ApplicationProvider.getApplicationContext())
            var splash = splash("""{"maintenance":{"serviceEnabled":false,"serviceMessage":"Przerwa techniczna do 12:00"}}""")
            AppDriver.waitForText(splash, "Przerwa techniczna do 12:00")
            AppDriver.idle(11_000) // the load that maintenance retries stays on the splash
            assertNull(shadowOf(splash).nextStartedActivity)

            splash = splash("""{"geolocation":{"geolocationBlock":true}}""")
            AppDriver.waitForText(splash, SharedRes.strings.splash_geoblock_title.desc().toString(splash))
            assertNull(shadowOf(splash).nextStartedActivity)

            // the splash's spinner turns for as long as the dialog waits, and Robolectric's frames never let a looper idle past it
            ShadowChoreographer.setPaused(true)
            splash = splash("""{"application":{"build":3,"minVer":"2"},"changelog":[{"build":"3","verze":"1.0.3","datum":"2026-12-10",""" +
                """"items":[{"text":"Szybsze wyplaty","mark_text":"Nowe","mark_type":1,"order":1,"permit":"1111"}]}]}""")
            val reject = AppDriver.waitFor("the update dialog") { AppDriver.allViews(splash).firstOrNull { it.id == R.id.button_later } as TextView? }
            val changes = AppDriver.allViews(splash).first { it.id == R.id.versionInfoListView } as ListView
            val rows = (0 until changes.adapter.count).map { changes.adapter.getView(it, null, changes).findViewById<TextView?>(R.id.text_new_version_info_row)?.text.toString() }
            assertTrue(rows.toString(), "Szybsze wyplaty" in rows)
            assertEquals(splash.getString(R.string.min_ver_reject), reject.text.toString())
            ShadowDialog.getLatestDialog().dismiss()

            splash = splash("""{"application":{"build":2}}""")
            val later = AppDriver.waitFor("the update dialog") { AppDriver.allViews(splash).firstOrNull { it.id == R.id.button_later } }
            assertEquals(splash.getString(R.string.later), (later as TextView).text.toString())
            assertEquals(2, App.envrs.newestVersion)
            later.performClick()
            ShadowChoreographer.setPaused(false)
            val next = AppDriver.waitFor("MainActivity started", 60) { shadowOf(splash).nextStartedActivity }
            assertEquals(MainActivity::class.java.name, next.component!!.className)
        } finally {
            AppDriver.finish(); backend?.run { destroy(); waitFor() }; stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }
}
