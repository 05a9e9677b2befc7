/*
 * After session initialization, fetches client info only when the user is authorized; otherwise
 * nothing happens.
 */
package com.selrevan.app.ui.application

internal class InitializeSessionResultHandler(
    private val viewModel: ApplicationViewModel,
) : (Boolean) -> Unit {

    override fun invoke(isAuthorized: Boolean) {
        if (isAuthorized) {
            viewModel.fetchClientInfo()
        }
    }
}
