/*
 * Defines what a finance operations screen exposes: observable view state, an actions handler and
 * a flow of outgoing events.
 */
package com.selrevan.sportsbook.postbetting.ui.finaoperations

import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.GeneralNavigationChild
import com.selrevan.core.domain.model.configuration.valueObject.FinOperationFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant

interface FinanceOperationsScreen : GeneralNavigationChild {

    val viewState: Value<FinanceOperationsViewState>

    /**
     * Each action has an empty default body, so an implementer overrides only those it handles and
     * other calls do nothing.
     */
    interface Actions {
        fun onRefresh() {}
        fun onLoadMore() {}
        fun onItemClick(ticketNumber: String) {}
        fun onFilterSelected(filter: FinOperationFilter) {}
        // A date arrives either as an Instant or, through onDateMillisSelected, as epoch
        // milliseconds.
        fun onDateSelected(dateTimeFrom: Instant) {}
        fun onDateRemove() {}
        fun onDateMillisSelected(epochMillis: Long) {}
    }

    val actions: Actions
    val events: Flow<FinanceOperationsEvents>
}
