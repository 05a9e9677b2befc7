/*
 * Sets up a single use case run that returns Unit so that any error it raises goes to a
 * BonusSerieErrorLogger bound to the global Kermit Logger.
 */
package com.selrevan.app.ui.anticorruption

import co.touchlab.kermit.Logger
import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope

internal object BonusSerieConfigurer : (SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) -> Unit {

    override fun invoke(p1: SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) {
        p1.onError(
            BonusSerieErrorLogger(
                receiver = Logger,
            ),
        )
    }
}
