/*
 * Decides after each client-info fetch whether to fetch again.
 */
package com.selrevan.app.ui.application

import com.selrevan.acquisition.client.integration.domain.entity.ClientInfo

import kotlin.Unit

internal class ClientInfoHandler(
    private val viewModel: ApplicationViewModel
) : (ClientInfo?) -> Unit {
    override fun invoke(clientInfo: ClientInfo?) {
        // A set socket-error flag forces a refetch whatever the result, and a null result is
        // judged by shouldRefetch.
        if (viewModel.errorObservingClientInfoSocket ||
            viewModel.shouldRefetch(clientInfo)
        ) {
            viewModel.fetchClientInfo()
        }
    }
}
