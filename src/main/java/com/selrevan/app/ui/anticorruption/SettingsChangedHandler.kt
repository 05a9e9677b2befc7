/*
 * Turns each non-null settings value into a SettingsChangedEvent sent through the view model, and
 * drops a null value without sending any event.
 */
package com.selrevan.app.ui.anticorruption

import com.selrevan.app.integration.domain.entity.Settings

internal class SettingsChangedHandler(
    private val viewModel: AnticorruptionApplicationViewModel,
) : (Settings?) -> Unit {

    override fun invoke(settings: Settings?) {
        settings?.let { viewModel.sendEvent(SettingsChangedEvent(settings = it)) }
    }
}
