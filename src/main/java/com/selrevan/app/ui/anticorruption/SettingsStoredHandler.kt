/*
 * Sends the SettingsStoredEvent object through the view model each time it is invoked with the
 * Unit result.
 */
package com.selrevan.app.ui.anticorruption

internal class SettingsStoredHandler(
    private val viewModel: AnticorruptionApplicationViewModel,
) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        viewModel.sendEvent(event = SettingsStoredEvent)
    }
}
