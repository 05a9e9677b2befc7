/*
 * Configures a Unit-result use case run so that success is ignored by a no-op handler and errors
 * are only logged through the shared Kermit Logger.
 */
package com.selrevan.app.ui.anticorruption

import co.touchlab.kermit.Logger
import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope

internal object ClearClientInfoExecution : (SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) -> Unit {
    override fun invoke(execute: SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) {
        execute.onSuccess(ClearClientInfoSuccess)
        execute.onError(ClearClientInfoError(Logger))
    }
}
