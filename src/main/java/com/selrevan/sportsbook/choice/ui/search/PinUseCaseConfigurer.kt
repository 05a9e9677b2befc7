/*
 * Sets up one run of the pin use case so that its success result, the pinned match ids, goes to a
 * PinResultHandler bound to this tile and view model; no error callback is set.
 */
package com.selrevan.sportsbook.choice.ui.search

import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtile

internal class PinUseCaseConfigurer(
    private val matchtile: LiveMatchtile,
    private val viewModel: SearchViewModel,
) : (SingleUseCaseExecutionScope.UseCaseConfig.Builder<Set<Long>>) -> Unit {
    override fun invoke(execute: SingleUseCaseExecutionScope.UseCaseConfig.Builder<Set<Long>>) {
        execute.onSuccess(PinResultHandler(matchtile, viewModel))

    }

}
