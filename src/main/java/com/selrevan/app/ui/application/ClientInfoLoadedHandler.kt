/*
 * Runs after client info loads: it resets the view model's silent-relogin retry counter to zero,
 * and starts observing client credit info only when the info is non-null.
 */
package com.selrevan.app.ui.application

import com.selrevan.acquisition.client.integration.domain.entity.ClientInfo

import kotlinx.coroutines.flow.update

internal class ClientInfoLoadedHandler(
    private val viewModel: ApplicationViewModel,
) : (ClientInfo?) -> Unit {

    override fun invoke(info: ClientInfo?) {
        // The reset happens even for null info, so the next silent relogin starts counting from
        // zero again.
        viewModel._silentReloginRetryCount.update { 0 }
        if (info != null) {
            viewModel.startObservingClientCreditInfo()
        }
    }
}
