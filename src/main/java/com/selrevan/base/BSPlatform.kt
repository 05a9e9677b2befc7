package com.selrevan.base

import com.selrevan.shared.socket.SocketIOListener
import com.selrevan.shared.socket.SocketIOProvider
import com.selrevan.socket.GenericSocketEventListener
import com.selrevan.tool.survey.SurveyConfig
import com.selrevan.tool.survey.SurveyListener
import java.net.URISyntaxException

/**
 * Interface specifying platform specific variables and method executions
 */
@Deprecated("Use new implementaion")
interface BSPlatform {

    /**
     * Variable specifying if all application network calls should be enabled
     * This variable is used to be able to disable all network calls just in one place
     *
     * @return true - if all network calls are enabled, false otherwise
     */
    @Deprecated("Unused, to be deleted")
    fun allowNetwork(): Boolean

    /**
     * Variable returning instance of SQLDriver for Database
     *
     * @return instance of platfrom specific SQLDriver
     */
    @Deprecated("To be deleted")
    val sqlDriver: Any?
        get() = null!!

    /**
     * Variable specifying name of the platform
     *
     * @return any string in Settings.platform variable will return app with new desing
     *         ios or android will return old design
     */
    @Deprecated("Use com.selrevan.core.tools.platform.PlatformInfo#getPlatformName()")
    val platformName: String

    /**
     * Variable specifying environment type of the app
     *
     * @return constant specifying in which environment is the app running
     */
    @Deprecated("Unused, to be deleted")
    val environmentType: BSEnvironmentType

    /**
     * Variable specifying data source type of the api URL
     *
     * @return constant specifying currently used data source type
     */
    @Deprecated("Usages will be deleted, ApiConfig is used to determine the api configuration")
    val dataSourceType: BSDataSourceType

    /**
     * @param key platform specific key to get saved value by
     * @param defValue default value to be returned if no value is present in storage with key
     *
     * @return value saved with key in the local storage, or <code>defValue</code> if anything is saved
     */
    @Deprecated("Use database from core or create module databse")
    fun getPreferencesValue(key: String, defValue: String): String

    /**
     * @param key platform specific key to save value by
     * @param value value which should be saved in local storage
     */
    @Deprecated("Use database from core or create module databse")
    fun setPreferencesValue(key: String, value: String)

    /**
     * Method logging received message
     *
     * @param msg message which should be logged
     */
    @Deprecated("Use co.touchlab.kermit.Logger")
    fun log(msg: String)

    /**
     * Method, which will trigger any firebase analytics event with received name
     *
     * @param name name of the event which should be tracked by firebase
     */
    @Deprecated("Use com.selrevan.core.domain.firebase.Analytics")
    fun logFirebaseEvent(name: String)

    /**
     * Method, which will trigger any firebase analytics event with received name and params
     *
     * @param name name of the event which should be tracked by firebase
     * @param params map with params which should be send with this event
     */
    @Deprecated("Use com.selrevan.core.domain.firebase.Analytics")
    fun logFirebaseEvent(name: String, params: Map<String, Any?>)

    /**
     * Method for setting custom user id for all firebase analytics events
     *
     * @param userId user id which should be sent with all firebase events
     */
    @Deprecated("Use com.selrevan.core.domain.firebase.Analytics")
    fun setFirebaseUserId(userId: String)

    /**
     * Method for setting custom user property for all firebase analytics events
     *
     * @param propertyName property name which should be sent with all firebase events
     * @param propertyValue property value which should be sent with all firebase events
     */
    @Deprecated("Use com.selrevan.core.domain.firebase.Analytics")
    fun setFirebaseUserProperty(propertyName: String, propertyValue: String)

    /**
     * Method which is used to log event & value to crashlytics
     *
     * @param eventName name of the event which should be tracked
     * @param value custom value which should be send with event
     */
    @Deprecated("Use co.touchlab.kermit.Logger, on prod crashlytics log writer is used")
    fun logCrashlyticsSimple(eventName: String, value: String)

    /**
     * Method which is used to log event & custom values to crashlytics
     *
     * @param eventName name of the event which should be tracked
     * @param values custom values which should be send with event
     */
    @Deprecated("TODO create KMP version of App.settings")
    fun logCrashlyticsCustom(eventName: String, values: Map<String, Any?>)

    /**
     * Getter variable to obtain current platform name
     *
     * @return name of current platform
     */
    @Deprecated("Use com.selrevan.core.tools.platform.PlatformInfo#getPlatformName()")
    val name: String

    /**
     * Getter to obtain current operating system name
     *
     * @return name and version of current operating system
     */
    @Deprecated("Use com.selrevan.core.tools.platform.PlatformInfo#getOSName()")
    fun getOSName(): String

    /**
     * Variable specifying the current time in ms
     */
    @Deprecated("Use ccom.selrevan.core.tools.platform.DateTimeUtils#getCurrentInMs()")
    val currentInMs: Long

    /**
     * Variable specifying path to database
     *
     * @return string with path to local database
     */
    @Deprecated("Use database from core or create module databse")
    val pathToDb: String

    /**
     * Return application version for the UAT environment
     */
    @Deprecated("TODO create KMP version of App.settings")
    fun getUATVersion(): String

    /**
     * Return platform name - android, ios, mweb, bmweb
     */
    @Deprecated("Use com.selrevan.core.tools.platform.PlatformInfo#getXPlatform()")
    val xPlatform: String

    /**
     * Returns UUID
     */
    @Deprecated("Use com.selrevan.core.tools.platform.UUID#generateUUID()")
    fun getUUID(): String

    /**
     * Returns Url to data in server
     */
    @Deprecated("Use AppConfig to set API configuration")
    val storageURL: String

    /**
     * Returns whether the MyBets database is allowed
     */
    @Deprecated("Use KMP app info com.selrevan.core.domain.operation#GetAppInfoOperation")
    val isAllowedMyBetsDb: Boolean

    /**
     * Returns ClientHash
     */
    @Deprecated("Use KMP app info com.selrevan.core.domain.operation#GetAppInfoOperation")
    val clientHash: String

    /**
     * Returns ClientId
     */
    @Deprecated("Use KMP app info com.selrevan.core.domain.operation#GetAppInfoOperation")
    val clientId: String

    /**
     * Returns betslip type
     */
    @Deprecated("Will be removed only new value is used")
    val betslipType: String

    /**
     * Returns time in seconds after which do next call for active tickets
     */
    @Deprecated("Use KMP app info com.selrevan.core.domain.operation#GetAppInfoOperation")
    val secondIntervalForActiveTickets: Long

    /**
     * Returns build version of application
     */
    @Deprecated("Use com.selrevan.core.tools.platform#getBuildVersion()")
    val buildVersion: String

    /**
     * Returns the current app ID
     */
    @Deprecated("Use com.selrevan.core.tools.platform#getAppId()")
    val appId: String

    /**
     * Returns the JWE token of current user session
     */
    @Deprecated("Waiting for new login, which will be providing token")
    fun getJWEToken(): String

    /**
     * Returns boolean if is use socket.io or websockets
     */
    @Deprecated("Will be removed only false value is used")
    fun useClientSocketsIO(): Boolean

    /**
     * Returns boolean if is use socket.io for betting
     */
    @Deprecated("Will be removed only true value is used")
    fun useSocketsIOForBetting(): Boolean

    /**
     * Method to get socket provider for IO or native - handle socket event
     */
    @Deprecated("Use com.selrevan.core.network.socket.Socket")
    @Throws(URISyntaxException::class)
    fun getSocketProvider(url: String, listener: SocketIOListener): SocketIOProvider

    /**
     * Method to refresh status via web sockets
     */
    @Deprecated("Use com.selrevan.core.network.socket.Socket")
    fun refreshStatusViaWebSockets(socketURL: String, listener: GenericSocketEventListener)

    /**
     * Method to refresh status via socket.io
     */
    @Deprecated("Use com.selrevan.core.network.socket.Socket")
    fun refreshStatusViaIOSockets(socketURL: String, listener: GenericSocketEventListener)

    /**
     * Method to disconnect socket io connection
     */
    @Deprecated("Use com.selrevan.core.network.socket.Socket")
    fun disconnectFromSocketsIO()

    /**
     * Method to show Survey dialog
     */
    @Deprecated("Replace with implementation upon agreed architecture")
    fun showSurveyDialog(surveyConfig: SurveyConfig, listener: SurveyListener)

    /**
     * Returns SurveyConfig List object for list of surveys
     */
    @Deprecated("Use KMP app info com.selrevan.core.domain.operation#GetAppInfoOperation")
    fun getSurveyConfigList(): List<SurveyConfig>

    /**
     * There is no default getter, so every implementation must supply this value.
     */
    @Deprecated("Waiting for new login, which will be providing token")
    val clientSession: String
}

/**
 * Internal, so only visible inside this module.
 */
internal const val ANDROID: String = "android"
