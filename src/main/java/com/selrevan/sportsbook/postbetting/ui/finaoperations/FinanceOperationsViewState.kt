/*
 * Holds the screen state for a paged list of finance operations: the loaded page data, a time
 * range and the selected filter among the available ones. Every field has a default, so a
 * no-argument constructor yields a starting state whose range runs from Instant.DISTANT_PAST to
 * the moment of construction and whose filter is the first entry of the use case's DEFAULT_FILTER
 * list. All fields are val, so a change of state means building a new instance, for example with
 * copy. The companion carries one fixed sample instance named PREVIEW.
 */
package com.selrevan.sportsbook.postbetting.ui.finaoperations

import com.selrevan.core.domain.PagedListState
import com.selrevan.core.domain.model.configuration.valueObject.FinOperationFilter
import com.selrevan.core.ui.architecture.ViewState
import com.selrevan.sportsbook.postbetting.domain.usecase.GetFinOperationsFiltersUseCase
import com.selrevan.sportsbook.postbetting.integration.domain.entity.FinanceOperation
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * toDateTime defaults to Clock.System.now(), which is evaluated each time the constructor runs
 * without that argument, so two default instances made at different moments are not equal under
 * data-class equality. selectedFilterType and filters both default from DEFAULT_FILTER, so by
 * default the selected filter is an element of the filter list; first() throws
 * NoSuchElementException if that list is empty. The default PagedListState starts with an empty
 * item list and null as its fifth argument.
 */
data class FinanceOperationsViewState(
    val operationsList: PagedListState<FinanceOperation> = PagedListState(20, 1, false, emptyList(), null, false),
    val fromDateTime: Instant = Instant.DISTANT_PAST,
    val toDateTime: Instant = Clock.System.now(),
    val selectedFilterType: FinOperationFilter = GetFinOperationsFiltersUseCase.DEFAULT_FILTER.first(),
    val filters: List<FinOperationFilter> = GetFinOperationsFiltersUseCase.DEFAULT_FILTER
) : ViewState {
    /**
     * The companion object is initialized once, so PREVIEW is a single shared instance.
     */
    companion object {
        /**
         * Sample state with twelve operations alternating incoming and outgoing, starting with
         * incoming; every outgoing entry has a null ticketNumber, the first seven share one
         * createdAt value and the last five share another. Its five filters start with one whose
         * ids list is empty, followed by filters with two, two, four and five ids.
         * selectedFilterType is not passed, so it still comes from DEFAULT_FILTER rather than from
         * this filters list, and toDateTime is fixed at the moment the companion object is
         * initialized.
         */
        val PREVIEW = FinanceOperationsViewState(
            operationsList = PagedListState(
                0,
                0,
                false,
                listOf(
                    FinanceOperation(
                        amount = "345,35",
                        createdAt = "2019-11-08T12:21:28.161Z",
                        ticketNumber = "Voucher CSJK8vs7 - Kampania CustomerService",
                        direction = FinanceOperation.Direction.INCOMING,
                        description = "Wyplata srodkow korekta (depozyt) with extra text for length"
                    ),
                    FinanceOperation(
                        amount = "45,55",
                        createdAt = "2019-11-08T12:21:28.161Z",
                        ticketNumber = null,
                        direction = FinanceOperation.Direction.OUTGOING,
                        description = "Chargeback Google Pay"
                    ),
                    FinanceOperation(
                        amount = "345,35",
                        createdAt = "2019-11-08T12:21:28.161Z",
                        ticketNumber = "Voucher CSJK8vs7 - Kampania CustomerService",
                        direction = FinanceOperation.Direction.INCOMING,
                        description = "Wyplata srodkow korekta (depozyt) with extra text for length"
                    ),
                    FinanceOperation(
                        amount = "45,55",
                        createdAt = "2019-11-08T12:21:28.161Z",
                        ticketNumber = null,
                        direction = FinanceOperation.Direction.OUTGOING,
                        description = "Chargeback Google Pay"
                    ),
                    FinanceOperation(
                        amount = "345,35",
                        createdAt = "2019-11-08T12:21:28.161Z",
                        ticketNumber = "Voucher CSJK8vs7 - Kampania CustomerService",
                        direction = FinanceOperation.Direction.INCOMING,
                        description = "Wyplata srodkow korekta (depozyt) with extra text for length"
                    ),
                    FinanceOperation(
                        amount = "45,55",
                        createdAt = "2019-11-08T12:21:28.161Z",
                        ticketNumber = null,
                        direction = FinanceOperation.Direction.OUTGOING,
                        description = "Chargeback Google Pay"
                    ),
                    FinanceOperation(
                        amount = "345,35",
                        createdAt = "2019-11-08T12:21:28.161Z",
                        ticketNumber = "Voucher CSJK8vs7 - Kampania CustomerService",
                        direction = FinanceOperation.Direction.INCOMING,
                        description = "Wyplata srodkow korekta (depozyt) with extra text for length"
                    ),
                    FinanceOperation(
                        amount = "45,55",
                        createdAt = "2019-06-03T11:27:26.129Z",
                        ticketNumber = null,
                        direction = FinanceOperation.Direction.OUTGOING,
                        description = "Chargeback Google Pay"
                    ),
                    FinanceOperation(
                        amount = "345,35",
                        createdAt = "2019-06-03T11:27:26.129Z",
                        ticketNumber = "Voucher CSJK8vs7 - Kampania CustomerService",
                        direction = FinanceOperation.Direction.INCOMING,
                        description = "Wyplata srodkow korekta (depozyt) with extra text for length"
                    ),
                    FinanceOperation(
                        amount = "45,55",
                        createdAt = "2019-06-03T11:27:26.129Z",
                        ticketNumber = null,
                        direction = FinanceOperation.Direction.OUTGOING,
                        description = "Chargeback Google Pay"
                    ),
                    FinanceOperation(
                        amount = "345,35",
                        createdAt = "2019-06-03T11:27:26.129Z",
                        ticketNumber = "Voucher CSJK8vs7 - Kampania CustomerService",
                        direction = FinanceOperation.Direction.INCOMING,
                        description = "Wyplata srodkow korekta (depozyt) with extra text for length"
                    ),
                    FinanceOperation(
                        amount = "45,55",
                        createdAt = "2019-06-03T11:27:26.129Z",
                        ticketNumber = null,
                        direction = FinanceOperation.Direction.OUTGOING,
                        description = "Chargeback Google Pay"
                    )
                ),
                null,
                false,
            ),
            filters = listOf(
                FinOperationFilter(
                    name = "Wszystkie",
                    ids = emptyList(),
                ),
                FinOperationFilter(
                    name = "Wygrane",
                    ids = listOf(2, 12),
                ),
                FinOperationFilter(
                    name = "Zaklady",
                    ids = listOf(1, 11),
                ),
                FinOperationFilter(
                    name = "Wpłaty",
                    ids = listOf(
                        4, 10, 22, 25
                    ),
                ),
                FinOperationFilter(
                    name = "Wypłaty",
                    ids = listOf(
                        20, 23, 24, 51, 54
                    ),
                ),
            ),
        )
    }
}
