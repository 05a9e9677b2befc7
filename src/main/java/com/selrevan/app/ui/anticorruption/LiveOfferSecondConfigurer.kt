/*
 * Registers a LiveOfferSecondErrorLogger bound to the global Kermit Logger as the error handler of
 * a single Unit use case run, without setting a success handler.
 */
package com.selrevan.app.ui.anticorruption

import co.touchlab.kermit.Logger
import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope

internal object LiveOfferSecondConfigurer : (SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) -> Unit {

    override fun invoke(p1: SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) {
        p1.onError(LiveOfferSecondErrorLogger(Logger))
    }
}
