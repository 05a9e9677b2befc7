/*
 * Drives the splash screen by moving its view state between loading, no-internet, maintenance,
 * geo-block and data-loaded, and by reporting progress as SplashEvent messages. Settings are read
 * in startLoading, configuration is synced in synchronizeConfiguration and settings are written in
 * storeSettings. Each runs a use case through execute and sends an event on success. Apart from
 * retrying a failed sync, the view model never starts the next step itself. Besides the view
 * state, the only state kept between calls is the sync retry counter.
 */
package com.selrevan.app.ui.splash

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.value.MutableValue
import com.selrevan.app.domain.usecase.SyncConfigurationArgs
import com.selrevan.app.domain.usecase.SyncConfigurationUseCase
import com.selrevan.app.domain.usecase.settings.UpdateSettingsArgs
import com.selrevan.app.domain.usecase.settings.UpdateSettingsUseCase
import com.selrevan.app.integration.domain.entity.Settings
import com.selrevan.app.integration.domain.usecase.GetSettingsUseCase
import com.selrevan.core.domain.extensions.e
import com.selrevan.core.domain.network.apimanager.ApiException
import com.selrevan.core.ui.architecture.SharedViewModel

class SplashViewModel(
    private val syncConfigurationUseCase: SyncConfigurationUseCase,
    private val updateSettingsUseCase: UpdateSettingsUseCase,
    private val getSettingsUseCase: GetSettingsUseCase
) : SharedViewModel<SplashViewState, SplashEvent>(),
    SplashComponent.Actions {

    /**
     * Starts in the ENTRY stage; every later change copies the current value, so fields set
     * earlier survive a stage change.
     */
    override val viewState = MutableValue(SplashViewState.INITIAL)

    /**
     * Counts attempts in the current retry cycle; it is reset on success, on connectivity failure and after the limit is used up.
     */
    private var syncConfigurationTries: Int = 0
    /**
     * Caps attempts per cycle: the first call makes the counter 1, and an API error retries since
     * 1 < 2; the retry makes it 2, and a second error fails 2 < 2, so maintenance is shown after
     * two attempts.
     */
    private val syncMaxTries: Int = 2

    override fun startLoading() {
        viewState.value = viewState.value.copy(state = SplashViewState.State.LOADING)
        execute(getSettingsUseCase) {
            // A null settings result sends no event, and the stage stays LOADING.
            onSuccess { settings -> settings?.let { sendEvent(SplashEvent.SettingsLoadedEvent(it)) } }
        }
    }

    override fun synchronizeConfiguration(
        environmentId: String?,
        appInfoEnvironmentId: String?,
        testId: String?
    ) {
        // Incremented before the request, so the counter already includes the attempt in flight
        // when onError compares it.
        syncConfigurationTries++
        execute(
            syncConfigurationUseCase,
            SyncConfigurationArgs(environmentId, appInfoEnvironmentId, testId)
        ) {
            onSuccess { output ->
                syncConfigurationTries = 0
                val configuration = output.configuration
                // With the API service disabled, maintenance shows the server's message, and no
                // build data is stored.
                if (!configuration.server.apiServiceEnabled) {
                    displayMaintenance(configuration.server.apiServiceMessage)
                } else {
                    val remoteConfigData = configuration.remoteConfigData
                    // A missing remoteConfigData leaves both remote build numbers null and puts an
                    // empty URL in place so the field stays non-null.
                    viewState.value =
                        viewState.value.copy(
                            remoteConfigBuildNumber = remoteConfigData?.buildNumber,
                            remoteConfigMinimalBuildNumber = remoteConfigData?.minimalBuildNumber,
                            applicationBuildNumber = configuration.application.build,
                            applicationMinimalBuildNumber = configuration.application.minVer,
                            appFileUrl = remoteConfigData?.appFileUrl ?: ""
                        )
                }
                // Sent in both branches, so the synced event also follows a maintenance result.
                sendEvent(SplashEvent.ConfigurationSyncedEvent(configuration, output.environmentId))
            }
            onError { exception ->
                Logger.e(exception)
                // Anything that is not an ApiException shows maintenance at once, without a retry.
                when (exception) {
                    is ApiException.ApiIOException -> {
                        // Connectivity failures are not retried and start a fresh cycle of attempts.
                        syncConfigurationTries = 0
                        viewState.value = viewState.value.copy(state = SplashViewState.State.NO_INTERNET)
                    }
                    is ApiException -> {
                        // Retry API failures until the limit is reached, then show maintenance
                        if (syncConfigurationTries < syncMaxTries) {
                            // Retries through the same method with the same arguments, so each
                            // retry counts as one more attempt.
                            synchronizeConfiguration(
                                environmentId,
                                appInfoEnvironmentId,
                                testId
                            )
                        } else {
                            syncConfigurationTries = 0
                            displayMaintenance()
                        }
                    }
                    else -> displayMaintenance()
                }
            }
        }
    }

    override fun storeSettings(
        settings: Settings,
        settingsMigration: Boolean
    ) {
        execute(updateSettingsUseCase, UpdateSettingsArgs(settings, settingsMigration)) {
            onSuccess { sendEvent(SplashEvent.SettingsStoredEvent) }
        }
    }

    override fun startOutroAnimation() {
        // Only the stage changes; the build data and URL from the sync stay as they were.
        viewState.value = viewState.value.copy(state = SplashViewState.State.DATA_LOADED)
    }

    override fun continueFlow() {
        sendEvent(SplashEvent.ToMainActivityEvent)
    }

    /**
     * The message overwrites any earlier one, so a null message clears a previous maintenance
     * text.
     */
    override fun displayMaintenance(message: String?) {
        viewState.value = viewState.value.copy(
            state = SplashViewState.State.MAINTENANCE,
            maintenanceMessage = message
        )
    }

    override fun displayGeoBlock() {
        viewState.value = viewState.value.copy(state = SplashViewState.State.GEOBLOCK)
    }
}
