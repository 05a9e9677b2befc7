package com.selrevan.sportsbook.postbetting.ui.financeOperations

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.selrevan.sportsbook.postbetting.ui.finaoperations.FinanceOperationsViewState

// Preview content for FinancialOperationList, shown on a Surface.
object ComposableSingletonsFinancialOperationListKt {

    /**
     * All callbacks are empty, so taps, refresh and loading more do nothing; the flags fix one
     * state: not refreshing, more to load, not loading the next page.
     */
    internal val lambda_1: @Composable (() -> Unit) = {
        FinancialOperationList(
            ops = FinanceOperationsViewState.PREVIEW.operationsList,
            onClicked = {  },
            onRefresh = {  },
            isRefreshing = false,
            onLoadMore = {  },
            canLoadMore = true,
            isLoadingNextPage = false
        )
    }

    internal val lambda_2: @Composable (() -> Unit) = @Composable {
        // Wraps lambda_1 so the list draws on a Material surface.
        Surface(
            content = lambda_1
        )
    }
}
