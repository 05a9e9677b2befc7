/*
 * Wires a silent-relogin run. The returned SilentReloginStatus goes to SilentReloginStatusHandler,
 * which either re-fetches client info or logs out, and a thrown error goes to
 * SilentReloginErrorHandler, which logs out.
 */
package com.selrevan.app.ui.anticorruption

import com.selrevan.acquisition.client.integration.domain.entity.SilentReloginStatus
import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope

internal class SilentReloginExecution(private val viewModel: AnticorruptionApplicationViewModel) :
    (SingleUseCaseExecutionScope.UseCaseConfig.Builder<SilentReloginStatus>) -> Unit {
    override fun invoke(execute: SingleUseCaseExecutionScope.UseCaseConfig.Builder<SilentReloginStatus>) {
        execute.onSuccess(SilentReloginStatusHandler(viewModel))
        execute.onError(SilentReloginErrorHandler(viewModel))
    }
}
