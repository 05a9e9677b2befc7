/*
 * Copies a received ClientInfo onto the view model's clientInfo.
 */
package com.selrevan.sportsbook.choice.ui.virtual

import com.selrevan.acquisition.client.integration.domain.entity.ClientInfo

internal class ClientInfoHandler(private val viewModel: VirtualSportViewModel) : (ClientInfo?) -> Unit {
    override fun invoke(result: ClientInfo?) {
        // A null result returns early, so a clientInfo stored before is kept and not cleared.
        result ?: return
        viewModel.clientInfo = result
    }
}
