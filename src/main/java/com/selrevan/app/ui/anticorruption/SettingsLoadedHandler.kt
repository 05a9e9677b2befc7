/*
 * Forwards loaded settings to observers as a SettingsChangedEvent; a null result is dropped and no
 * event is sent.
 */
package com.selrevan.app.ui.anticorruption

import com.selrevan.app.integration.domain.entity.Settings

internal class SettingsLoadedHandler(private val viewModel: AnticorruptionApplicationViewModel) :
    (Settings?) -> Unit {
    override fun invoke(settings: Settings?) {
        settings?.let {
            viewModel.sendEvent(SettingsChangedEvent(it))
        }
    }
}
