/*
 * Logs an uncaught coroutine failure, then swaps the view model's dashboard search state for an
 * error state that holds the exception.
 */
package com.selrevan.sportsbook.choice.ui.search

import co.touchlab.kermit.Logger

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

internal class SearchExceptionHandler(
    private val viewModel: SearchViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        Logger.e { "Error in exceptionHandler: $exception" }
        // Copies the current state, so only the search part changes and every other field is kept.
        viewModel.viewState.value = viewModel.viewState.value.copy(
            dashboardSearchState = SearchViewState.DashboardSearchState.Error(exception)
        )
    }
}
