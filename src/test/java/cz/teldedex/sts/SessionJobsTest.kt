package cz.teldedex.sts

import android.content.Context
import android.content.Intent
import com.google.firebase.FirebaseApp
import com.selrevan.app.App3Activity
import cz.teldedex.sts.activity.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * The session kept by the App 3.0 shell (App3Activity, started by the host after the legacy start): the token refresh
 * of a stored session, against the stand-in's expiring tokens; the messages count.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SessionJobsTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    private lateinit var main: MainActivity

    /** A REST call at the stand-in's auth endpoints: its HTTP status and answer. */
    private fun auth(path: String, body: String): Pair<Int, JSONObject> {
        var result = 0 to JSONObject()
        Thread {
            result = (URL("https://api.bookmaker.example/mobile/v1/auth/$path").openConnection() as HttpURLConnection).run {
                requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
                outputStream.use { it.write(body.toByteArray()) }
                responseCode to JSONObject((if (responseCode < 400) inputStream else errorStream).reader().readText().ifBlank { "{}" })
            }
        }.apply { start(); join(30000) }
        return result
    }

    @Test fun sessionJobs() {
        try {
            // jan's refresh token, stored by an earlier run of the app (its access token lived in memory only)
            val stored = auth("login", "{\"email\":\"jan\",\"password\":\"Tajne123\"}").second.getString("refresh_token")
            ShadowLog.stream = System.out
            androidx.test.core.app.ApplicationProvider.getApplicationContext<Context>()
                .getSharedPreferences("SessionStoreFile", Context.MODE_PRIVATE).edit().putString("REFRESH_TOKEN", stored).commit()
            main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            AppDriver.legacyLogin(main, "jan@mail.example", "Tajne123", "1357")
            val a = AppDriver.open(App3Activity::class.java, Intent(main, App3Activity::class.java))
            // the shell's start refreshed the stored session: the stand-in rotated the refresh token
            AppDriver.waitFor("the stored refresh token used") { auth("refresh", "{\"refresh_token\":\"$stored\"}").first.takeIf { it == 401 } }
            AppDriver.tap(a, "250,00 zł") // my account: the messages item counts jan's unread message
            AppDriver.waitForText(a, "Skrzynka odbiorcza")
            AppDriver.waitFor("the count beside the messages item") { AppDriver.texts(a).let { t -> t[t.indexOf("Skrzynka odbiorcza") + 1].takeIf { it == "1" } } }
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }
}
