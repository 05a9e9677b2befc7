/*
 * Reacts to the GDPR check result by sending OneTrustEnabledEvent only when the result is true;
 * false sends nothing.
 */
package com.selrevan.app.ui.application

internal class GdprCheckHandler(
    private val viewModel: ApplicationViewModel,
) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        if (enabled) {
            viewModel.sendEvent(OneTrustEnabledEvent)
        }
    }
}
