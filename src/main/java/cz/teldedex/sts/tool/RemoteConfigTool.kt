/*
 * Wraps the Firebase Remote Config instance. The init block applies a 3-second fetch timeout and a
 * 10-second minimum fetch interval. Three public entry points each run fetchAndActivate.
 * startObserveRemoteConfigFields only reports the result. startObserveRemoteConfigVersions also
 * reads build numbers and may signal an update. getRemoteConfig first makes sure the settings
 * match, then refreshes the Polish poker bet games and the build numbers. buildNumber,
 * minimalBuildNumber and appFileUrl are state shared by the version-reading paths and are copied
 * into the "application" object of Data.changeLog. The typed getters read already activated
 * values, and two helpers parse JSON held under single keys.
 */
package cz.teldedex.sts.tool

import com.selrevan.core.domain.services.firebase.model.RemoteConfigBetGamesPolishPokerData
import com.selrevan.core.domain.services.firebase.model.RemoteConfigHomeSectionsOrder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import cz.teldedex.lib.Convert
import cz.teldedex.lib.Data
import cz.teldedex.lib.api.DataApiItem
import cz.teldedex.sts.App

import org.codehaus.jackson.JsonFactory

class RemoteConfigTool {

    companion object {

        object KEYS {
            const val APP_FILE_URL = "appFileUrl"
            const val BUILD_NUMBER = "buildNumber"
            const val MINIMAL_BUILD_NUMBER = "minimalBuildNumber"
            const val HOME_SECTIONS_ORDER = "homeSectionsOrder"
            const val APP = "application"
            const val URL = "url"
            const val MINIMAL_VERSION = "minVer"
            const val BETGAMES_POLISH_POKER = "betgamesPolishPoker"
            const val STREAM_START = "streamStart"
            const val STREAM_END = "streamEnd"
        }

        const val FETCH_TIMEOUT = 3L
        const val FETCH_MINIMUM_INTERVAL = 10L
    }

    interface OnRemoteConfigComplete {
        fun onComplete(isSuccess: Boolean)
        fun onAppUpdate(minBuild: Int, newBuild: Int)
    }

    private val mFireBaseRemoteConfig: FirebaseRemoteConfig

    /**
     * Set to true only by startObserveRemoteConfigFields, and it is set whether the fetch
     * succeeded or failed.
     */
    var isFetchFinished = false
        private set

    /**
     * Stays -1 until a fetched value parses as an integer.
     */
    var buildNumber = -1
        private set

    var minimalBuildNumber = -1
        private set

    var appFileUrl = ""
        private set

    init {
        mFireBaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val settings = FirebaseRemoteConfigSettings
            .Builder()
            .setFetchTimeoutInSeconds(FETCH_TIMEOUT)
            .setMinimumFetchIntervalInSeconds(FETCH_MINIMUM_INTERVAL)
            .build()
        mFireBaseRemoteConfig.setConfigSettingsAsync(settings)
    }

    fun startObserveRemoteConfigFields(listener: OnRemoteConfigComplete) {
        mFireBaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                isFetchFinished = true
                listener.onComplete(task.isSuccessful)
            }
    }

    /**
     * The settings check runs before the fetch, so the fetch always uses the timeout and interval
     * defined in the companion object.
     */
    fun getRemoteConfig(onComplete: () -> Unit, onError: (Throwable) -> Unit) {
        setupFirebaseRemoteConfig(
            onComplete = {
                fetchAndActivate(onComplete, onError)
            },
            onError = onError
        )
    }

    private fun fetchAndActivate(onComplete: () -> Unit, onError: (Throwable) -> Unit) {
        mFireBaseRemoteConfig.fetchAndActivate()
            .addOnSuccessListener {
                observeBetgamesData()
                // A missing or non-numeric value keeps the previous number. For example, "abc"
                // leaves the initial -1 in place.
                buildNumber = mFireBaseRemoteConfig.getString(KEYS.BUILD_NUMBER).toIntOrNull() ?: buildNumber
                minimalBuildNumber = mFireBaseRemoteConfig.getString(KEYS.MINIMAL_BUILD_NUMBER).toIntOrNull() ?: minimalBuildNumber
                // Unlike the two numbers above, the URL is overwritten without any check.
                appFileUrl = mFireBaseRemoteConfig.getString(KEYS.APP_FILE_URL)

                // The minimal build number and the URL are mirrored into the shared changelog
                // object so that other readers of Data see the new values.
                with(Data.changeLog.getObject(KEYS.APP)) {
                    set(KEYS.MINIMAL_VERSION, minimalBuildNumber)
                    set(KEYS.URL, appFileUrl)
                }
                onComplete()
            }
            .addOnFailureListener { error ->
                onError(error)
            }
    }

    private fun setupFirebaseRemoteConfig(onComplete: () -> Unit, onError: (Throwable) -> Unit) {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setFetchTimeoutInSeconds(FETCH_TIMEOUT)
            .setMinimumFetchIntervalInSeconds(FETCH_MINIMUM_INTERVAL)
            .build()

        val currentSettings = mFireBaseRemoteConfig.info.configSettings

        // The settings set in init may already be in effect. When they are, onComplete runs at
        // once on the caller's thread and no second async settings call is made.
        if (currentSettings.fetchTimeoutInSeconds == configSettings.fetchTimeoutInSeconds
            && currentSettings.minimumFetchIntervalInSeconds == configSettings.minimumFetchIntervalInSeconds
        ) {
            onComplete()
        } else {
            mFireBaseRemoteConfig
                .setConfigSettingsAsync(configSettings)
                .addOnSuccessListener { onComplete() }
                .addOnFailureListener { error -> onError(error) }
        }
    }

    fun startObserveRemoteConfigVersions(listener: OnRemoteConfigComplete) {
        mFireBaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful && observeVersionsForUpdate(mFireBaseRemoteConfig, listener)) {
                    return@addOnCompleteListener
                }
                listener.onComplete(task.isSuccessful)
            }
    }

    private fun observeVersionsForUpdate(
        fireBaseRemoteConfig: FirebaseRemoteConfig, listener: OnRemoteConfigComplete?
    ): Boolean {
        buildNumber = fireBaseRemoteConfig.getString(KEYS.BUILD_NUMBER)
            .toIntOrNull() ?: buildNumber
        minimalBuildNumber = fireBaseRemoteConfig.getString(KEYS.MINIMAL_BUILD_NUMBER)
            .toIntOrNull() ?: minimalBuildNumber
        appFileUrl = fireBaseRemoteConfig.getString(KEYS.APP_FILE_URL)

        with(Data.changeLog.getObject(KEYS.APP)) {
            set(KEYS.MINIMAL_VERSION, minimalBuildNumber)
            set(KEYS.URL, appFileUrl)
        }

        // Take versionCode 120 as an example. A buildNumber of 120 only records newestVersion, and
        // the method returns false. A buildNumber of 125 records 125, calls onAppUpdate(min, 125)
        // and returns true. A buildNumber of -1, which means it was never parsed, changes nothing.
        if (buildNumber >= App.envrs.versionCode) {
            App.envrs.newestVersion = buildNumber
        }
        if (buildNumber > App.envrs.versionCode) {
            listener?.onAppUpdate(minimalBuildNumber, buildNumber)
            return true
        }
        return false
    }

    private fun observeBetgamesData() {
        // A null result from a parse failure leaves every bet game as it was.
        getBetGamesPolishPokerData()?.let { polishPokerData ->
            App.data.appInfo.betGames.forEach { game ->
                // league that shows the Polish poker stream
                if (game.id_league == 1000004L) {
                    with(game) {
                        startTimeText = polishPokerData.startTimeText
                        // A missing parsed time is stored as -1.
                        startTimeInt = polishPokerData.startTimeInt ?: -1
                        finishTimeText = polishPokerData.finishTimeText
                        finishTimeInt = polishPokerData.finishTimeInt ?: -1
                    }
                }
            }
        }
    }

    /**
     * Reads the JSON object stored under the key and takes its streamStart and streamEnd fields,
     * using "" when a field is absent. Each field is returned both as text and as the number given
     * by Convert.timeToInt. Any exception thrown during parsing or conversion yields null.
     */
    fun getBetGamesPolishPokerData(): RemoteConfigBetGamesPolishPokerData? {
        val stringJson = mFireBaseRemoteConfig.getString(KEYS.BETGAMES_POLISH_POKER)
        val parser = DataApiItem()

        val jsonFactory = JsonFactory()
        return try {
            parser.fillFrom(jsonFactory.createJsonParser(stringJson))
            val streamStart = parser.getString(KEYS.STREAM_START, "")
            val streamEnd = parser.getString(KEYS.STREAM_END, "")
            RemoteConfigBetGamesPolishPokerData(
                streamStart,
                Convert.timeToInt(streamStart),
                streamEnd,
                Convert.timeToInt(streamEnd))
        } catch (e: Exception) {
            e.stackTrace
            null
        }
    }

    fun getHomeSectionsOrder(): RemoteConfigHomeSectionsOrder? {
        val stringJson = mFireBaseRemoteConfig.getString(KEYS.HOME_SECTIONS_ORDER)
        val parser = DataApiItem()

        val jsonFactory = JsonFactory()
        return try {
            parser.fillFrom(jsonFactory.createJsonParser(stringJson))
            // The value must be a JSON object that holds an array under the same key name as the
            // remote config key itself.
            val homeSectionsOrder = parser.getStringArray(KEYS.HOME_SECTIONS_ORDER).toList()
            RemoteConfigHomeSectionsOrder(homeSectionsOrder)
        } catch (e: Exception) {
            e.stackTrace
            null
        }
    }

    fun getBoolean(key: String): Boolean {
        return mFireBaseRemoteConfig.getBoolean(key)
    }

    fun getInt(key: String): Int {
        // The value is read as a long and narrowed with toInt, so a value outside the Int range
        // wraps instead of failing.
        return mFireBaseRemoteConfig.getLong(key).toInt()
    }

    fun getDouble(key: String): Double {
        return mFireBaseRemoteConfig.getDouble(key)
    }

    fun getLong(key: String): Long {
        return mFireBaseRemoteConfig.getLong(key)
    }

    fun getString(key: String): String {
        return mFireBaseRemoteConfig.getString(key)
    }
}
