/*
 * Preview content that draws FinancialOperationsFilterRow from FinanceOperationsViewState.PREVIEW
 * and places it on a Surface.
 */
package com.selrevan.sportsbook.postbetting.ui.financeOperations

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.selrevan.sportsbook.postbetting.ui.finaoperations.FinanceOperationsViewState

// Preview content for FinancialOperationsFilterRow, shown on a Surface.
object ComposableSingletonsFinancialOperationsFilterRowKt {

    /**
     * The dialog, drop and change callbacks are empty, so the row only renders the preview state
     * and ignores every tap.
     */
    internal val lambda_1: @Composable (() -> Unit) = {
        FinancialOperationsFilterRow(
            viewState = FinanceOperationsViewState.PREVIEW,
            showFilterDialog = {  },
            dropFilters = {  },
            onFilterChange = {  }
        )
    }

    /**
     * Surface takes lambda_1 as its content.
     */
    internal val lambda_2: @Composable (() -> Unit) = @Composable {
        Surface(
            content = lambda_1
        )
    }
}
