package cz.teldedex.sts

import com.google.firebase.FirebaseApp
import cz.teldedex.lib.base.Properties
import cz.teldedex.sts.tool.PushService
import org.json.JSONObject
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The push token's registration for jan: the token Firebase issues (kept in its store, which getToken answers from, and
 * handed to the app's messaging service, PushService.onNewToken) is registered at the stand-in once he logs in; the
 * device then stands for jan's id and that token. The legacy request (client.notificationTokenRegistration) here,
 * the new notifications' REST call (Remote Config allowedNewNotify) in PushTokenNewNotifyJobsTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
abstract class PushTokenJob {
    @After fun tearDown() { AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest() }

    /** What Firebase does once Play services issue [token]: keeps it in its store and hands it to the messaging service. */
    private fun fcmIssues(token: String) {
        val app = FirebaseApp.getInstance()
        val c = app.applicationContext
        val sender = app.options.gcmSenderId ?: app.options.applicationId.split(":")[1]
        val version = c.packageManager.getPackageInfo(c.packageName, 0).versionCode.toString()
        c.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|$sender|*",
            JSONObject().put("token", token).put("appVersion", version).put("timestamp", System.currentTimeMillis()).toString()).commit()
        Robolectric.buildService(PushService::class.java).create().get().onNewToken(token)
    }

    @Test fun tokenRegisteredAtLogin() {
        val main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
        fcmIssues("fcm-token-jan-1")
        AppDriver.legacyLogin(main, "jan@mail.example", "Tajne123", "2468")
        AppDriver.waitFor("the token registered for jan") {
            Properties.self.takeIf { it.deviceHardwareId == "fcm-token-jan-1" && it.deviceClientId.isNotEmpty() && it.deviceClientId == App.data.clientInfo.idClient }
        }
    }
}

class PushTokenJobsTest : PushTokenJob() {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }
}

class PushTokenNewNotifyJobsTest : PushTokenJob() {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend("""stub.remoteconfig={"namespaces":{"firebase":{"allowedNewNotify":true}}}""") }
}
