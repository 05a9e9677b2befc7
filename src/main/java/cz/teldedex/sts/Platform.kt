/*
 * Supplies the Android side of the shared BSLib library: identity strings, preferences, client
 * session data, the database driver, socket choices, logging and survey dialogs. Most members are
 * getters or calls that read App, LibMain or Dev state each time they are used, so the library
 * sees current values rather than a snapshot. The class is stateless, and BSLibHelper passes a new
 * instance into BSLib.
 */
package cz.teldedex.sts

import android.os.Build

import com.selrevan.base.BSDataSourceType
import com.selrevan.base.BSEnvironmentType
import com.selrevan.base.BSPlatform
import com.selrevan.db.DriverFactory
import com.selrevan.shared.socket.SocketIOListener
import com.selrevan.shared.socket.SocketIOProvider
import com.selrevan.socket.GenericSocketEventListener
import com.selrevan.tool.survey.SurveyConfig
import com.selrevan.tool.survey.SurveyListener
import com.squareup.sqldelight.db.SqlDriver

import cz.teldedex.lib.Dev
import cz.teldedex.lib.api.StorageApi
import cz.teldedex.lib.base.LibMain
import cz.teldedex.lib.tool.CrashlyticsHelper
import cz.teldedex.sts.dialog.SurveyStartDialog
import cz.teldedex.sts.dialog.SurveyWebSlideDialog
import cz.teldedex.sts.socket.LiveSocketProvider
import cz.teldedex.sts.tool.FirebaseHelper
import cz.teldedex.sts.webScoket.BsWebSocket

import java.net.URISyntaxException

import timber.log.Timber

class Platform : BSPlatform {
    override val name get() = "android"
    override val platformName get() = "Android"
    override val xPlatform get() = "androidapp"
    override val appId get() = App.envrs.appId
    override val buildVersion get() = "1767"
    override fun getOSName(): String {
        // If RELEASE is "X" and SDK_INT is N, the result is "Android X (API N)".
        return "Android ${Build.VERSION.RELEASE ?: Build.VERSION.CODENAME} (API ${Build.VERSION.SDK_INT})"
    }

    override val currentInMs get() = System.currentTimeMillis()
    override fun getUUID() = Func.randomString()
    override fun getPreferencesValue(key: String, defValue: String): String {
        return App.setting.loadString(key, defValue, false)
    }

    override fun setPreferencesValue(key: String, value: String) {
        App.setting.saveString(key, value, false)
    }

    override val environmentType: BSEnvironmentType get() {
        return BSEnvironmentType.TEST
    }

    override val storageURL get() = StorageApi.getStorageUrl(false, false)
    override val dataSourceType: BSDataSourceType get() {
        return if (Dev.util.isUAT()) BSDataSourceType.UAT else BSDataSourceType.PROD
    }

    /**
     * A null session is reported as an empty string.
     */
    override val clientSession get() = App.server.session ?: ""
    override val clientId get() = App.data.clientInfo.idClient
    override fun getJWEToken() = App.data.clientInfo.jwt_token
    override val clientHash get() = App.data.clientInfo.clientHashSTS
    override fun getUATVersion() = LibMain.setting.loadString("uat_id", "", false)
    override val secondIntervalForActiveTickets get() = App.data.appInfo.activeTicketRefreshInterval

    override val isAllowedMyBetsDb get() = App.data.appInfo.allowedMyBetsDb

    override val pathToDb: String get() {
        return App.screen.filesDir.absolutePath
    }

    /**
     * Each read builds a new DriverFactory and calls createDriver again.
     */
    override val sqlDriver: SqlDriver get() {
        return DriverFactory(App.screen).createDriver()
    }

    override val betslipType get() = "new"
    /**
     * Socket.IO is used for betting but not for the client connection.
     */
    override fun useClientSocketsIO(): Boolean {
        return false
    }

    override fun useSocketsIOForBetting(): Boolean {
        return true
    }

    override fun disconnectFromSocketsIO() {

    }

    /**
     * Always reports an error through the listener and opens no connection.
     */
    override fun refreshStatusViaIOSockets(socketURL: String, listener: GenericSocketEventListener) {
        listener.onError("Operation not supported")
    }

    override fun refreshStatusViaWebSockets(socketURL: String, listener: GenericSocketEventListener) {
        // When the "cashout_fallback" setting is true, the listener gets "SOCKET_FAIL_TEST" at
        // once and no socket is opened; otherwise a BsWebSocket is built with the URL and
        // listener.
        if (App.setting.loadBoolean("cashout_fallback", false)) {
            listener.onError("SOCKET_FAIL_TEST")
        } else {
            BsWebSocket(socketURL, listener)
        }
    }

    @Throws(URISyntaxException::class)
    override fun getSocketProvider(url: String, listener: SocketIOListener): SocketIOProvider {
        return LiveSocketProvider(url, listener)
    }

    override fun log(msg: String) {
        Timber.i("KMP: $msg")
    }

    override fun allowNetwork() = true

    override fun logCrashlyticsCustom(eventName: String, values: Map<String, Any?>) {
        // Null values are dropped first, which makes the cast to a non-null map hold; for example
        // {a=1, b=null} is logged as {a=1}.
        CrashlyticsHelper.logCustomEvent(eventName, values.filterValues { it != null } as Map<String, Any>)
    }

    override fun logCrashlyticsSimple(eventName: String, value: String) {
        CrashlyticsHelper.logSimpleEvent(eventName, value)
    }

    override fun logFirebaseEvent(name: String) {
        FirebaseHelper.logEvent(name)
    }

    override fun logFirebaseEvent(name: String, params: Map<String, Any?>) {
        // Nulls are removed the same way before the map goes to Firebase.
        FirebaseHelper.logEvent(name, params.filterValues { it != null } as Map<String, Any>)
    }

    override fun setFirebaseUserId(userId: String) {
        FirebaseHelper.setUserId(userId)
    }

    override fun setFirebaseUserProperty(propertyName: String, propertyValue: String) {
        FirebaseHelper.setUserProperty(propertyName, propertyValue)
    }

    override fun getSurveyConfigList(): List<SurveyConfig> {
        return App.data.appInfo.surveys
    }

    /**
     * Runs two dialogs in sequence: closing either one calls onClose, while onConfirm is called
     * only when the web survey reports SURVEY_FINISHED, not when the first dialog is confirmed.
     */
    override fun showSurveyDialog(surveyConfig: SurveyConfig, listener: SurveyListener) {
        SurveyStartDialog.open(surveyConfig) { startAction ->
            when (startAction) {
                SurveyStartDialog.Action.CLOSE -> listener.onClose()
                SurveyStartDialog.Action.CONFIRM -> {
                    // Confirming opens the survey page with its URL, caption and dark-mode
                    // setting.
                    SurveyWebSlideDialog.open(surveyConfig.url, surveyConfig.webCaption, surveyConfig.darkMode) { action ->
                        when (action) {
                            SurveyWebSlideDialog.Action.CLOSE -> listener.onClose()
                            SurveyWebSlideDialog.Action.SURVEY_FINISHED -> listener.onConfirm()
                        }
                    }
                }
            }
        }
    }
}
