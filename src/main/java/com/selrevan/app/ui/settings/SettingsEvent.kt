/*
 * Lists every event the settings screen can emit: requests to move to other settings screens, a
 * web page to open, and closing.
 */
package com.selrevan.app.ui.settings

import com.selrevan.core.ui.architecture.Event

sealed class SettingsEvent : Event<SettingsViewState>() {

    object PersonalData : SettingsEvent()

    object ChangePassword : SettingsEvent()

    object SetPinRequest : SettingsEvent()

    object GameLimits : SettingsEvent()

    /**
     * Only the url is required; the title may be null.
     */
    data class WebView(val title: String?, val url: String) : SettingsEvent()

    object Close : SettingsEvent()
}
