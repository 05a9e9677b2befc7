/*
 * Three navigation events, one sent by each of the view model's navigation actions.
 */
package com.selrevan.app.ui.devSettings

import com.selrevan.core.ui.architecture.Event

sealed class DevSettingsEvent : Event<DevSettingsViewState>() {
    object Close : DevSettingsEvent()
    object PreviewComponents : DevSettingsEvent()
    object DeeplinkDebugWebView : DevSettingsEvent()
}
