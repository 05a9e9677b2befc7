/*
 * Runs the app's splash screen. A SplashComponent drives startup through the events it emits.
 * After remote configuration syncs, the shared App.data.appInfo is filled, and platform data is
 * loaded to decide between maintenance, geo-block, an update dialog or continuing. loadDataJob
 * keeps a single load running, so a new load or a lost connection cancels the previous one. After
 * prepareDataForMainActivity starts the outro animation, a ToMainActivityEvent opens MainActivity
 * and finishes this activity.
 */
package cz.teldedex.sts.activity

import android.os.Bundle
import android.content.Intent
import android.content.pm.ActivityInfo
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.DefaultComponentContext
import com.selrevan.acquisition.client.gui.splash.SplashScreenUi
import com.selrevan.app.integration.domain.entity.LiveStartType
import com.selrevan.app.integration.domain.entity.Settings
import com.selrevan.app.ui.splash.SplashComponent
import com.selrevan.app.ui.splash.SplashEvent
import com.selrevan.core.domain.model.configuration.Configuration
import com.selrevan.core.domain.model.configuration.valueObject.DashboardVariant
import cz.teldedex.lib.Data
import cz.teldedex.lib.Envrs
import cz.teldedex.lib.Func
import cz.teldedex.lib.Setting
import cz.teldedex.lib.anticorruption.AppInfoAnticorruptionAdapterImpl
import cz.teldedex.lib.anticorruption.AppInfoIconDownloader
import cz.teldedex.lib.api.ServerApi
import cz.teldedex.lib.base.LibActivity
import cz.teldedex.lib.model.AppInfo
import cz.teldedex.lib.tool.LangTool
import cz.teldedex.lib.tool.LoginTool
import cz.teldedex.sts.App
import cz.teldedex.sts.ClarityUtils
import cz.teldedex.sts.Const
import cz.teldedex.sts.Properts
import cz.teldedex.sts.dialog.NewVersionDialog
import cz.teldedex.sts.shop.util.KioskTool
import cz.teldedex.sts.tool.TicketTool
import cz.teldedex.sts.tool.tracking.OldTrackTool
import cz.teldedex.sts.updateChangelog.UpdateChangelogDialog
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import android.content.DialogInterface

class KotlinSplashActivity : LibActivity() {

    /**
     * Created lazily on first access, which is the setContent call in onCreate, so the lifecycle,
     * saved-state registry and view-model store already exist. Every event the component emits
     * goes to onSplashEvent.
     */
    internal val splashComponent by lazy {
        val componentContext = DefaultComponentContext(
            lifecycle,
            savedStateRegistry,
            viewModelStore,
            null
        )
        SplashComponent(
            componentContext = componentContext,
            output = ::onSplashEvent
        )
    }

    /**
     * These getters read the App globals on each access rather than caching them.
     */
    private val environment: Envrs
        get() = App.envrs
    private val server: ServerApi
        get() = App.server
    private val properts: Properts
        get() = App.properts
    private val setting: Setting
        get() = App.setting
    internal val appInfo: AppInfo
        get() = App.data.appInfo

    /**
     * Holds the running loadPlatformData coroutine. It is cancelled before a new load starts and
     * when the network drops.
     */
    private var loadDataJob: Job? = null

    private fun onSplashEvent(event: SplashEvent) {
        when (event) {
            is SplashEvent.ConfigurationSyncedEvent -> {
                // Clarity is set up from the synced remote flag before the legacy app info is
                // parsed.
                ClarityUtils.init(
                    this@KotlinSplashActivity,
                    event.configuration.remoteConfigData?.allowedClarity,
                    App.data.clientInfo.clientHashSTS
                )
                initialiseLegacyAppInfoAndContinue(event.configuration, event.environmentId)
            }

            is SplashEvent.SettingsStoredEvent -> {
                // Saving this flag makes shouldMigrateSettings return false on later starts, so
                // migration runs once. If storing never succeeds, migration is tried again on the
                // next update start.
                App.setting.saveBoolean("areSettingsMigrated", true)
            }

            is SplashEvent.ToMainActivityEvent -> {
                navigateToMainActivity()
            }

            is SplashEvent.UnsuccessfulConfigurationRetrieval -> {
                // A failed retrieval immediately asks for another sync, with no delay added here.
                syncConfig()
            }

            else -> Logger.i { event.toString() }
        }
    }

    private fun initialiseLegacyAppInfoAndContinue(
        configuration: Configuration,
        environmentId: String
    ) {
        // The launched block waits until the lifecycle is at least CREATED. loadPlatformData runs
        // only after initialiseLegacyAppInfo returns, so appInfo is filled before its flags are
        // read.
        lifecycleScope.launchWhenCreated {
            initialiseLegacyAppInfo(configuration, environmentId)
            loadPlatformData()
        }
    }

    private suspend fun initialiseLegacyAppInfo(
        configuration: Configuration,
        environmentId: String
    ) {
        val appInfoAnticorruptionAdapter =
            AppInfoAnticorruptionAdapterImpl(configuration, environmentId)
        // Writes into the shared appInfo. Later checks read apiServiceEnabled, geolocationBlock
        // and allowedNewUpdate from it.
        appInfo.parseFrom(appInfoAnticorruptionAdapter)

        AppInfoIconDownloader().run {
            downloadProductMenuIcons(appInfoAnticorruptionAdapter.productMenuItems)
            downloadSideMenuIcons(appInfoAnticorruptionAdapter.sideMenu)
            downloadLiveBgApiIcons(appInfoAnticorruptionAdapter.liveBgInfo)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stored in the companion so the launch intent can be read without this activity instance.
        staticIntent = intent

        setLang()
        // Restarts only when the intent's type extra is "refresh_check" and another activity is
        // currently registered.
        restartAppIfNeeded()
        setupKioskModeIfNeeded()

        setContent { SplashScreenUi(splashComponent) }

        handleAppShortcutIntent()
        monitorNetwork()
        syncConfig()
    }

    override fun onStart() {
        super.onStart()
        OldTrackTool.startLauncher(this)
    }

    private fun setLang() {
        LangTool.setLang(this)
    }

    private fun restartAppIfNeeded() {
        if (intent.extras?.getString(EXTRA_TYPE) == "refresh_check" && App.getCurrentActivity() != null) {
            restartApp()
        }
    }

    private fun setupKioskModeIfNeeded() {
        if (environment.isKioskMode) {
            KioskTool.activity = this
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    private fun handleAppShortcutIntent() {
        // The first shortcut whose action matches the intent's action sets iconMenuIntent. With no
        // match, iconMenuIntent is left unchanged.
        Const.AppShortcut.values().firstOrNull { it.action == intent.action }?.run {
            iconMenuIntent = id
        }
    }

    // Polls the connection state and reacts only when it changes
    private fun monitorNetwork() {
        // The starting state is captured once. If the app starts offline, nothing fires until the
        // network appears, and then syncConfig runs. If it starts online, the first drop cancels
        // loading and shows the offline state.
        lifecycleScope.launchWhenCreated {
            var wasConnectionAvailable = environment.isNetwork
            while (true) {
                // Ends the loop once the scope is cancelled. The delay below also stops on
                // cancellation.
                if (!isActive) break
                delay(PING_INTERVAL_MS)
                if (environment.isNetwork && !wasConnectionAvailable) {
                    wasConnectionAvailable = true
                    onNetworkConnectionAvailable()
                }
                if (!environment.isNetwork && wasConnectionAvailable) {
                    wasConnectionAvailable = false
                    onNetworkConnectionUnavailable()
                }
            }
        }
    }

    private fun onNetworkConnectionAvailable() {
        syncConfig()
    }

    private fun onNetworkConnectionUnavailable() {
        // Stops the in-flight load so it cannot move on to dialogs or the main activity while
        // offline.
        loadDataJob?.cancel()
        splashComponent.actions.displayNetworkUnavailable()
    }

    private fun loadPlatformData(delay: Duration? = null) {
        loadDataJob?.cancel()

        loadDataJob = lifecycleScope.launch {
            // Only the maintenance retry passes a delay. The first load starts at once.
            delay?.let { delay(it) }
            updateLinkedMatches()
            // async followed by await makes banners finish before the checks below. Kiosk mode
            // skips the banner request.
            async { if (!environment.isKioskMode) syncBanners() }.await()
            if (!appInfo.apiServiceEnabled && !environment.isForceAppMode) {
                splashComponent.actions.displayMaintenance()
                // Replaces loadDataJob with a new job that waits MAINTENANCE_RETRY_DELAY and then
                // repeats the whole sequence. This job then returns.
                loadPlatformData(MAINTENANCE_RETRY_DELAY)
                return@launch
            }
            // The geo check runs only when the parsed configuration enables geolocationBlock.
            if (!appInfo.geolocationBlock) {
                buildNumbers()
                return@launch
            }
            // syncGeoBlockData overwrites geolocationBlock with the server's answer. It blocks the
            // app only when the server says blocked and the environment is PROD.
            if (syncGeoBlockData()) {
                blockAppByGeoLocation()
                splashComponent.actions.displayGeoBlock()
                return@launch
            }
            buildNumbers()
        }
    }

    /**
     * The dialog callback runs only for the negative button. Example: current 100, latest 105, min
     * 102 shows the dialog as an old version, and "later" closes the app because 100 < 102. With
     * min 90, "later" continues to prepareDataForMainActivity.
     */
    internal fun buildNumbers() {
        val buildNumbers = syncBuildNumbers()
        if (shouldShowNewVersionDialog(buildNumbers)) {
            showNewVersionDialog(isOldVersion = buildNumbers.currentBuildNumber != buildNumbers.latestBuildNumber) {
                if (buildNumbers.currentBuildNumber < buildNumbers.minBuildNumber) closeApp()
                else prepareDataForMainActivity()
            }
        } else {
            prepareDataForMainActivity()
        }
    }

    internal fun updateLinkedMatches() {
        TicketTool.linkedMatches()
    }

    internal suspend fun syncBanners() {
        withContext(Dispatchers.IO) {
            server.getBanners(properts.isFirsLogin)
        }
    }

    internal suspend fun syncGeoBlockData(): Boolean {
        return withContext(Dispatchers.IO) {
            val response = server.currentLocation
            // Each field falls back to its default when the response lacks the key.
            appInfo.geolocationIsoCode = response.getString("country", "PL")
            appInfo.geolocationBlock = response.getBoolean("blocked", false)
            appInfo.geolocationRedirect = response.getString("redirect", "")
            appInfo.geolocationBlock && environment.isPROD
        }
    }

    internal fun blockAppByGeoLocation() {
        // Clears the stored bet method and logs the client out before the geo-block screen
        // appears.
        properts.betMethod = 0
        server.clientLogout()
    }

    /**
     * Build numbers that are missing or not numeric count as 0. For each pair, the higher of the
     * application value and the remote config value wins. Example: application 120 and remote 125
     * give a latest of 125, and the changelog url is set to appFileUrl.
     */
    private fun syncBuildNumbers(): BuildNumbers {
        var applicationBuildNumber =
            splashComponent.viewState.value.applicationBuildNumber?.toIntOrNull() ?: 0
        var applicationMinimalBuildNumber =
            splashComponent.viewState.value.applicationMinimalBuildNumber?.toIntOrNull() ?: 0
        val remoteConfigBuildNumber =
            splashComponent.viewState.value.remoteConfigBuildNumber?.toIntOrNull() ?: 0
        val remoteConfigMinimalBuildNumber =
            splashComponent.viewState.value.remoteConfigMinimalBuildNumber?.toIntOrNull() ?: 0

        if (applicationBuildNumber < remoteConfigBuildNumber) {
            applicationBuildNumber = remoteConfigBuildNumber
            Data.changeLog.getObject("application")
                .set("url", splashComponent.viewState.value.appFileUrl)
        }
        // The changelog's minVer is always written, holding the larger of the two minimum values.
        if (applicationMinimalBuildNumber < remoteConfigMinimalBuildNumber) {
            applicationMinimalBuildNumber = remoteConfigMinimalBuildNumber
            Data.changeLog.getObject("application").set("minVer", remoteConfigMinimalBuildNumber)
        } else {
            Data.changeLog.getObject("application").set("minVer", applicationMinimalBuildNumber)
        }

        environment.newestVersion = applicationBuildNumber

        return BuildNumbers(
            currentBuildNumber = environment.versionCode,
            latestBuildNumber = applicationBuildNumber,
            minBuildNumber = applicationMinimalBuildNumber,
        )
    }

    private fun shouldShowNewVersionDialog(buildNumbers: BuildNumbers): Boolean {
        val isBelowMinimum = buildNumbers.currentBuildNumber < buildNumbers.minBuildNumber
        // Testers only see the optional update screen when it is enabled in settings
        val forcedShow =
            Func.isTestModePermission() && !setting.loadBoolean("update_screen", false) && !isBelowMinimum
        if (forcedShow) return false
        // For non-testers, or for testers with update_screen enabled: current 100, latest 100, min
        // 100 returns false. Latest 101 returns true, and min 101 returns true.
        return buildNumbers.latestBuildNumber > buildNumbers.currentBuildNumber || isBelowMinimum
    }

    private fun showNewVersionDialog(
        isOldVersion: Boolean,
        onLaterClicked: () -> Unit,
    ) {
        // Only the negative button runs onLaterClicked. Other buttons trigger nothing from this
        // listener.
        val onControlButtonClicked = DialogInterface.OnClickListener { _, which ->
            if (which == DialogInterface.BUTTON_NEGATIVE) onLaterClicked()
        }
        // appInfo's allowedNewUpdate chooses the changelog dialog over the older NewVersionDialog.
        if (App.data.appInfo.allowedNewUpdate) {
            UpdateChangelogDialog.Factory.open(isOldVersion, onControlButtonClicked, supportFragmentManager)
        } else {
            NewVersionDialog.open(this, isOldVersion, onControlButtonClicked)
        }
    }

    /**
     * With all arguments null, the component uses its own defaults for environment and test ids.
     */
    private fun syncConfig(
        environmentId: String? = null,
        appInfoEnvironmentId: String? = null,
        testId: String? = null
    ) {
        splashComponent.actions.synchronizeConfiguration(environmentId, appInfoEnvironmentId, testId)
    }

    private fun restartApp() {
        App.restartApp()
    }

    internal fun closeApp() {
        App.exit(this)
    }

    internal fun prepareDataForMainActivity() {
        // Settings are migrated on the first start after an update; the API, timer and offer
        // loading start and the outro animation runs on every start.
        if (shouldMigrateSettings()) {
            migrateSettings()
        }
        // The API, the timer and offer loading start only after any migration request has been
        // sent to the component.
        server.inicializeApi()
        server.timerStart()
        server.prem.startLoadOffer()
        splashComponent.actions.startOutroAnimation()
    }

    private fun navigateToMainActivity() {
        startActivity(Intent(applicationContext, MainActivity::class.java))
        finish()
    }

    /**
     * True only on the first start after an update and before SettingsStoredEvent has saved
     * areSettingsMigrated.
     */
    private fun shouldMigrateSettings(): Boolean {
        return App.envrs.isUpdateStart
                && !App.setting.loadBoolean("areSettingsMigrated", false)
    }

    private fun migrateSettings() {
        // Gathers the current legacy values into Settings. The dashboard variant is left
        // NOT_DEFINED, and settingsMigration marks the call as a migration.
        splashComponent.actions.storeSettings(
            settings = Settings(
                pinEnabled = LoginTool.isPinEnable(),
                useFingerPrint = App.setting.loadBoolean("fingerprint", false),
                showInfoNumber = App.properts.showOpptyInfoNumber,
                useWinningsNotification = App.setting
                    .loadBoolean("notify_winnings_enabled", true),
                liveStartType = LiveStartType.fromValue(App.properts.liveDetailStart.toInt()),
                dashBoardVariant = DashboardVariant.NOT_DEFINED,
            ),
            settingsMigration = true
        )
    }

    companion object {
        const val EXTRA_TYPE = "type"
        /**
         * The network is checked every 100 ms.
         */
        const val PING_INTERVAL_MS = 100L
        /**
         * Maintenance mode retries the platform load every 10 seconds.
         */
        val MAINTENANCE_RETRY_DELAY = 10.toDuration(DurationUnit.SECONDS)

        /**
         * Set in onCreate. Reading it before any splash activity has been created throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var staticIntent: Intent
    }
}
