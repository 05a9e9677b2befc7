/*
 * Configures one run of the clear-client-info use case: a successful result is ignored by
 * ClearClientInfoSuccessHandler, and a failure goes to an error handler built with the global
 * Logger.
 */
package com.selrevan.app.ui.application

import co.touchlab.kermit.Logger

import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope

internal object ClearClientInfoConfig : (SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) -> Unit {

    override fun invoke(builder: SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) {
        builder.run {
            onSuccess(ClearClientInfoSuccessHandler)
            onError(ClearClientInfoErrorHandler(Logger))
        }
    }
}
