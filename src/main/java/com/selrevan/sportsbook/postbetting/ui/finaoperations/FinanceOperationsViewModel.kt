/*
 * Drives a paged, filterable list of finance operations for one screen. On creation it loads the
 * page size and the available filters in the background, resets the list and requests the first
 * page. Each filter, date or refresh action swaps in an empty list at page 1 and then calls
 * onLoadMore. onLoadMore fetches the next page through the operations use case and appends it to
 * the list. The loading, error and end-of-list flags kept in the operationsList part of viewState
 * decide whether a further request may start.
 */
package com.selrevan.sportsbook.postbetting.ui.finaoperations

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.value.MutableValue
import com.selrevan.core.domain.PagedListState
import com.selrevan.core.domain.getOrDefault
import com.selrevan.core.domain.model.configuration.valueObject.FinOperationFilter
import com.selrevan.core.ui.architecture.SharedViewModel
import com.selrevan.sportsbook.postbetting.domain.usecase.FinOperationsArgs
import com.selrevan.sportsbook.postbetting.domain.usecase.GetFinOperationsFiltersUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.GetFinOperationsPageSizeUseCase
import com.selrevan.sportsbook.postbetting.domain.usecase.GetFinOperationsUseCase
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class FinanceOperationsViewModel(
    private val financeOperationsUseCase: GetFinOperationsUseCase,
    private val getFinOperationsPageSizeUseCase: GetFinOperationsPageSizeUseCase,
    private val getFinOperationsFiltersUseCase: GetFinOperationsFiltersUseCase,
) : SharedViewModel<FinanceOperationsViewState, FinanceOperationsEvents>(),
    FinanceOperationsScreen.Actions {

    override val viewState: MutableValue<FinanceOperationsViewState> =
        MutableValue(FinanceOperationsViewState())
    private val logger = Logger.withTag("FinanceOperationsViewModel")
    /**
     * Actions that run before initialiseState replaces this value build their pages with 20 items.
     */
    private var pageSize: Int = 20

    init {
        initialiseState()
    }

    override fun onFilterSelected(filter: FinOperationFilter) {
        // Clearing the data and the loading and end flags at page 1 lets the onLoadMore guard
        // pass, so the list reloads from the start under the new filter.
        viewState.value = viewState.value.copy(
            operationsList = PagedListState(pageSize, 1, false, emptyList(), null, false),
            selectedFilterType = filter
        )
        onLoadMore()
    }

    override fun onDateRemove() {
        // With no date chosen, the range runs from the earliest possible instant up to the moment
        // of removal.
        viewState.value = viewState.value.copy(
            operationsList = PagedListState(pageSize, 1, false, emptyList(), null, false),
            fromDateTime = Instant.DISTANT_PAST,
            toDateTime = Clock.System.now(),
        )
        onLoadMore()
    }

    override fun onDateMillisSelected(epochMillis: Long) {
        val instant = Instant.fromEpochMilliseconds(epochMillis)
        onDateSelected(instant)
    }

    /**
     * The lower bound takes the selected instant; the upper bound becomes the moment of selection.
     */
    override fun onDateSelected(dateTimeFrom: Instant) {
        viewState.value = viewState.value.copy(
            operationsList = PagedListState(pageSize, 1, false, emptyList(), null, false),
            fromDateTime = dateTimeFrom,
            toDateTime = Clock.System.now(),
        )
        onLoadMore()
    }

    override fun onRefresh() {
        // Keeps the current filter and date range and clears only the loaded pages.
        viewState.value = viewState.value.copy(
            operationsList = PagedListState(pageSize, 1, false, emptyList(), null, false)
        )
        onLoadMore()
    }

    override fun onItemClick(ticketNumber: String) {
        sendEvent(FinanceOperationsEvents.TicketDetailOpen(ticketNumber))
    }

    override fun onLoadMore() {
        val state = viewState.value
        val listState = state.operationsList
        val fromDate = state.fromDateTime
        val toDate = state.toDateTime
        // Skip while a page is in flight or the last page has been reached
        if (!listState.isLoading && !listState.hasReachedEnd) {
            // Requests the page after the last loaded one, with the current date range and the ids
            // of the selected filter.
            execute(
                financeOperationsUseCase,
                FinOperationsArgs(
                    listState.nextPage,
                    listState.pageSize,
                    fromDate,
                    toDate,
                    state.selectedFilterType.ids
                )
            ) {
                onStart {
                    logger.i { "syncing next page fin operations" }
                    // Marking the list as loading before the call returns turns any repeat
                    // onLoadMore into a no-op until success or error clears the flag.
                    viewState.value = viewState.value.copy(
                        operationsList = viewState.value.operationsList.copy(
                            isLoading = true
                        )
                    )
                }
                onSuccess {
                    logger.i { "new page synced, count: ${it?.size}" }
                    it?.let { page ->
                        val state = viewState.value
                        val listState = state.operationsList
                        val tickets = listState.data.plus(page)
                        viewState.value = state.copy(
                            operationsList = listState.copy(
                                nextPage = if (listState.hasReachedEnd) {
                                    listState.nextPage
                                } else {
                                    listState.nextPage + 1
                                },
                                hasReachedEnd = (page.size < listState.pageSize),
                                data = tickets,
                                error = null,
                                isLoading = false,
                            )
                        )
                    }
                }
                onError {
                    logger.e(it) { "sync failed" }
                    // Data and nextPage stay unchanged, so the next onLoadMore asks for the same
                    // page again.
                    val state = viewState.value
                    val listState = state.operationsList
                    viewState.value = state.copy(
                        operationsList = listState.copy(
                            error = it,
                            isLoading = false,
                        )
                    )
                }
            }
        }
    }

    private fun initialiseState() {
        launchWithHandler {
            pageSize =
                execute(getFinOperationsPageSizeUseCase, Unit).getOrDefault(20).toInt()
            val filters = execute(getFinOperationsFiltersUseCase, Unit).getOrDefault(
                GetFinOperationsFiltersUseCase.DEFAULT_FILTER
            )
            viewState.value = viewState.value.copy(
                operationsList = PagedListState(pageSize, 1, false, emptyList(), null, false),
                selectedFilterType = filters?.first()
                    ?: GetFinOperationsFiltersUseCase.DEFAULT_FILTER.first(),
                filters = filters ?: GetFinOperationsFiltersUseCase.DEFAULT_FILTER
            )
            logger.i { "page size for finance operations is: $pageSize" }
            // The first page is requested only after the page size and the filters are known.
            onLoadMore()
        }
    }
}
