/*
 * Reacts to a login state value: true makes the view model fetch client info, and false makes it
 * clear the client info.
 */
package com.selrevan.app.ui.anticorruption

internal class LoginStatusHandler(
    private val viewModel: AnticorruptionApplicationViewModel,
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        if (p1) {
            viewModel.fetchClientInfo()
        } else {
            viewModel.clearClientInfo()
        }
    }
}
