/*
 * Sets up a single Unit use case with a success handler that ignores the result and an error
 * handler that discards failures, so the run reports nothing.
 */
package com.selrevan.app.ui.anticorruption

import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope

internal object ClientCreditSourceConfigurer : (SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) -> Unit {

    override fun invoke(p1: SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) {
        p1.onSuccess(ClientCreditSourceSuccess)
        p1.onError(ClientCreditSourceError)
    }
}
