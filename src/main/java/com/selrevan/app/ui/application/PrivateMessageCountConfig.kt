/*
 * Configures the private message count run with only an error callback, which logs through the
 * global Logger; no success callback is set here.
 */
package com.selrevan.app.ui.application

import co.touchlab.kermit.Logger

import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope

internal object PrivateMessageCountConfig : (SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) -> Unit {

    override fun invoke(builder: SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) {
        builder.run {
            onError(PrivateMessageCountErrorHandler(Logger))
        }
    }
}
