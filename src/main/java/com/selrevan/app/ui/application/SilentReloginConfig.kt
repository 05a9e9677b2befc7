/*
 * Wires the silent relogin use case to the view model. The status result goes to
 * SilentReloginStatusHandler and a failure goes to SilentReloginErrorHandler, and both share the
 * same view model. FetchClientInfoErrorHandler creates a new instance for each relogin it starts.
 */
package com.selrevan.app.ui.application

import com.selrevan.acquisition.client.integration.domain.entity.SilentReloginStatus
import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope

internal class SilentReloginConfig(
    private val viewModel: ApplicationViewModel,
) : (SingleUseCaseExecutionScope.UseCaseConfig.Builder<SilentReloginStatus>) -> Unit {

    override fun invoke(builder: SingleUseCaseExecutionScope.UseCaseConfig.Builder<SilentReloginStatus>) {
        builder.run {
            onSuccess(SilentReloginStatusHandler(viewModel))
            onError(SilentReloginErrorHandler(viewModel))
        }
    }
}
