/*
 * Holds what the splash screen renders: build numbers from the app and the remote configuration,
 * the app file URL, the current stage and an optional maintenance message. INITIAL starts in ENTRY
 * with no build data, and the view model changes it only through copy.
 */
package com.selrevan.app.ui.splash

import com.selrevan.core.ui.architecture.ViewState

data class SplashViewState(
    val remoteConfigBuildNumber: String?,
    val remoteConfigMinimalBuildNumber: String?,
    val applicationBuildNumber: String?,
    val applicationMinimalBuildNumber: String?,
    val appFileUrl: String,
    val state: State,
    val maintenanceMessage: String? = null
) : ViewState {

    enum class State {
        ENTRY,
        LOADING,
        NO_INTERNET,
        MAINTENANCE,
        GEOBLOCK,
        DATA_LOADED
    }

    companion object {
        val INITIAL =
            SplashViewState(
                null,
                null,
                null,
                null,
                "",
                State.ENTRY
            )
    }
}
