/*
 * Sets up a single use case run that returns Unit so that any error it raises goes to a
 * PrivateMessagesErrorLogger bound to the global Kermit Logger.
 */
package com.selrevan.app.ui.anticorruption

import co.touchlab.kermit.Logger
import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope

internal object PrivateMessagesConfigurer : (SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) -> Unit {

    override fun invoke(p1: SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) {
        p1.onError(
            PrivateMessagesErrorLogger(
                receiver = Logger,
            ),
        )
    }
}
