/*
 * Closed set of events the splash flow emits, each tied to SplashViewState through Event, so a
 * when over SplashEvent can be exhaustive.
 */
package com.selrevan.app.ui.splash

import com.selrevan.app.integration.domain.entity.Settings
import com.selrevan.core.domain.model.configuration.Configuration
import com.selrevan.core.ui.architecture.Event

sealed class SplashEvent : Event<SplashViewState>() {

    data object UnsuccessfulConfigurationRetrieval : SplashEvent()

    data object ToMainActivityEvent : SplashEvent()

    data object SettingsStoredEvent : SplashEvent()

    /**
     * The objects carry no data, whereas this event carries the synced configuration together with
     * its environment id.
     */
    data class ConfigurationSyncedEvent(
        val configuration: Configuration,
        val environmentId: String
    ) : SplashEvent()

    data class SettingsLoadedEvent(val settings: Settings) : SplashEvent()
}
