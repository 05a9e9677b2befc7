package com.selrevan.app.ui.anticorruption

import com.selrevan.app.integration.domain.entity.Settings

internal class SettingsChangedHandler(
    private val viewModel: AnticorruptionApplicationViewModel,
) : (Settings?) -> Unit {

    override fun invoke(p1: Settings?) {
        // Null settings are dropped silently; only non-null values produce an event.
        p1?.let { settings -> viewModel.sendEvent(SettingsChangedEvent(settings = settings)) }
    }
}
