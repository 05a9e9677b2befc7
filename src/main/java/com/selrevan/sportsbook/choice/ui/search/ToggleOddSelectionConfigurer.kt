/*
 * Configures a use case run so that any error goes to a new ToggleOddSelectionErrorLogger, which
 * logs it.
 */
package com.selrevan.sportsbook.choice.ui.search

import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope

internal object ToggleOddSelectionConfigurer :
    (SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) -> Unit {

    override fun invoke(
        execute: SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>
    ) {
        execute.onError(ToggleOddSelectionErrorLogger())
    }
}
