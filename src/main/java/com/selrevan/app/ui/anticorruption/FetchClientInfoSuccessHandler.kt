/*
 * After a successful client-info fetch, clears the silent-relogin retry count. When info is
 * present, it also starts credit and bonus observation, then emits ClientInfoLoaded.
 */
package com.selrevan.app.ui.anticorruption

import com.selrevan.acquisition.client.integration.domain.entity.ClientInfo
import kotlinx.coroutines.flow.update

internal class FetchClientInfoSuccessHandler(private val viewModel: AnticorruptionApplicationViewModel) : (ClientInfo?) -> Unit {
    override fun invoke(clientInfo: ClientInfo?) {
        // reset retry counter
        viewModel._silentReloginRetryCount.update { 0 }

        // A null result still resets the counter but starts no observation and sends no event.
        clientInfo?.let {
            viewModel.startObservingClientCreditInfo()
            viewModel.startObservingBonusSerie()
            viewModel.sendEvent(ClientInfoLoaded(it))
        }
    }
}
