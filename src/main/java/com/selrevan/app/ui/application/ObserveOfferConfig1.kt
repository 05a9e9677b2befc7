/*
 * Use case configuration block that registers ObserveOfferErrorLogger1, bound to the default
 * Kermit Logger, as the error callback on the given builder.
 */
package com.selrevan.app.ui.application

import co.touchlab.kermit.Logger
import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope

internal object ObserveOfferConfig1: (SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) -> Unit {
    public override fun invoke(builder: SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) {
        builder.onError(ObserveOfferErrorLogger1(Logger))
    }
}
