/*
 * Shows a screen of financial operations that can be filtered and loaded page by page. The
 * overload that takes a component subscribes to its view state and passes that state and the
 * component's actions, inside the theme and a surface, to the overload that takes plain state.
 * That overload builds a date picker dialog, a header, a filter row and a paged list, and routes
 * every user event to the actions. Choosing a date in the filter row only opens the dialog; the
 * date reaches the actions once the dialog reports a change.
 */
package com.selrevan.sportsbook.postbetting.ui.financeOperations

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.core.domain.model.configuration.valueObject.FinOperationFilter
import com.selrevan.design.theme.StsTheme
import com.selrevan.gui.filter.DatePickerDialog
import com.selrevan.sportsbook.postbetting.ui.finaoperations.FinOperationsComponent
import com.selrevan.sportsbook.postbetting.ui.finaoperations.FinanceOperationsScreen
import com.selrevan.sportsbook.postbetting.ui.finaoperations.FinanceOperationsViewState
import com.vanpra.composematerialdialogs.rememberMaterialDialogState

import cz.teldedex.sts.R

import java.time.ZoneId
import java.util.Locale

import kotlinx.datetime.Instant

@Composable
fun FinancialOperationsPage(
    component: FinOperationsComponent,
    modifier: Modifier = Modifier,
) {
    val uiState by component.viewState.subscribeAsState()
    // Keyed on the component, so the same actions object is kept across recompositions and is read
    // again only when a different component is passed in.
    val actions = remember(component) { component.actions }
    StsTheme {
        Surface {
            FinancialOperationsPage(
                uiState = uiState,
                actions = actions,
                modifier = modifier
            )
        }
    }
}

@Composable
fun FinancialOperationsPage(
    uiState: FinanceOperationsViewState,
    actions: FinanceOperationsScreen.Actions,
    modifier: Modifier = Modifier
) {
    val state = rememberMaterialDialogState()
    // The picked date becomes an Instant at local midnight in the device's default zone, in whole
    // seconds. In a UTC+1 zone, for example, a picked day starts at 23:00 UTC of the day before.
    DatePickerDialog(
        dialogState = state,
        locale = Locale("pl", "PL"),
        onDateChange = {
            val instant =
                Instant.fromEpochSeconds(it.atStartOfDay(ZoneId.systemDefault()).toEpochSecond())
            actions.onDateSelected(instant)
        }
    )
    Column(
        modifier = modifier.fillMaxWidth().fillMaxHeight(),
    ) {
        Header(modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp))
        // Removing the date and picking a filter go straight to the actions, while picking a date
        // goes through the dialog's state.
        FinancialOperationsFilterRow(
            uiState = uiState,
            onDateSelected = { state.show() },
            onDateRemove = { actions.onDateRemove() },
            onFilterSelected = actions::onFilterSelected,
        )
        // Clicks on operations whose ticket number is null or blank are dropped, and otherwise
        // that ticket number is the id passed on. The pull-to-refresh indicator and the next-page
        // indicator both follow the same loading flag, and more pages are asked for until the end
        // is reached.
        FinancialOperationList(
            uiState.operationsList,
            onClicked = { financialOperation ->
                financialOperation.ticketNumber.takeIf { !it.isNullOrBlank() }
                    ?.let { actions.onItemClick(it) }
            },
            onRefresh = actions::onRefresh,
            isRefreshing = uiState.operationsList.isLoading,
            onLoadMore = actions::onLoadMore,
            canLoadMore = !uiState.operationsList.hasReachedEnd,
            isLoadingNextPage = uiState.operationsList.isLoading
        )
    }
}

@Composable
private fun Header(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.fin_ops_header),
        modifier = modifier,
        style = StsTheme.typography.title
    )
}

/**
 * Renders the stateless page with a default view state and actions that do nothing.
 */
@Composable
private fun FinOpsPagePreview() {
    StsTheme {
        FinancialOperationsPage(
            uiState = FinanceOperationsViewState(),
            actions = object : FinanceOperationsScreen.Actions {
                override fun onRefresh() = Unit
                override fun onDateSelected(date: Instant) = Unit
                override fun onDateRemove() = Unit
                override fun onLoadMore() = Unit
                override fun onFilterSelected(filter: FinOperationFilter) = Unit
                override fun onItemClick(id: String) = Unit
            }
        )
    }
}
