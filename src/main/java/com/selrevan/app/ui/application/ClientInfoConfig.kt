/*
 * Configures a single client-info fetch: a successful result, which may be null, goes to
 * ClientInfoHandler, and a failure is only logged through the shared Kermit Logger.
 */
package com.selrevan.app.ui.application

import co.touchlab.kermit.Logger

import com.selrevan.acquisition.client.integration.domain.entity.ClientInfo
import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope

import kotlin.Unit

internal class ClientInfoConfig(
    private val viewModel: ApplicationViewModel
) : (SingleUseCaseExecutionScope.UseCaseConfig.Builder<ClientInfo?>) -> Unit {
    override fun invoke(thisFetchClientInfo: SingleUseCaseExecutionScope.UseCaseConfig.Builder<ClientInfo?>) {
        // The handler may start another fetch, so one tick can lead to a second request.
        thisFetchClientInfo.onSuccess(ClientInfoHandler(viewModel))
        thisFetchClientInfo.onError(ClientInfoErrorLogger(logger = Logger))
    }
}
