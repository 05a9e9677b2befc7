/*
 * Leaves this Unit-returning single use case unconfigured, so no success or other callbacks are
 * registered.
 */
package com.selrevan.sportsbook.choice.ui.prematch.league

import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope

internal object DateSelectorUseCaseConfig : (SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) -> Unit {
    override fun invoke(config: SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) {
    }
}
