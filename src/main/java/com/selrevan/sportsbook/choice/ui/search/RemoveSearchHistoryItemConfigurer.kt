/*
 * Sets up the removal of one search-history entry. A failure is logged by
 * SearchHistoryRemovalErrorLogger, and a success sends a SearchHistoryItemRemoved event that
 * carries the removed query through the view model.
 */
package com.selrevan.sportsbook.choice.ui.search

import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope

internal class RemoveSearchHistoryItemConfigurer(
    private val viewModel: SearchViewModel,
    private val searchQuery: String,
) : (SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) -> Unit {
    override fun invoke(execute: SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) {
        execute.onError(SearchHistoryRemovalErrorLogger)
        execute.onSuccess(SearchHistoryItemRemovedHandler(viewModel, searchQuery))

    }

}
