/*
 * On each ticker result, re-fetches client info if the client-info socket earlier failed or the
 * view model's shouldReFetch extension accepts the value, which may be null.
 */
package com.selrevan.app.ui.anticorruption

import com.selrevan.acquisition.client.integration.domain.entity.ClientInfo

internal class GlobalTickerClientInfoHandler(private val viewModel: AnticorruptionApplicationViewModel) : (ClientInfo?) -> Unit {
    override fun invoke(clientInfo: ClientInfo?) {
        if (viewModel.errorObservingClientInfoSocket || with(viewModel) { clientInfo.shouldReFetch() }) {
            viewModel.fetchClientInfo()
        }
    }
}
